/*
 * Binds a delivery mode option row: a clickable linear layout holding a title, a description and a
 * radio button, all driven by a DeliveryModeSelectionItemViewModel. Five observables read from the
 * view model (selectable, selected read twice, visible and description visible) and the view model
 * itself are watched as six local fields, and each change sets its own bit in mDirtyFlags.
 * executeBindings takes and clears those bits and updates only the views whose masks match.
 * Tapping the row calls the view model's onSelected.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing the Listener routes the row's single click callback back to
 * _internalCallbackOnClick.
 */
public class RadioButtonViewBindingImpl extends RadioButtonViewBinding implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback72;

    public RadioButtonViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four views: index 0 is the root layout, 1 the title, 2 the
        // description and 3 the radio button; no view is looked up by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RadioButtonViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields: selectable, selected, visible, description visible, selected again for
        // the title color, and the view model itself.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.description.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioButton.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        mCallback72 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
        // Setting the full-refresh bit makes the first pass read every value and attach the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 is enough, because every mask executeBindings tests includes it.
                mDirtyFlags = 0x40L;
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
        // Only this one variable id is handled; any other id returns false.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.feature.concessions.listoptions.DeliveryModeSelectionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.concessions.listoptions.DeliveryModeSelectionItemViewModel ViewModel) {
        // Registering the view model itself as local field 5 means a whole-object change on it
        // sets 0x20 and rereads its values; a new view model replaces the old registration, and
        // null drops it.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every mask except the click one, so a new view model refreshes all
            // values.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Bits by local field: 0 selectable 0x1, 1 selected 0x2, 2 visible 0x4, 3 description
        // visible 0x8, 4 selected-for-color 0x10, 5 view model 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelDescriptionVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModel((nz.co.garlerex.android.movie.abc.feature.concessions.listoptions.DeliveryModeSelectionItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectable(androidx.databinding.ObservableBoolean ViewModelSelectable, int fieldId) {
        // Only field id 0 counts; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelected(androidx.databinding.ObservableBoolean ViewModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisible(androidx.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionVisible(androidx.databinding.ObservableBoolean ViewModelDescriptionVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSelected(androidx.databinding.ObservableBoolean ViewModelIsSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(nz.co.garlerex.android.movie.abc.feature.concessions.listoptions.DeliveryModeSelectionItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes made during binding set new
            // bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelSelectable = null;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelMainTitle = null;
        nz.co.garlerex.android.movie.abc.feature.concessions.listoptions.DeliveryModeSelectionItemViewModel viewModel = mViewModel;
        float viewModelSelectableAndroidDatabindingViewDataBindingSafeUnboxViewModelSelectableViewModelSelectableFloat1036096512 = 0f;
        androidx.databinding.ObservableBoolean viewModelSelected = null;
        androidx.databinding.ObservableBoolean viewModelVisible = null;
        boolean viewModelSelectableAndroidDatabindingViewDataBindingSafeUnboxViewModelSelectable = false;
        boolean viewModelDescriptionVisibleMBooleanField = false;
        boolean viewModelVisibleMBooleanField = false;
        boolean viewModelIsSelectedMBooleanField = false;
        androidx.databinding.ObservableBoolean viewModelIsSelected = null;
        androidx.databinding.ObservableBoolean viewModelDescriptionVisible = null;
        boolean viewModelSelectedMBooleanField = false;
        int viewModelIsSelectedAndroidTextColorPrimaryAndroidRViewTextPrimaryAccentColor1 = 0;

        // 0x7f covers every stored bit, so any recorded change enters here; each inner block then
        // rereads only what its own bit, 0x20 or 0x40 calls for.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectable
                        viewModelSelectable = viewModel.isSelectable();
                    }
                    // Re-registers local field 0 to the current selectable observable; if the view
                    // model or that observable is null, the value stays false.
                    updateRegistration(0, viewModelSelectable);


                    if (viewModelSelectable != null) {
                        // read viewModel.selectable.get()
                        viewModelSelectableAndroidDatabindingViewDataBindingSafeUnboxViewModelSelectable = viewModelSelectable.get();
                    }
                // Bits 0x200/0x400 record the selectable branch in the local copy. Selectable
                // gives alpha 1.0 and anything else 0.22, so with a null view model the row shows
                // at 0.22 and disabled.
                if((dirtyFlags & 0x61L) != 0) {
                    if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectableAndroidDatabindingViewDataBindingSafeUnboxViewModelSelectable)) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selectable.get()) ? 1.0f : 0.22f
                    viewModelSelectableAndroidDatabindingViewDataBindingSafeUnboxViewModelSelectableViewModelSelectableFloat1036096512 = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectableAndroidDatabindingViewDataBindingSafeUnboxViewModelSelectable)) ? (1.0f) : (0.22f));
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selected
                        viewModelSelected = viewModel.isSelected();
                    }
                    // This registration of isSelected() drives the radio button's checked state.
                    updateRegistration(1, viewModelSelected);


                    if (viewModelSelected != null) {
                        // read viewModel.selected.get()
                        viewModelSelectedMBooleanField = viewModelSelected.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visible
                        viewModelVisible = viewModel.getVisible();
                    }
                    updateRegistration(2, viewModelVisible);


                    if (viewModelVisible != null) {
                        // read viewModel.visible.get()
                        viewModelVisibleMBooleanField = viewModelVisible.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descriptionVisible
                        viewModelDescriptionVisible = viewModel.isDescriptionVisible();
                    }
                    updateRegistration(3, viewModelDescriptionVisible);


                    if (viewModelDescriptionVisible != null) {
                        // read viewModel.descriptionVisible.get()
                        viewModelDescriptionVisibleMBooleanField = viewModelDescriptionVisible.get();
                    }
            }
            // Title and description come from plain getters, reread only when the view model is
            // set, reports a whole-object change, or on invalidateAll.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mainTitle
                        viewModelMainTitle = viewModel.getMainTitle();
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
            }
            // The isSelected() observable is registered a second time, as local field 4; a change
            // notified there sets 0x10 and refreshes the title color.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selected
                        viewModelIsSelected = viewModel.isSelected();
                    }
                    updateRegistration(4, viewModelIsSelected);


                    if (viewModelIsSelected != null) {
                        // read viewModel.selected.get()
                        viewModelIsSelectedMBooleanField = viewModelIsSelected.get();
                    }
                // Bits 0x80/0x100 record the selected branch. A selected row's title gets the
                // app's textPrimaryAccentColor attribute, otherwise the platform's
                // textColorPrimary; the value is an attribute id, not a color.
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelIsSelectedMBooleanField) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.selected.get() ? ?attr/textPrimaryAccentColor : ?android:attr/textColorPrimary
                    viewModelIsSelectedAndroidTextColorPrimaryAndroidRViewTextPrimaryAccentColor1 = ((viewModelIsSelectedMBooleanField) ? (nz.co.garlerex.android.movie.abc.R.attr.textPrimaryAccentColor) : (android.R.attr.textColorPrimary));
            }
        }
        // Selectable sets enabled on all four views, but alpha only on the two texts, so the root
        // and the radio button keep their alpha.
        if ((dirtyFlags & 0x61L) != 0) {

            this.description.setEnabled(viewModelSelectableAndroidDatabindingViewDataBindingSafeUnboxViewModelSelectable);
            this.mboundView0.setEnabled(viewModelSelectableAndroidDatabindingViewDataBindingSafeUnboxViewModelSelectable);
            this.radioButton.setEnabled(viewModelSelectableAndroidDatabindingViewDataBindingSafeUnboxViewModelSelectable);
            this.title.setEnabled(viewModelSelectableAndroidDatabindingViewDataBindingSafeUnboxViewModelSelectable);
            // Alpha is applied only from SDK 11 on.
            if (getBuildSdkInt() >= 11) {

                this.description.setAlpha(viewModelSelectableAndroidDatabindingViewDataBindingSafeUnboxViewModelSelectableViewModelSelectableFloat1036096512);
                this.title.setAlpha(viewModelSelectableAndroidDatabindingViewDataBindingSafeUnboxViewModelSelectableViewModelSelectableFloat1036096512);
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelMainTitle);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The description's visibility follows description visible, which is false when the
            // view model or the observable is null.
            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.description, viewModelDescriptionVisibleMBooleanField);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Visibility of the whole row, including the title and the radio button, follows
            // visible.
            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.mboundView0, viewModelVisibleMBooleanField);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The listener is attached only on full invalidation; it is a single object reused for
            // the binding's life.
            this.mboundView0.setOnClickListener(mCallback72);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The radio button's checked state follows selected and shows as unchecked with a null
            // view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, viewModelSelectedMBooleanField);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // bindTextColor receives the attribute id chosen from the selected value.
            nz.co.garlerex.android.movie.abc.binding.Bindings.bindTextColor(this.title, viewModelIsSelectedAndroidTextColorPrimaryAndroidRViewTextPrimaryAccentColor1);
        }
    }
    // callback impl: viewModel!=null
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mViewModel is read at click time; a tap while no view model is set does nothing.
        nz.co.garlerex.android.movie.abc.feature.concessions.listoptions.DeliveryModeSelectionItemViewModel viewModel = mViewModel;
        boolean ViewModelJavaLangObjectNull = false;



        ViewModelJavaLangObjectNull = (viewModel) != (null);
        if (ViewModelJavaLangObjectNull) {


            viewModel.onSelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
