/*
 * Base binding type for the concession delivery seats component. It holds final references to the
 * root linear layout, a section header description text and a bottom divider, plus a bindable
 * IConcessionDeliveryViewModel. Instances come from the static inflate overloads for
 * R.layout.fragment_component_concession_delivery_seats, or from bind on a view already inflated
 * from that layout. setViewModel is left abstract for the concrete subclass, which writes the
 * field that getViewModel reads back.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public abstract class FragmentComponentConcessionDeliverySeatsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout fragmentComponentConcessionDeliverySeatsLayout;

  @NonNull
  public final android.widget.TextView listConcessionPackageSectionHeaderDescription;

  @NonNull
  public final android.view.View listRowItemBottomDivider;

  /**
   * Protected so the concrete class can assign it in setViewModel; null until that runs.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.concessions.base.IConcessionDeliveryViewModel mViewModel;

  /**
   * Assigns the views as given; _localFieldCount is passed straight to ViewDataBinding for the
   * subclass's observable slots.
   */
  protected FragmentComponentConcessionDeliverySeatsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout fragmentComponentConcessionDeliverySeatsLayout, android.widget.TextView listConcessionPackageSectionHeaderDescription, android.view.View listRowItemBottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentComponentConcessionDeliverySeatsLayout = fragmentComponentConcessionDeliverySeatsLayout;
    this.listConcessionPackageSectionHeaderDescription = listConcessionPackageSectionHeaderDescription;
    this.listRowItemBottomDivider = listRowItemBottomDivider;
  }

  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.concessions.base.IConcessionDeliveryViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.concessions.base.IConcessionDeliveryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the library's default binding component. The four-argument form lets a caller supply its
   * own and is deprecated.
   */
  @NonNull
  public static FragmentComponentConcessionDeliverySeatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComponentConcessionDeliverySeatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentComponentConcessionDeliverySeatsBinding>inflateInternal(inflater, R.layout.fragment_component_concession_delivery_seats, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
   * view itself.
   */
  @NonNull
  public static FragmentComponentConcessionDeliverySeatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComponentConcessionDeliverySeatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentComponentConcessionDeliverySeatsBinding>inflateInternal(inflater, R.layout.fragment_component_concession_delivery_seats, null, false, component);
  }

  /**
   * Fetches the binding for the given view with this layout's id and casts the result to this
   * type.
   */
  public static FragmentComponentConcessionDeliverySeatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentComponentConcessionDeliverySeatsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentComponentConcessionDeliverySeatsBinding)bind(component, view, R.layout.fragment_component_concession_delivery_seats);
  }
}
