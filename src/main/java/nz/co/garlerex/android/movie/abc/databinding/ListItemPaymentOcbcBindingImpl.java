/*
 * Mirrors a payment option's observable state onto its row. Changes to the view model or to its
 * three ObservableBoolean fields set bits in mDirtyFlags and request a rebind. executeBindings
 * copies and clears those bits under the object's lock, re-reads just the affected values, and
 * applies them: title text, icon and title alpha, row enabled state, radio check state and radio
 * visibility. A click on the inner LinearLayout is routed through mCallback102 to
 * _internalCallbackOnClick, which calls select on the view model present at that moment.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nz.co.garlerex.android.movie.abc.binding.Bindings;

public class ListItemPaymentOcbcBindingImpl extends ListItemPaymentOcbcBinding implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener {

  /**
   * Both are null, so mapBindings receives no included layouts and no id-to-index table.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  @Nullable
  private final android.view.View.OnClickListener mCallback102;
  /**
   * Starts with all bits set until the constructor's invalidateAll narrows it to 0x10.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ListItemPaymentOcbcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 5-element array of views, indexed 0 to 4 in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ListItemPaymentOcbcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 watched observables map to slots 0 to 2. Index 2 is the icon, 4 the radio button and 3 the
    // title.
    super(bindingComponent, root, 3
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RadioButton) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.icon.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.radioButton.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // listeners
    mCallback102 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
    // The first bind uses only bit 0x10. That bit is inside every mask in executeBindings, so all
    // views get set and the click listener is attached.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing discards pending field bits, which 0x10 already covers.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True whenever any bit is set, from setViewModel, a field change or invalidateAll.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 72 is handled. Other ids return false and change nothing.
    if (72 == variableId) {
        setViewModel((nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.OcbcPaymentOptionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.OcbcPaymentOptionViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x8 appears in masks 0x19, 0x18, 0x1a and 0x1c, so every value is re-read for the
        // new view model.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(72);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots match updateRegistration: 0 is optionHasSelection, 1 is optionIsEnabled and 2 is
    // optionIsSelected. Any other slot returns false and triggers no rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelOptionHasSelection((androidx.databinding.ObservableBoolean) object, fieldId);
        case 1 :
            return onChangeViewModelOptionIsEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        case 2 :
            return onChangeViewModelOptionIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelOptionHasSelection(androidx.databinding.ObservableBoolean ViewModelOptionHasSelection, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelOptionIsEnabled(androidx.databinding.ObservableBoolean ViewModelOptionIsEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelOptionIsSelected(androidx.databinding.ObservableBoolean ViewModelOptionIsSelected, int fieldId) {
    // fieldId 0 is the boolean's own value change. Only that sets bit 0x4 and asks for a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Clearing under the lock means a change during this pass sets new bits for another pass
        // rather than being dropped.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String viewModelTitle = null;
    float composedFloatViewModelOptionIsEnabled1Float05Float0 = 0f;
    // A local copy so one view model is used throughout, even if setViewModel runs concurrently.
    nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.IPaymentOptionViewModel viewModel = mViewModel;
    androidx.databinding.ObservableBoolean viewModelOptionHasSelection = null;
    androidx.databinding.ObservableBoolean viewModelOptionIsEnabled = null;
    androidx.databinding.ObservableBoolean viewModelOptionIsSelected = null;
    boolean viewModelOptionHasSelectionGet = false;
    boolean viewModelOptionIsEnabledGet = false;
    boolean viewModelOptionIsSelectedGet = false;

    // Nothing is read from the view model unless a bit from 0 to 4 is set.
    if ((dirtyFlags & 0x1fL) != 0) {

        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.optionHasSelection
                    viewModelOptionHasSelection = viewModel.getOptionHasSelection();
                }
                updateRegistration(0, viewModelOptionHasSelection);

                if (viewModelOptionHasSelection != null) {
                    viewModelOptionHasSelectionGet = viewModelOptionHasSelection.get();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.optionIsEnabled
                    viewModelOptionIsEnabled = viewModel.getOptionIsEnabled();
                }
                // Moves slot 1's registration to the current optionIsEnabled observable, which may
                // be null, so its later changes set bit 0x2.
                updateRegistration(1, viewModelOptionIsEnabled);

                if (viewModelOptionIsEnabled != null) {
                    viewModelOptionIsEnabledGet = viewModelOptionIsEnabled.get();
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelOptionIsEnabledGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // Example: enabled gives 1.0 and disabled gives 0.5. With no view model the flag
                // stays false, so the row shows at 0.5.
                composedFloatViewModelOptionIsEnabled1Float05Float0 = viewModelOptionIsEnabledGet ? 1.0f : 0.5f;
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.optionIsSelected
                    viewModelOptionIsSelected = viewModel.getOptionIsSelected();
                }
                updateRegistration(2, viewModelOptionIsSelected);

                if (viewModelOptionIsSelected != null) {
                    viewModelOptionIsSelectedGet = viewModelOptionIsSelected.get();
                }
        }
    }
    // Example: only optionIsSelected changes, setting bit 0x4. 0x4 & 0x1a is zero, so alpha and
    // enabled state are left alone and only the check block (mask 0x1c) runs.
    if ((dirtyFlags & 0x1aL) != 0) {
        // api target 11

        if (getBuildSdkInt() >= 11) {

            this.icon.setAlpha(composedFloatViewModelOptionIsEnabled1Float05Float0);
            this.title.setAlpha(composedFloatViewModelOptionIsEnabled1Float05Float0);
        }
        Bindings.setEnabled(this.mboundView1, viewModelOptionIsEnabledGet);
    }
    // mCallback102 is fixed at construction, so it is set only on a full rebind.
    if ((dirtyFlags & 0x10L) != 0) {

        this.mboundView1.setOnClickListener(mCallback102);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, viewModelOptionIsSelectedGet);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        // The radio button's visibility follows optionHasSelection, which is false when there is
        // no view model.
        Bindings.bindVisibility(this.radioButton, viewModelOptionHasSelectionGet);
    }
    if ((dirtyFlags & 0x18L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
    }
  }
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    boolean viewModelJavaLangObjectNull = false;
    // Reads the view model at click time, so clicking before one is set does nothing.
    nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.IPaymentOptionViewModel viewModel = mViewModel;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {

        viewModel.select();
    }
  }
    /* flag mapping
        flag 0 (0x1L): viewModel.optionHasSelection
        flag 1 (0x2L): viewModel.optionIsEnabled
        flag 2 (0x4L): viewModel.optionIsSelected
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): full rebind
        flag 5 (0x20L): viewModel.optionIsEnabled is false
        flag 6 (0x40L): viewModel.optionIsEnabled is true
    flag mapping end*/
}
