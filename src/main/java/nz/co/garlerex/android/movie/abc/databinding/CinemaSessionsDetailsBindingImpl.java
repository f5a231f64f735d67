/*
 * Binds a CinemaDetailsModel.Data object to a cinema-details layout that contains an included
 * title header and an included expandable description. setModel stores the model, marks dirty bit
 * 0x2 and requests a rebind. executeBindings then reads the model's message and its two visibility
 * flags and writes them to the call view, the two message views and the description binding, and
 * hands the same model to the header binding. Dirty flags are shared between the setters and
 * executeBindings, and every read or write of them happens inside synchronized(this).
 * invalidateAll and setLifecycleOwner are passed on to both included bindings, so all three stay
 * in step.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CinemaSessionsDetailsBindingImpl extends CinemaSessionsDetailsBinding  {

    /**
     * Index 0, the root layout, includes title_header, whose binding lands at slot 4. Index 3
     * includes expandable_description, whose binding lands at slot 5. The 10 slots match the count
     * given to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"title_header"},
            new int[] {4},
            new int[] {nz.co.garlerex.android.movie.abc.R.layout.title_header});
        sIncludes.setIncludes(3, 
            new String[] {"expandable_description"},
            new int[] {5},
            new int[] {nz.co.garlerex.android.movie.abc.R.layout.expandable_description});
        // Views that have ids but no binding expressions get fixed slots 6 to 9, so mapBindings
        // can still place them in the array handed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(nz.co.garlerex.android.movie.abc.R.id.separator_line, 6);
        sViewsWithIds.put(nz.co.garlerex.android.movie.abc.R.id.location, 7);
        sViewsWithIds.put(nz.co.garlerex.android.movie.abc.R.id.favourite, 8);
        sViewsWithIds.put(nz.co.garlerex.android.movie.abc.R.id.favourite_view, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Binding of the included description layout, taken from slot 5. executeBindings pushes the
     * model's message into it.
     */
    @Nullable
    private final nz.co.garlerex.android.movie.abc.databinding.ExpandableDescriptionBinding mboundView31;

    public CinemaSessionsDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 10-slot array using the view tags
        // and the two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CinemaSessionsDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observed slot 0, which onFieldChange routes to the
        // header binding. Slots 1, 8, 9, 4, 7 and 6 become the superclass's public fields.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (nz.co.garlerex.android.movie.abc.ui.views.FavouriteView) bindings[9]
            , (nz.co.garlerex.android.movie.abc.databinding.TitleHeaderBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[6]
            );
        // Once the bound views are in the array, the tags that mapBindings used to find them are
        // cleared.
        this.call.setTag(null);
        // Registers the included header binding as contained in this one.
        setContainedBinding(this.headerContainer);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (nz.co.garlerex.android.movie.abc.databinding.ExpandableDescriptionBinding) bindings[5];
        setContainedBinding(this.mboundView31);
        // Tags the root with this binding, so later lookups on the root view return this object.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so every view is written
        // even if setModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than OR-ed. This is enough because 0x4 alone
                // passes the 0x6 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // Includes are invalidated too; otherwise their views would keep stale values after a full
        // refresh.
        headerContainer.invalidateAll();
        mboundView31.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or either included binding still has dirty
            // state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerContainer.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 40 is accepted. Any other id returns false and leaves the model
        // untouched.
        if (40 == variableId) {
            setModel((nz.co.garlerex.android.movie.abc.feature.sessions.cinemasessions.models.CinemaDetailsModel.Data) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable nz.co.garlerex.android.movie.abc.feature.sessions.cinemasessions.models.CinemaDetailsModel.Data Model) {
        // The model reference is written outside the lock; only the flag update is synchronized.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property 40, then schedules executeBindings to apply the new
        // model.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same lifecycle owner, so any observers inside them follow
        // this binding's lifecycle.
        this.headerContainer.setLifecycleOwner(lifecycleOwner);
        this.mboundView31.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header binding, is observed; any other field id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderContainer((nz.co.garlerex.android.movie.abc.databinding.TitleHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderContainer(nz.co.garlerex.android.movie.abc.databinding.TitleHeaderBinding HeaderContainer, int fieldId) {
        // Header field 0 sets bit 0x1. That bit lies outside the 0x6 mask tested below, so it
        // rewrites none of this binding's own views; the header's bindings still run through
        // executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. Changes made during this pass set fresh
        // bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.feature.sessions.cinemasessions.models.CinemaDetailsModel.Data model = mModel;
        // These defaults apply when the model is null: the message is null and both flags are
        // false, so the call view and both message views become GONE.
        java.lang.String modelMessage = null;
        int modelMessageVisibleViewGONEViewVISIBLE = 0;
        boolean modelMessageVisible = false;
        boolean modelCallVisible = false;
        int modelCallVisibleViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x6L) != 0) {

                if (model != null) {
                    // read model.message
                    modelMessage = model.getMessage();
                    // read model.messageVisible
                    modelMessageVisible = model.getMessageVisible();
                    // read model.callVisible
                    modelCallVisible = model.getCallVisible();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(modelMessageVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(modelCallVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read model.messageVisible ? View.VISIBLE : View.GONE
                modelMessageVisibleViewGONEViewVISIBLE = ((modelMessageVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read model.callVisible ? View.VISIBLE : View.GONE
                modelCallVisibleViewGONEViewVISIBLE = ((modelCallVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Bit 0x2 (setModel) or 0x4 (invalidateAll) triggers the writes. Example: messageVisible
        // true and callVisible false leave the call view GONE and make the message views at
        // indices 2 and 3 VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {

            this.call.setVisibility(modelCallVisibleViewGONEViewVISIBLE);
            // The header receives the same model object, including null.
            this.headerContainer.setModel(model);
            this.mboundView2.setVisibility(modelMessageVisibleViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(modelMessageVisibleViewGONEViewVISIBLE);
            this.mboundView31.setDescription(modelMessage);
        }
        // The included bindings run after their inputs are set above, so they apply the new model
        // and message in this same pass.
        executeBindingsOn(headerContainer);
        executeBindingsOn(mboundView31);
    }
    // bit 0x1: headerContainer changed, 0x2: model changed, 0x4: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
