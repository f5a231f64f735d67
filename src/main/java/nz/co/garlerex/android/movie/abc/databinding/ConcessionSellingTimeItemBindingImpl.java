/*
 * Implements the row binding with two dirty bits: bit 0 for the view data and bit 1 set by
 * invalidateAll. setViewData stores the object, sets bit 0 under the lock, notifies and requests a
 * rebind. executeBindings later reads and clears the bits; if either is set, it writes the
 * day-of-week and availability strings into their text views. Both texts share one mask, so they
 * are always refreshed together.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class ConcessionSellingTimeItemBindingImpl extends ConcessionSellingTimeItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The guideline has an id but no expression, so it gets slot 3 only so it can be returned as a
    // field.
    sViewsWithIds.put(R.id.guide, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ConcessionSellingTimeItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root at 0, the day-of-week label at 1, the availability label at 2 and the
    // guideline at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ConcessionSellingTimeItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        );
    this.availabilityLabel.setTag(null);
    this.dayOfWeekLabel.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 alone makes the 0x3 test pass, which forces the first pass to write both texts.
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
    // Any other id returns false; a value that is not a SellingTimeViewData fails the cast.
    if (70 == variableId) {
      setViewData((nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits.SellingTimeViewData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewData(@Nullable nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits.SellingTimeViewData ViewData) {
    this.mViewData = ViewData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(70);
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
      dirtyFlags = mDirtyFlags;
      // Clearing inside the same lock lets a setViewData call made during the update set a fresh
      // bit for the next pass.
      mDirtyFlags = 0;
    }
    nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits.SellingTimeViewData viewData = mViewData;
    java.lang.String viewDataDayOfWeek = null;
    java.lang.String viewDataAvailability = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With null view data both strings stay null and are still written, so the labels get null
        // instead of keeping the previous values.
        if (viewData != null) {
          // read viewData.dayOfWeek
          viewDataDayOfWeek = viewData.getDayOfWeek();
          // read viewData.availability
          viewDataAvailability = viewData.getAvailability();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.availabilityLabel, viewDataAvailability);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayOfWeekLabel, viewDataDayOfWeek);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewData
      flag 1 (0x2L): null
    flag mapping end*/
}
