/*
 * Keeps the film-list views in step with four boolean observables on the view model and sends
 * swipe-to-refresh actions back to it. Pending work is held as bits in mDirtyFlags: bits 0–3 stand
 * for the empty-state, refreshing, loading and list-visible observables, bit 4 for a new view
 * model and bit 5 for a full rebind. An observable change reaches onFieldChange, which sets its
 * bit and makes the base class schedule a rebind. executeBindings then takes and clears the bits,
 * re-reads only the affected values, re-registers observers and applies visibility. A swipe
 * arrives through mCallback31 at _internalCallbackOnRefresh, and the refreshing state flows back
 * into the model through the inverse listener.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.observables.ObservableBoolean;
import nz.co.garlerex.android.movie.abc.ui.fragments.components.films.FilmListDataBindingViewModel;

public class FragmentFilmListBindingImpl extends FragmentFilmListBinding implements nz.co.garlerex.android.movie.abc.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two guidelines have no bound expressions and are found only by id. Indexes 6 and 7
        // are their slots in the 8-entry bindings array.
        sViewsWithIds.put(R.id.guideline_left, 6);
        sViewsWithIds.put(R.id.guideline_right, 7);
    }
    /**
     * Calls back into _internalCallbackOnRefresh with source id 1. It is installed on the swipe
     * layout only when flag 5 (0x20) is set.
     */
    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener mCallback31;
    // listeners
    private InverseBindingListener listSwipeRefreshLayoutrefreshingAttrChanged = new InverseBindingListener() {
        // Runs when the swipe layout's refreshing state changes and copies isRefreshing() into
        // viewModel.swipeLayoutRefreshing. It does nothing if the view model or that observable is
        // null.
        @Override
        public void onChange() {
            // Writes the layout's refreshing state back into viewModel.swipeLayoutRefreshing
            boolean callbackArg_0 = listSwipeRefreshLayout.isRefreshing();
            // viewModel.swipeLayoutRefreshing != null
            boolean viewModelSwipeLayoutRefreshingJavaLangObjectNull = false;
            // viewModel
            FilmListDataBindingViewModel viewModel = mViewModel;
            // viewModel.swipeLayoutRefreshing
            androidx.databinding.ObservableBoolean viewModelSwipeLayoutRefreshing = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSwipeLayoutRefreshing = viewModel.getSwipeLayoutRefreshing();

                viewModelSwipeLayoutRefreshingJavaLangObjectNull = (viewModelSwipeLayoutRefreshing) != (null);
                if (viewModelSwipeLayoutRefreshingJavaLangObjectNull) {




                    // Setting the observable fires onFieldChange for slot 1, and the next
                    // executeBindings pushes the same value back to the layout. androidx
                    // ObservableBoolean.set notifies only when the value actually changes, so this
                    // round trip settles.
                    viewModelSwipeLayoutRefreshing.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentFilmListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an 8-slot array. Slots 0–5 are views tagged for
        // binding and slots 6–7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentFilmListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots matches localFieldIds 0–3 in onFieldChange. The root, bindings[0], is
        // the SwipeRefreshLayout itself.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // mapBindings has already located these views, so their tags are cleared to free the tag
        // slot. setRootTag then links the root to this binding.
        this.emptyStateMessage.setTag(null);
        this.emptyStateTitle.setTag(null);
        this.list.setTag(null);
        this.listEmptyLoadingGenericProgress.setTag(null);
        this.listEmptyLoadingGenericText.setTag(null);
        this.listSwipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback31 = new nz.co.garlerex.android.movie.abc.generated.callback.OnRefreshListener(this, 1);
        // Runs last, after mCallback31 exists, so the first executeBindings can install it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, and each mask in executeBindings (0x31, 0x32, 0x34, 0x38)
                // contains it, so every view is bound and the refresh listeners are installed.
                // Assigning rather than OR-ing drops other bits, which this covers anyway.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 72 is the variable id this class treats as viewModel, the same id passed to
        // notifyPropertyChanged. For any other id the variable is ignored and false is returned.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.ui.fragments.components.films.FilmListDataBindingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 4 (0x10), which all four per-observable masks contain, so each observable is
     * re-read from the new model and re-registered. A null model leaves all four values false.
     */
    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.ui.fragments.components.films.FilmListDataBindingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells listeners on this binding that the viewModel property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Returning true
        // makes the base class request a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmptyViewVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelSwipeLayoutRefreshing((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelLoadingViewVisible((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelListIsVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyViewVisible(ObservableBoolean ViewModelEmptyViewVisible, int fieldId) {
        // fieldId 0 is what a whole-value change reports. It sets bit 0x1, so only the empty-state
        // block (mask 0x31) runs next time.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSwipeLayoutRefreshing(ObservableBoolean ViewModelSwipeLayoutRefreshing, int fieldId) {
        // Sets bit 0x2, which selects the refreshing block (mask 0x32).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingViewVisible(ObservableBoolean ViewModelLoadingViewVisible, int fieldId) {
        // Sets bit 0x4, which selects the loading views (mask 0x34).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListIsVisible(ObservableBoolean ViewModelListIsVisible, int fieldId) {
        // Sets bit 0x8, which selects the list visibility (mask 0x38).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives during this pass sets
        // fresh bits for the next one instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelEmptyViewVisible = null;
        nz.co.garlerex.android.movie.abc.ui.fragments.components.films.FilmListDataBindingViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelListIsVisible = false;
        androidx.databinding.ObservableBoolean viewModelSwipeLayoutRefreshing = null;
        androidx.databinding.ObservableBoolean viewModelLoadingViewVisible = null;
        androidx.databinding.ObservableBoolean viewModelListIsVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSwipeLayoutRefreshing = false;
        boolean viewModelLoadingViewVisibleAndroidxDatabindingViewDataBindingSafeUnboxViewModelLoadingViewVisible = false;
        boolean viewModelEmptyViewVisibleAndroidxDatabindingViewDataBindingSafeUnboxViewModelEmptyViewVisible = false;

        // 0x3f is flags 0–5. For example, dirtyFlags 0x2 runs only the 0x32 block, while 0x10 runs
        // all four.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyViewVisible
                        viewModelEmptyViewVisible = viewModel.getEmptyViewVisible();
                    }
                    // Moves observer slot 0 onto the current observable. With null, the slot ends
                    // up watching nothing, so a replaced model's old observable stops triggering
                    // rebinds.
                    updateRegistration(0, viewModelEmptyViewVisible);


                // A missing model or observable leaves the value at its false default.
                if (viewModelEmptyViewVisible != null) {
                    // read viewModel.emptyViewVisible.get()
                    viewModelEmptyViewVisibleAndroidxDatabindingViewDataBindingSafeUnboxViewModelEmptyViewVisible = viewModelEmptyViewVisible.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.swipeLayoutRefreshing
                        viewModelSwipeLayoutRefreshing = viewModel.getSwipeLayoutRefreshing();
                    }
                    updateRegistration(1, viewModelSwipeLayoutRefreshing);


                if (viewModelSwipeLayoutRefreshing != null) {
                    // read viewModel.swipeLayoutRefreshing.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSwipeLayoutRefreshing = viewModelSwipeLayoutRefreshing.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingViewVisible
                        viewModelLoadingViewVisible = viewModel.getLoadingViewVisible();
                    }
                    updateRegistration(2, viewModelLoadingViewVisible);


                if (viewModelLoadingViewVisible != null) {
                    // read viewModel.loadingViewVisible.get()
                    viewModelLoadingViewVisibleAndroidxDatabindingViewDataBindingSafeUnboxViewModelLoadingViewVisible = viewModelLoadingViewVisible.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.listIsVisible
                        viewModelListIsVisible = viewModel.getListIsVisible();
                    }
                    updateRegistration(3, viewModelListIsVisible);


                if (viewModelListIsVisible != null) {
                    // read viewModel.listIsVisible.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelListIsVisible = viewModelListIsVisible.get();
                }
            }
        }
        // Both empty-state texts share one value and always change visibility together.
        if ((dirtyFlags & 0x31L) != 0) {

            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.emptyStateMessage, viewModelEmptyViewVisibleAndroidxDatabindingViewDataBindingSafeUnboxViewModelEmptyViewVisible);
            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.emptyStateTitle, viewModelEmptyViewVisibleAndroidxDatabindingViewDataBindingSafeUnboxViewModelEmptyViewVisible);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.list, androidxDatabindingViewDataBindingSafeUnboxViewModelListIsVisible);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.listEmptyLoadingGenericProgress, viewModelLoadingViewVisibleAndroidxDatabindingViewDataBindingSafeUnboxViewModelLoadingViewVisible);
            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.listEmptyLoadingGenericText, viewModelLoadingViewVisibleAndroidxDatabindingViewDataBindingSafeUnboxViewModelLoadingViewVisible);
        }
        // Applies the refreshing value to the layout through the boolean overload of
        // SwipeRefreshLayoutBindings.onRefreshListener.
        if ((dirtyFlags & 0x32L) != 0) {

            nz.co.garlerex.android.movie.abc.binding.SwipeRefreshLayoutBindings.onRefreshListener(this.listSwipeRefreshLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelSwipeLayoutRefreshing);
        }
        // Only a full rebind installs the refresh listener and inverse listener. setViewModel does
        // not reinstall them, and none is needed because both read mViewModel when they fire.
        if ((dirtyFlags & 0x20L) != 0) {

            nz.co.garlerex.android.movie.abc.binding.SwipeRefreshLayoutBindings.onRefreshListener(this.listSwipeRefreshLayout, mCallback31, listSwipeRefreshLayoutrefreshingAttrChanged);
        }
    }
    /**
     * Called through mCallback31 when the user swipes. sourceId is not checked because this class
     * has only one callback. The current model's refresh() runs, and nothing happens if no model
     * is set.
     */
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        FilmListDataBindingViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.refresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.emptyViewVisible
        flag 1 (0x2L): viewModel.swipeLayoutRefreshing
        flag 2 (0x4L): viewModel.loadingViewVisible
        flag 3 (0x8L): viewModel.listIsVisible
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
