/*
 * Concrete binding for share_movie_image that copies the view model's strings, blur radius and
 * load emitters into three text views and two image loaders. mDirtyFlags records why a rebind is
 * due: 0x1 after setViewModel, 0x2 after invalidateAll. Each of these sets its bit under the lock
 * and then asks the library to rebind. The library later calls executeBindings, which takes and
 * clears the flags under the same lock. If any bit is set, it reads every value from the current
 * model at once and writes all views. The constructor ends in invalidateAll, so the first pass
 * runs even before a model is set.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.binding.Bindings;
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.ShareImageViewModel;

import io.reactivex.CompletableEmitter;

public class ShareMovieImageBindingImpl extends ShareMovieImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The brand image has an id but no expression, so it is found by id into slot 6 and is
        // never written by executeBindings.
        sViewsWithIds.put(R.id.brand, 6);
    }

    public ShareMovieImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root ConstraintLayout, 1 to 5 are views with binding tags and 6 is
        // brand found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ShareMovieImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: 1 background, 6 brand, 5 cinema, 3 movie, 4 time, 2
        // trail image; local field count 0 matches onFieldChange never watching anything.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                );
        // Clears the binding tags on each tagged view; brand is skipped because it was matched by
        // id, not tag.
        this.backgroundImage.setTag(null);
        this.cinema.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.movie.setTag(null);
        this.time.setTag(null);
        this.trailImage.setTag(null);
        // Tags the root with this binding so the view can later be mapped back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits; 0x2 lies inside the 0x3
                // mask, so a full rebind applies all views even with a null model.
                mDirtyFlags = 0x2L;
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
        // 72 is the generated id of the "viewModel" variable
        if (72 == variableId) {
            // A value that is not a ShareImageViewModel throws ClassCastException here; null is
            // accepted and clears the model.
            setViewModel((nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.ShareImageViewModel) variable);
        }
        else {
            // Any other id reports false so the caller knows this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.ShareImageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs so a pending 0x2 from invalidateAll is kept, for example 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that variable 72 changed before the rebind is
        // queued.
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear in one locked step: a setViewModel during the pass sets a fresh bit
            // and queues another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelBgFallbackImageUrl = null;
        String viewModelBgImageUrl = null;
        String viewModelCinema = null;
        int viewModelRadiusBlur = 0;
        String viewModelPosterImageUrl = null;
        String viewModelTime = null;
        String viewModelMovie = null;
        CompletableEmitter viewModelBgImageLoadCallback = null;
        CompletableEmitter viewModelPosterImageLoadCallback = null;

        // Read once so every value in this pass comes from the same model even if setViewModel
        // runs meanwhile.
        ShareImageViewModel viewModel = mViewModel;

        // Both reasons share mask 0x3, for example flags 0x1 and 0x2 both give a nonzero result
        // and reread every value.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model every local keeps its default, so texts are set to null, both
                // loaders get null URLs and emitters, and blur is 0.
                if (viewModel != null) {
                    // read viewModel.bgFallbackImageUrl
                    viewModelBgFallbackImageUrl = viewModel.getBgFallbackImageUrl();
                    // read viewModel.bgImageUrl
                    viewModelBgImageUrl = viewModel.getBgImageUrl();
                    // read viewModel.cinema
                    viewModelCinema = viewModel.getCinema();
                    // read viewModel.radiusBlur
                    viewModelRadiusBlur = viewModel.getRadiusBlur();
                    // read viewModel.posterImageUrl
                    viewModelPosterImageUrl = viewModel.getPosterImageUrl();
                    // read viewModel.time
                    viewModelTime = viewModel.getTime();
                    // read viewModel.movie
                    viewModelMovie = viewModel.getMovie();
                    // read viewModel.bgImageLoadCallback
                    viewModelBgImageLoadCallback = viewModel.getBgImageLoadCallback();
                    // read viewModel.posterImageLoadCallback
                    viewModelPosterImageLoadCallback = viewModel.getPosterImageLoadCallback();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The background gets its own URL plus a separate fallback URL, the landscape default
            // drawable, its emitter and the model's blur radius.
            Bindings.loadImage(this.backgroundImage, viewModelBgImageUrl, viewModelBgFallbackImageUrl, null, 0,
                    AppCompatResources.getDrawable(this.backgroundImage.getContext(), R.drawable.movie_default_image_landscape),
                    0, viewModelBgImageLoadCallback, viewModelRadiusBlur);
            TextViewBindingAdapter.setText(this.cinema, viewModelCinema);
            TextViewBindingAdapter.setText(this.movie, viewModelMovie);
            TextViewBindingAdapter.setText(this.time, viewModelTime);
            // The poster URL is passed in both URL positions and blur is fixed at 0, unlike the
            // background.
            Bindings.loadImage(this.trailImage, viewModelPosterImageUrl, viewModelPosterImageUrl, null, 0,
                    AppCompatResources.getDrawable(this.trailImage.getContext(), R.drawable.movie_default_image_landscape),
                    0, viewModelPosterImageLoadCallback, 0);
        }
    }
}
