/*
 * Declares the typed data-binding surface for the concession selling-time dialog layout: six view
 * references, three bindable variables, and static factories that inflate the layout or wrap an
 * existing view. The setters are abstract, and the getters only return the stored fields.
 * ConcessionSellingTimeDialogBindingImpl implements each setter: it stores the value, marks it
 * dirty and schedules a rebind. Views are updated later in the subclass's executeBindings, not
 * during the setter call, so a getter can return a value the screen does not yet show.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nz.co.garlerex.android.movie.abc.R;

public abstract class ConcessionSellingTimeDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView availabilityLabel;

  @NonNull
  public final RecyclerView availabilityList;

  @NonNull
  public final TextView availableLabel;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleLabel;

  /**
   * Boxed so null is allowed; the subclass reads null as false when it decides visibility for the
   * availability label and list.
   */
  @Bindable
  protected Boolean mAreAvailabilitiesTheSame;

  @Bindable
  protected String mAvailability;

  @Bindable
  protected String mTitle;

  /**
   * The subclass resolves the views from the inflated layout before calling this. _localFieldCount
   * goes straight to ViewDataBinding, and the subclass passes zero because it tracks no observable
   * fields.
   */
  public ConcessionSellingTimeDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView availabilityLabel, RecyclerView availabilityList,
      TextView availableLabel, ImageButton cancelButton, View divider, TextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availabilityLabel = availabilityLabel;
    this.availabilityList = availabilityList;
    this.availableLabel = availableLabel;
    this.cancelButton = cancelButton;
    this.divider = divider;
    this.titleLabel = titleLabel;
  }

  /**
   * Implemented in the subclass, which also sends the matching property-change notification so
   * listeners see the new value.
   */
  public abstract void setAreAvailabilitiesTheSame(@Nullable Boolean areAvailabilitiesTheSame);

  @Nullable
  public Boolean getAreAvailabilitiesTheSame() {
    return mAreAvailabilitiesTheSame;
  }

  public abstract void setAvailability(@Nullable String availability);

  @Nullable
  public String getAvailability() {
    return mAvailability;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Uses the process-wide default binding component. The four-argument overload is the one that
   * actually inflates R.layout.concession_selling_time_dialog.
   */
  @NonNull
  public static ConcessionSellingTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConcessionSellingTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConcessionSellingTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConcessionSellingTimeDialogBinding>inflateInternal(inflater, R.layout.concession_selling_time_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ConcessionSellingTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConcessionSellingTimeDialogBinding>inflateInternal(inflater, R.layout.concession_selling_time_dialog, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout instead of inflating a new one.
   */
  public static ConcessionSellingTimeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConcessionSellingTimeDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the library bind call is cast to this type, which only holds for a view from
    // this dialog's layout.
    return (ConcessionSellingTimeDialogBinding)bind(component, view, R.layout.concession_selling_time_dialog);
  }
}
