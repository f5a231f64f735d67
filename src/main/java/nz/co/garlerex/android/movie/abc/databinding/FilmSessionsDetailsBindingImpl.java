/*
 * Binds a film-details model into the session screen's details block. It maps eleven views, two of
 * which are included layouts for the header and the ratings, and on each pass writes the model's
 * text fields and shows or hides rows depending on whether their text is empty. The header and
 * ratings bindings are children: invalidation, pending-state checks, the lifecycle owner and
 * execution are all forwarded to them alongside this binding's own dirty flags. setModel stores
 * the model and requests a rebind. executeBindings then hands the model, or parts of it, to every
 * view and to both children.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class FilmSessionsDetailsBindingImpl extends FilmSessionsDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table covers 11 slots. The root's two includes take slots 8 and 9, and
        // separator_line, which has an id but no bound expression, takes slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
            new String[] {"title_header_with_bookmark", "film_details_ratings"},
            new int[] {8, 9},
            new int[] {R.layout.title_header_with_bookmark, R.layout.film_details_ratings});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator_line, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout actorDirectorRow;

    public FilmSessionsDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-element array whose indices match the casts in the private
        // constructor; for example, slot 8 becomes headerContainer and slot 10 the separator view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FilmSessionsDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (nz.co.garlerex.android.movie.abc.ui.views.ExpandableTextViewSessions) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (nz.co.garlerex.android.movie.abc.ui.views.ExpandableTextViewSessions) bindings[3]
            , (nz.co.garlerex.android.movie.abc.databinding.TitleHeaderWithBookmarkBinding) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (nz.co.garlerex.android.movie.abc.databinding.FilmDetailsRatingsBinding) bindings[9]
            , (android.view.View) bindings[10]);
        // Registering both included bindings as contained links them to this binding as children.
        setContainedBinding(this.headerContainer);
        setContainedBinding(this.ratingContainer);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.filmDetails.setTag(null);
        this.openingDate.setTag(null);
        this.filmSummary.setTag(null);
        // Held here rather than in the superclass; its only binding is the visibility toggle in
        // executeBindings.
        this.actorDirectorRow = (android.widget.LinearLayout) bindings[4];
        this.actorDirectorRow.setTag(null);
        this.actorDirectorIcon.setTag(null);
        this.actorDirector.setTag(null);
        this.expandButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Children are invalidated too, so the first pass also refreshes the header and the
        // ratings.
        headerContainer.invalidateAll();
        ratingContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout counts as pending here, so a caller waiting for
        // settled views also waits for the children.
        if (headerContainer.hasPendingBindings()) {
            return true;
        }
        if (ratingContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 40 is the only variable id this binding maps to its model; anything else returns false.
        if (40 == variableId) {
            setModel((nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.FilmDetailsModel.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.FilmDetailsModel.Data Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 marks a model change; the lock guards the flag word against executeBindings
            // clearing it at the same time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding gives the included layouts the same lifecycle owner as this binding.
        headerContainer.setLifecycleOwner(lifecycleOwner);
        ratingContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Either local field slot reporting a change sets bit 0x4 and returns true, which asks for
        // a rebind.
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 1 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.FilmDetailsModel.Data model = mModel;
        this.headerContainer.setModel(model);
        // With no model, the ratings child still receives a call, with a null rating, rather than
        // being skipped.
        this.ratingContainer.setRating(model != null ? model.getRating() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filmDetails, model != null ? model.getFilmDetails() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.openingDate, model != null ? model.getOpeningDate() : null);
        // The visibility flag is false both when the model is null and when the date is null or
        // empty, since TextUtils.isEmpty treats both alike; for example, an opening date of ""
        // gives false even though setText was just called with it.
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.openingDate, model != null && !android.text.TextUtils.isEmpty(model.getOpeningDate()));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filmSummary, model != null ? model.getSummary() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actorDirector, model != null ? model.getPeople() : null);
        // Visibility is set on the whole row, icon included, and is false when getPeople is null
        // or empty. The text itself is still written either way.
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.actorDirectorRow, model != null && !android.text.TextUtils.isEmpty(model.getPeople()));
        // Runs the children's pending bindings now, after this binding's own views have been
        // updated, instead of leaving them for a later pass.
        executeBindingsOn(headerContainer);
        executeBindingsOn(ratingContainer);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
