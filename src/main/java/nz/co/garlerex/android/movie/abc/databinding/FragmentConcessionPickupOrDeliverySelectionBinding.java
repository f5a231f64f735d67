/*
 * Typed holder for the pickup-or-delivery selection layout. It holds an included badge layout,
 * reached through its own LayoutBadgeBinding, and a SelectionItemListView for the options. The
 * static inflate methods create the tree from fragment_concession_pickup_or_delivery_selection,
 * and the bind methods attach to a tree already inflated from it. Both hand off to
 * ViewDataBinding, which builds the concrete subclass. No bindable variable is declared, so the
 * list is filled by callers through deliveryOptionsList.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public abstract class FragmentConcessionPickupOrDeliverySelectionBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view; its own views update when this binding executes its
   * pending bindings, because the subclass runs it as a child.
   */
  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.LayoutBadgeBinding badge;

  @NonNull
  public final nz.co.garlerex.android.movie.abc.feature.concessions.listoptions.SelectionItemListView deliveryOptionsList;

  /**
   * Stores the badge binding and the list after the base constructor records the root and the
   * observed-field count.
   */
  protected FragmentConcessionPickupOrDeliverySelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, nz.co.garlerex.android.movie.abc.databinding.LayoutBadgeBinding badge, nz.co.garlerex.android.movie.abc.feature.concessions.listoptions.SelectionItemListView deliveryOptionsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.deliveryOptionsList = deliveryOptionsList;
  }

  @NonNull
  public static FragmentConcessionPickupOrDeliverySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true, the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConcessionPickupOrDeliverySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both root-taking overloads end here and inflate
    // fragment_concession_pickup_or_delivery_selection.
    return ViewDataBinding.<FragmentConcessionPickupOrDeliverySelectionBinding>inflateInternal(inflater, R.layout.fragment_concession_pickup_or_delivery_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConcessionPickupOrDeliverySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConcessionPickupOrDeliverySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach, so the caller must add the returned root.
    return ViewDataBinding.<FragmentConcessionPickupOrDeliverySelectionBinding>inflateInternal(inflater, R.layout.fragment_concession_pickup_or_delivery_selection, null, false, component);
  }

  public static FragmentConcessionPickupOrDeliverySelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConcessionPickupOrDeliverySelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this same layout.
    return (FragmentConcessionPickupOrDeliverySelectionBinding)bind(component, view, R.layout.fragment_concession_pickup_or_delivery_selection);
  }
}
