/*
 * Evaluates the cinema picker dialog's visibility expressions from a
 * WatchNowCinemaPickerViewController. setViewCtrl, invalidateAll and changes in the controller's
 * loading and emptySearchResults observables set bits in mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears those bits, rereads the values and passes visibility
 * flags to Bindings.bindVisibility. The loading value decides everything: while loading only the
 * progress bar gets true, otherwise the list does and the empty-state texts follow
 * emptySearchResults.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.binding.Bindings;
import nz.co.garlerex.android.movie.abc.feature.homepage.WatchNowCinemaPickerViewController;

public class DialogCinemaPickerBindingImpl extends DialogCinemaPickerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions take slots 5 to 7; the bound views hold slots 1 to 4
        // and the root holds 0.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.guideline_left, 6);
        sViewsWithIds.put(R.id.guideline_right, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public DialogCinemaPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogCinemaPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for viewCtrl.loading and 1 for viewCtrl.emptySearchResults,
        // matching the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.emptyStateMessage.setTag(null);
        this.emptyStateTitle.setTag(null);
        this.listEmptyLoadingGenericProgress.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh flag; it falls in both the 0xf and 0xd masks, so every
                // bound view is updated.
                mDirtyFlags = 0x8L;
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
        // 69 is the binding variable id of viewCtrl
        if (69 == variableId) {
            setViewCtrl((nz.co.garlerex.android.movie.abc.feature.homepage.WatchNowCinemaPickerViewController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewCtrl(@Nullable nz.co.garlerex.android.movie.abc.feature.homepage.WatchNowCinemaPickerViewController ViewCtrl) {
        this.mViewCtrl = ViewCtrl;
        synchronized(this) {
            // 0x4 also falls in both masks, so a new controller updates all four bound views.
            mDirtyFlags |= 0x4L;
        }
        // Notifies property listeners under the same id that setVariable accepts.
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for loading, 1 for
        // emptySearchResults; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewCtrlLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewCtrlEmptySearchResults((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewCtrlLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewCtrlLoading, int fieldId) {
        // Field id 0 is what an observable reports when its whole value changes; returning true
        // tells the base that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewCtrlEmptySearchResults(androidx.databinding.ObservableField<java.lang.Boolean> ViewCtrlEmptySearchResults, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is outside the 0xd mask, so this change reaches only the empty-state
                    // texts, not the progress bar or the list.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WatchNowCinemaPickerViewController viewCtrl = mViewCtrl;
        ObservableField<Boolean> viewCtrlLoading = null;
        ObservableField<Boolean> viewCtrlEmptySearchResults = null;
        boolean viewCtrlLoadingGet = false;
        boolean viewCtrlLoadingGetInverse = false;
        boolean viewCtrlEmptySearchResultsGet = false;
        boolean emptyStateVisible = false;
        boolean recyclerViewVisible = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // read viewCtrl.loading
            viewCtrlLoading = viewCtrl != null ? viewCtrl.getLoading() : null;
            // Moves listener slot 0 to the current controller's loading field, so replacing the
            // controller stops updates from the old one.
            updateRegistration(0, viewCtrlLoading);

            // read viewCtrl.loading.get()
            viewCtrlLoadingGet = ViewDataBinding.safeUnbox(viewCtrlLoading != null ? viewCtrlLoading.get() : null);
            // read !viewCtrl.loading.get()
            viewCtrlLoadingGetInverse = !viewCtrlLoadingGet;
            if((dirtyFlags & 0xfL) != 0) {
                // Records the branch in the local copy only: 0x20 when not loading, 0x10 when
                // loading.
                if(viewCtrlLoadingGetInverse) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                recyclerViewVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(viewCtrlLoadingGetInverse));
            }
        }
        // the empty search results are only read while not loading
        if ((dirtyFlags & 0x20L) != 0) {
            // read viewCtrl.emptySearchResults
            viewCtrlEmptySearchResults = viewCtrl != null ? viewCtrl.getEmptySearchResults() : null;
            updateRegistration(1, viewCtrlEmptySearchResults);

            // read viewCtrl.emptySearchResults.get()
            viewCtrlEmptySearchResultsGet = ViewDataBinding.safeUnbox(viewCtrlEmptySearchResults != null ? viewCtrlEmptySearchResults.get() : null);
        }
        if ((dirtyFlags & 0xfL) != 0 && viewCtrlLoadingGetInverse) {
            // While loading, emptyStateVisible stays false whatever emptySearchResults holds.
            // Example: with loading false and emptySearchResults true, both texts and the list get
            // true; with loading true, only the progress bar does.
            emptyStateVisible = viewCtrlEmptySearchResultsGet;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            Bindings.bindVisibility(this.emptyStateMessage, emptyStateVisible);
            Bindings.bindVisibility(this.emptyStateTitle, emptyStateVisible);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Progress follows loading directly and the list its inverse, so exactly one of the
            // two is passed true.
            Bindings.bindVisibility(this.listEmptyLoadingGenericProgress, viewCtrlLoadingGet);
            Bindings.bindVisibility(this.recyclerView, recyclerViewVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewCtrl.loading
        flag 1 (0x2L): viewCtrl.emptySearchResults
        flag 2 (0x4L): viewCtrl
        flag 3 (0x8L): null
        flag 4 (0x10L): viewCtrl.loading.get() is true
        flag 5 (0x20L): viewCtrl.loading.get() is false
    flag mapping end*/
}
