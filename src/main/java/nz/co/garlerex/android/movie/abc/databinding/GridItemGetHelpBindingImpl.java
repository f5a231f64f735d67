/*
 * Keeps a get-help grid cell in step with its view model: description text, icon image, check
 * image, the selected marker's visibility and the cell's alpha. Three ObservableField<Integer>
 * properties are registered as local fields 0 to 2. A change to any of them, or a new view model,
 * sets a bit in mDirtyFlags and schedules a rebind. executeBindings takes and clears those bits
 * under the lock, re-reads only the properties whose bits are set, and writes each value to its
 * views. Bits 0x8 (new view model) and 0x10 (invalidateAll) are in every mask, so either one
 * refreshes everything.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.observables.ObservableField;

public class GridItemGetHelpBindingImpl extends GridItemGetHelpBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null: no view in this layout is looked up by id.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * The all-ones start value is replaced with 0x10 by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1L;

  public GridItemGetHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: root at 0, then icon 1, detail 2, selectedContainer 3 and selected 4, as the
    // private constructor reads them.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private GridItemGetHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Three local fields, matching ids 0 to 2 handled in onFieldChange.
    super(bindingComponent, root, 3
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.FrameLayout) bindings[3]
        );
    // Tags left from inflation are cleared once the views are mapped.
    this.detail.setTag(null);
    this.icon.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.selected.setTag(null);
    this.selectedContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the full-refresh bit; every mask in executeBindings includes it.
        mDirtyFlags = 0x10L;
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
    // Variable id 72 is the view model; any other id returns false.
    if (72 == variableId) {
      setViewModel((nz.co.garlerex.android.movie.abc.feature.gethelp.GetHelpGridItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.gethelp.GetHelpGridItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 is in every read mask in executeBindings, so all properties and all three
      // registrations are refreshed for the new view model.
      mDirtyFlags |= 0x8L;
    }
    // Tells listeners of this binding that its view-model property changed, before the rebind is
    // scheduled.
    notifyPropertyChanged(72);
    super.requestRebind();
  }

  // Local field 0: viewModel.checkedImageRes, 1: viewModel.state, 2: viewModel.backgroundRes
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Called when a registered field reports a change; true means a rebind is needed, and unknown
    // ids return false.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelCheckedImageRes((ObservableField) object, fieldId);
      case 1:
        return onChangeViewModelState((ObservableField) object, fieldId);
      case 2:
        return onChangeViewModelBackgroundRes((ObservableField) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelCheckedImageRes(ObservableField<Integer> viewModelCheckedImageRes, int fieldId) {
    // Only fieldId 0 counts; any other id sets no bit and returns false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelState(ObservableField<Integer> viewModelState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelBackgroundRes(ObservableField<Integer> viewModelBackgroundRes, int fieldId) {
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
    // Copying and zeroing under the lock means a change that arrives while this method runs sets
    // fresh bits and gets its own rebind instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.Integer> viewModelCheckedImageRes = null;
    boolean viewModelStateSelected = false;
    nz.co.garlerex.android.movie.abc.feature.gethelp.GetHelpGridItemViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.Integer> viewModelState = null;
    java.lang.String viewModelDescription = null;
    int viewModelBackgroundRes = 0;
    androidx.databinding.ObservableField<java.lang.Integer> viewModelBackgroundResField = null;
    java.lang.Integer viewModelBackgroundResGetValue = null;
    java.lang.Integer viewModelStateGetValue = null;
    int viewModelStateValue = 0;
    boolean viewModelStateDimmed = false;
    float rootLayoutAlpha = 0;
    java.lang.Integer viewModelCheckedImageResGetValue = null;
    int viewModelCheckedImageResValue = 0;

    if ((dirtyFlags & 0x1fL) != 0) {

      // 0x19 is checkedImageRes (0x1) plus new view model (0x8) plus full refresh (0x10).
      if ((dirtyFlags & 0x19L) != 0) {

          if (viewModel != null) {
            // read viewModel.checkedImageRes
            viewModelCheckedImageRes = viewModel.getCheckedImageRes();
          }
          // Points local field 0 at the current field object; a null view model passes null, which
          // drops the registration.
          updateRegistration(0, viewModelCheckedImageRes);

          if (viewModelCheckedImageRes != null) {
            // read viewModel.checkedImageRes.get()
            viewModelCheckedImageResGetValue = viewModelCheckedImageRes.get();
          }

          // read safeUnbox(viewModel.checkedImageRes.get())
          viewModelCheckedImageResValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedImageResGetValue);
      }
      // 0x1a is state (0x2) plus 0x8 and 0x10.
      if ((dirtyFlags & 0x1aL) != 0) {

          if (viewModel != null) {
            // read viewModel.State
            viewModelState = viewModel.getState();
          }
          updateRegistration(1, viewModelState);

          if (viewModelState != null) {
            // read viewModel.State.get()
            viewModelStateGetValue = viewModelState.get();
          }

          // read safeUnbox(viewModel.State.get())
          viewModelStateValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStateGetValue);
        // State 3 marks the cell selected and state 2 dims it; any other value, including 0 from a
        // null state, does neither. For example, state 2 gives selected false and alpha 0.6.
        viewModelStateSelected = viewModelStateValue == 3;
        viewModelStateDimmed = viewModelStateValue == 2;

        if((dirtyFlags & 0x1aL) != 0) {
          if(viewModelStateDimmed) {
                  dirtyFlags |= 0x40L;
          }
          else {
                  dirtyFlags |= 0x20L;
          }
        }

        rootLayoutAlpha = viewModelStateDimmed ? 0.6f : 1.0f;
      }
      // 0x1c is backgroundRes (0x4) plus 0x8 and 0x10.
      if ((dirtyFlags & 0x1cL) != 0) {

          if (viewModel != null) {
            // read viewModel.BackgroundRes
            viewModelBackgroundResField = viewModel.getBackgroundRes();
          }
          updateRegistration(2, viewModelBackgroundResField);

          if (viewModelBackgroundResField != null) {
            // read viewModel.BackgroundRes.get()
            viewModelBackgroundResGetValue = viewModelBackgroundResField.get();
          }

          // read safeUnbox(viewModel.BackgroundRes.get())
          viewModelBackgroundRes = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBackgroundResGetValue);
      }
      // The description is not observable, so it is re-read only for a new view model or a full
      // refresh.
      if ((dirtyFlags & 0x18L) != 0) {

          if (viewModel != null) {
            // read viewModel.Description
            viewModelDescription = viewModel.getDescription();
          }
      }
    }
    // Each write uses the same mask as its read, so a view is written only when its value was just
    // read.
    if ((dirtyFlags & 0x18L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detail, viewModelDescription);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      // The backgroundRes value is set as the icon's image resource.
      nz.co.garlerex.android.movie.abc.binding.Bindings.setImageResource(this.icon, viewModelBackgroundRes);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      // View.setAlpha exists from API 11, so older builds skip the dimming.
      if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {

          this.rootLayout.setAlpha(rootLayoutAlpha);
      }
      nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.selectedContainer, viewModelStateSelected);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      // The check image goes to the selected view inside selectedContainer.
      nz.co.garlerex.android.movie.abc.binding.Bindings.setImageResource(this.selected, viewModelCheckedImageResValue);
    }
  }
}
