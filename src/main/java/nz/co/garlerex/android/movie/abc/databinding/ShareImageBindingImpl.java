/*
 * Binds a ShareImageViewModel to a FrameLayout that holds two image views and four text views. The
 * constructor finds the seven views, clears their tags and calls invalidateAll, which schedules
 * executeBindings. Later calls to setViewModel or setVariable mark the binding dirty and schedule
 * the same pass. executeBindings reads mViewModel once and pushes every value into the views, so
 * with a null view model the texts are set to null and bindVisibility gets false for the welcome
 * view. Nothing observable is registered, so changes inside the view model appear only after
 * setViewModel or invalidateAll is called again.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class ShareImageBindingImpl extends ShareImageBinding {

    /**
     * Both are null because the layout has no included layouts and no views found by id alone, so
     * mapBindings finds every view through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ShareImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array: slot 0 is the root FrameLayout and slots 1 to 6 are
        // the bound child views handed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ShareImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which matches onFieldChange having no
        // cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find that view.
        this.mboundView0.setTag(null);
        this.backgroundImage.setTag(null);
        this.posterImage.setTag(null);
        this.invitation.setTag(null);
        this.movie.setTag(null);
        this.sessionSummary.setTag(null);
        this.welcome.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, replacing the all-ones start value or any pending bits
        // with one bit. executeBindings here reads no bits, so any nonzero value leads to the same
        // full pass.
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
        // Only variable id 72 is accepted. Any other id returns false without touching the
        // binding, so the caller can tell this layout has no such variable.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.ShareImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.ShareImageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The binding is marked dirty before notifyPropertyChanged(72) informs observers of
            // this binding. requestRebind then schedules executeBindings instead of running it
            // inline.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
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
            // The flags are copied and cleared under the lock, so bits set by another thread
            // during this pass start a new pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.ShareImageViewModel viewModel = mViewModel;
        // Images load only when a view model exists; with null, both image views keep what they
        // last showed.
        if (viewModel != null) {
            nz.co.garlerex.android.movie.abc.binding.Bindings.loadImage(this.backgroundImage, viewModel.getBgImageUrl(), viewModel.getBgFallbackImageUrl(), null, 0, null, 0, viewModel.getBgImageLoadCallback(), viewModel.getRadiusBlur());
            // The poster call passes 0 where the background call passes getRadiusBlur().
            nz.co.garlerex.android.movie.abc.binding.Bindings.loadImage(this.posterImage, viewModel.getPosterImageUrl(), viewModel.getPosterFallbackImageUrl(), null, 0, null, 0, viewModel.getPosterImageLoadCallback(), 0);
        }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invitation, viewModel != null ? viewModel.getInvitation() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movie, viewModel != null ? viewModel.getMovie() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sessionSummary, viewModel != null ? viewModel.getSessionSummary() : null);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.welcome, viewModel != null && viewModel.getWelcomeVisible());
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
