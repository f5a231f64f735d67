/*
 * Writes an AdvancedBookingModel's message into the layout's single TextView. setViewModel sets
 * bit 0x1 and invalidateAll sets bit 0x2, and each asks for a rebind. executeBindings clears the
 * mask under the lock and, if either bit was set, reads the message and writes it to the text
 * view.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SessionsAdvancedBookingBindingImpl extends SessionsAdvancedBookingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public SessionsAdvancedBookingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot holds the text view itself as the layout root at index 0, with no id mappings and
    // no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private SessionsAdvancedBookingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[0]);
    this.listWizardAdvanceBookingMessageText.setTag(null);
    setRootTag(root);
    // Starting from the full-refresh bit makes the first pass write the text even before any model
    // is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 72 is the id setViewModel reports through notifyPropertyChanged. Other ids return false and
    // change nothing.
    if (72 == variableId) {
      setViewModel((nz.co.garlerex.android.movie.abc.feature.sessions.models.AdvancedBookingModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      @Nullable nz.co.garlerex.android.movie.abc.feature.sessions.models.AdvancedBookingModel viewModel) {
    // Only the bit mask is guarded by the lock; the field is written before it.
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(72);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // The mask is taken and zeroed in one locked step, so a concurrent setViewModel leaves a
      // fresh bit for the next pass.
      mDirtyFlags = 0;
    }
    nz.co.garlerex.android.movie.abc.feature.sessions.models.AdvancedBookingModel viewModel = mViewModel;
    java.lang.String viewModelMessage = null;

    // A null view model leaves the message null, and that null is what the text view is given.
    if ((dirtyFlags & 0x3L) != 0) {


      if (viewModel != null) {
        // read viewModel.message
        viewModelMessage = viewModel.getMessage();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listWizardAdvanceBookingMessageText, viewModelMessage);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
