/*
 * Keeps a heading row's text views in step with four observable text fields of its view model:
 * title, primary detail, secondary detail and additional information. A 64-bit dirty mask records
 * what changed: a field change sets its own bit from 0x1 to 0x8, setViewModel sets 0x10 and
 * invalidateAll sets 0x20. Each of these requests a rebind. executeBindings later takes and clears
 * the mask, re-reads only the fields whose bits are set, re-registers listeners on them and pushes
 * text and visibility to the views. The mask is only read or written under the instance lock, so
 * marking and taking happen atomically.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.binding.Bindings;
import nz.co.garlerex.android.movie.abc.observables.ObservableField;

public class ListHeadingRowBindingImpl extends ListHeadingRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.guideline_start, 6);
        sViewsWithIds.put(R.id.guideline_end, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListHeadingRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 8 covers the root plus the seven child views passed to the super
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListHeadingRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed fields, matching local field ids 0 to 3 used in
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The tags used to locate bound views are cleared once the views are held in fields.
        this.additional.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.primary.setTag(null);
        this.secondary.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x20 is set, yet every group mask below contains it. For example 0x20 &
                // 0x34 = 0x20, so all four views are refreshed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero mask means a field change, setViewModel or invalidateAll has marked work
            // that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 72 is the id of the "viewModel" binding variable
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.feature.selection.IListHeadingRowViewModel) variable);
        }
        else {
            // Any other id is reported with false, so the caller can tell the variable does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.selection.IListHeadingRowViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in all four group masks, so a new view model forces every field to be
            // re-read and re-registered.
            mDirtyFlags |= 0x10L;
        }
        // Tells listeners on this binding that its viewModel property changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the title, 1 primary detail,
        // 2 secondary detail and 3 additional information. Returning true asks the base class for
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelPrimaryDetail((ObservableField<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelSecondaryDetail((ObservableField<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeViewModelAdditionalInformation((ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<java.lang.CharSequence> ViewModelTitle, int fieldId) {
        // Only a whole-value change (field id 0) marks the title dirty; any other field id returns
        // false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrimaryDetail(ObservableField<java.lang.CharSequence> ViewModelPrimaryDetail, int fieldId) {
        // Same rule as the title handler, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondaryDetail(ObservableField<java.lang.CharSequence> ViewModelSecondaryDetail, int fieldId) {
        // Same rule, using bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdditionalInformation(ObservableField<java.lang.CharSequence> ViewModelAdditionalInformation, int fieldId) {
        // Same rule, using bit 0x8.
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
        long dirtyFlags = 0;
        // Taking and clearing the mask in one locked step means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once gives the whole pass one view model even if setViewModel runs
        // meanwhile.
        nz.co.garlerex.android.movie.abc.feature.selection.IDetailRowViewModel viewModel = mViewModel;
        java.lang.CharSequence viewModelPrimaryDetailGet = null;
        java.lang.CharSequence viewModelSecondaryDetailGet = null;
        java.lang.CharSequence viewModelAdditionalInformationGet = null;
        java.lang.CharSequence ViewModelTitleCharSequence = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelAdditionalInformation = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelPrimaryDetail = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelSecondaryDetail = null;
        boolean viewModelAdditionalInformationGetEmpty = false;
        boolean viewModelPrimaryDetailGetEmpty = false;
        boolean viewModelSecondaryDetailGetEmpty = false;

        // 0x3f is the union of all six bits; when none is set, the model is not read at all.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the title bit (0x1) plus the view model bit (0x10) plus the invalidate bit
            // (0x20). A change to primary detail alone (0x2) skips this block and leaves the title
            // untouched.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Moves slot 0's listener to the current title field. When the view model is
                    // null, null is passed, which clears the slot, and the title text becomes
                    // null.
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        ViewModelTitleCharSequence = viewModelTitle.get();
                    }
            }
            // Same pattern for primary detail under slot 1. It also computes whether the text is
            // non-empty, which drives the view's visibility below.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.primaryDetail
                        viewModelPrimaryDetail = viewModel.getPrimaryDetail();
                    }
                    updateRegistration(1, viewModelPrimaryDetail);


                    if (viewModelPrimaryDetail != null) {
                        // read viewModel.primaryDetail.get()
                        viewModelPrimaryDetailGet = viewModelPrimaryDetail.get();
                    }


                    // read !TextUtils.isEmpty(viewModel.primaryDetail.get())
                    viewModelPrimaryDetailGetEmpty = !android.text.TextUtils.isEmpty(viewModelPrimaryDetailGet);
            }
            // Same pattern for secondary detail under slot 2 and bit 0x4.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondaryDetail
                        viewModelSecondaryDetail = viewModel.getSecondaryDetail();
                    }
                    updateRegistration(2, viewModelSecondaryDetail);


                    if (viewModelSecondaryDetail != null) {
                        // read viewModel.secondaryDetail.get()
                        viewModelSecondaryDetailGet = viewModelSecondaryDetail.get();
                    }


                    // read !TextUtils.isEmpty(viewModel.secondaryDetail.get())
                    viewModelSecondaryDetailGetEmpty = !android.text.TextUtils.isEmpty(viewModelSecondaryDetailGet);
            }
            // Same pattern for additional information under slot 3 and bit 0x8.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.additionalInformation
                        viewModelAdditionalInformation = viewModel.getAdditionalInformation();
                    }
                    updateRegistration(3, viewModelAdditionalInformation);


                    if (viewModelAdditionalInformation != null) {
                        // read viewModel.additionalInformation.get()
                        viewModelAdditionalInformationGet = viewModelAdditionalInformation.get();
                    }


                    // read !TextUtils.isEmpty(viewModel.additionalInformation.get())
                    viewModelAdditionalInformationGetEmpty = !android.text.TextUtils.isEmpty(viewModelAdditionalInformationGet);
            }
        }
        // View writes come after all reads, and each is guarded by the same mask as its read
        // block, so a view is written only when its value was just recomputed.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.additional, viewModelAdditionalInformationGet);
            // The flag is true only when the text is non-null and non-empty, so null or empty
            // information passes false to bindVisibility.
            Bindings.bindVisibility(this.additional, viewModelAdditionalInformationGetEmpty);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primary, viewModelPrimaryDetailGet);
            Bindings.bindVisibility(this.primary, viewModelPrimaryDetailGetEmpty);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondary, viewModelSecondaryDetailGet);
            Bindings.bindVisibility(this.secondary, viewModelSecondaryDetailGetEmpty);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The title gets no visibility binding and keeps whatever visibility the layout gives
            // it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, ViewModelTitleCharSequence);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.primaryDetail
        flag 2 (0x4L): viewModel.secondaryDetail
        flag 3 (0x8L): viewModel.additionalInformation
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
