/*
 * Implements the dialog binding with dirty bits: each setter stores its value, ORs one bit into
 * mDirtyFlags under the object lock, notifies listeners and requests a rebind. executeBindings
 * later reads and clears the bits in one locked step. It then updates only the views whose inputs
 * changed: the title text, the availability text, and the visibility of the availability label
 * against the list and its heading. invalidateAll sets a separate bit that every update group
 * tests, so the first pass after construction writes all views.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class ConcessionSellingTimeDialogBindingImpl extends ConcessionSellingTimeDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views with an id but no binding expression still need a slot in the bindings array:
    // cancel_button goes to index 5 and divider to 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cancel_button, 5);
    sViewsWithIds.put(R.id.divider, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ConcessionSellingTimeDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: the root at 0, the bound views at 1 to 4, and the two id-only views above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ConcessionSellingTimeDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The index order must match the slots the layout assigns; for example, index 1 is the title
    // label and index 3 the availability list.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageButton) bindings[5]
        , (android.view.View) bindings[6]
        , (android.widget.TextView) bindings[1]
        );
    // mapBindings has already used these tags to find the views, so they are cleared.
    this.availabilityLabel.setTag(null);
    this.availabilityList.setTag(null);
    this.availableLabel.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleLabel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: bit 3 alone marks everything stale, because each update mask
        // includes 0x8.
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
    // Unknown ids return false, so the caller can tell the variable does not belong to this
    // layout. A value of the wrong type fails the cast.
    if (5 == variableId) {
      setAvailability((String) variable);
    }
    else if (63 == variableId) {
      setTitle((String) variable);
    }
    else if (3 == variableId) {
      setAreAvailabilitiesTheSame((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAvailability(@Nullable String Availability) {
    this.mAvailability = Availability;
    synchronized(this) {
      // Bit 0 is checked only by the availability-text mask 0x9.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(63);
    super.requestRebind();
  }
  @Override
  public void setAreAvailabilitiesTheSame(@Nullable Boolean AreAvailabilitiesTheSame) {
    this.mAreAvailabilitiesTheSame = AreAvailabilitiesTheSame;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing under the lock means a setter that runs during the update sets a fresh
      // bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String availability = mAvailability;
    java.lang.String title = mTitle;
    boolean getAreAvailabilitiesTheSame = false;
    java.lang.Boolean areAvailabilitiesTheSame = mAreAvailabilitiesTheSame;
    boolean boolUnboxareAvailabilitiesTheSame = false;

    // 0xc covers bit 2 and the invalidate bit. Example: after only setTitle the flags are 0x2, so
    // 0x2 & 0xc is 0 and visibility is left alone, while 0x2 & 0xa is nonzero and only the title
    // is rewritten. safeUnbox turns a null Boolean into false, so null sends false to the label
    // and true to the list views.
    if ((dirtyFlags & 0xcL) != 0) {



        // read areAvailabilitiesTheSame
        getAreAvailabilitiesTheSame = ViewDataBinding.safeUnbox(areAvailabilitiesTheSame);
        // negate the unboxed value
        boolUnboxareAvailabilitiesTheSame = ViewDataBinding.safeUnbox(getAreAvailabilitiesTheSame) == false;
    }
    if ((dirtyFlags & 0xcL) != 0) {

      // The label gets the flag as-is, while the list and its heading get its negation, so the two
      // groups always receive opposite values.
      nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.availabilityLabel, getAreAvailabilitiesTheSame);
      nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.availabilityList, boolUnboxareAvailabilitiesTheSame);
      nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.availableLabel, boolUnboxareAvailabilitiesTheSame);
    }
    if ((dirtyFlags & 0x9L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.availabilityLabel, availability);
    }
    // 0xa fires for a title change (bit 1) or an invalidate (bit 3).
    if ((dirtyFlags & 0xaL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, title);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): availability
      flag 1 (0x2L): title
      flag 2 (0x4L): areAvailabilitiesTheSame
      flag 3 (0x8L): null
    flag mapping end*/
}
