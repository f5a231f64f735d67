/*
 * Fills the title_header views from a TitleHeaderModel: the title text, a censor-rating image
 * passed to Bindings.loadImage together with the title, and a subtitle whose visibility depends on
 * its text. The model is a plain variable with no observables (zero local fields), so the views
 * change only when setModel or invalidateAll schedules executeBindings. Each pass reads the four
 * model values once and applies all of them.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class TitleHeaderBindingImpl extends TitleHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TitleHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the LinearLayout root and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (nz.co.garlerex.android.movie.abc.ui.views.EllipsizeTextView) bindings[1]
            , (android.widget.TextView) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.filmTitle.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 40 is accepted here, unlike the 72 used by the share-image and text-entry
        // bindings; other ids return false.
        if (40 == variableId) {
            setModel((nz.co.garlerex.android.movie.abc.feature.header.TitleHeaderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable nz.co.garlerex.android.movie.abc.feature.header.TitleHeaderModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 is set, but executeBindings ignores the bits, so it only keeps
            // hasPendingBindings true until the pass runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        nz.co.garlerex.android.movie.abc.feature.header.TitleHeaderModel model = mModel;
        java.lang.String modelTitle = null;
        java.lang.String modelSubtitle = null;
        java.lang.String modelCensorRating = null;
        nz.co.garlerex.android.movie.abc.service.cdn.CdnUrl modelCensorRatingCdnUrl = null;
        // With no model all four values stay null, so the title and subtitle texts are cleared and
        // loadImage receives nulls.
        if (model != null) {
            modelTitle = model.getTitle();
            modelSubtitle = model.getSubtitle();
            modelCensorRating = model.getCensorRating();
            modelCensorRatingCdnUrl = model.getCensorRatingCdnUrl();
        }
        // An empty subtitle hides its view; a null one leaves it shown without text.
        boolean subtitleIsEmpty = modelSubtitle != null && modelSubtitle.isEmpty();
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filmTitle, modelTitle);
        // loadImage receives filmTitle itself plus the title, the rating and the rating's CdnUrl.
        // It runs after setText, so the view already holds the new title.
        nz.co.garlerex.android.movie.abc.binding.Bindings.loadImage(this.filmTitle, modelTitle, modelCensorRating, modelCensorRatingCdnUrl);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, modelSubtitle);
        // Example: "" gives GONE, while " " (one space) has length 1 and gives VISIBLE. Because
        // VISIBLE is set explicitly, a later non-empty subtitle brings back a view hidden earlier.
        this.subtitle.setVisibility(subtitleIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
