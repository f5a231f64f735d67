/*
 * Gives typed access to the four text views of the concession header layout and to the concession
 * view model shown in them. The concrete subclass ViewConcessionsFlexibleSpaceHeaderBindingImpl
 * supplies setViewModel and the code that writes the views. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.view_concessions_flexible_space_header, and the
 * bind overloads wrap a view that is already inflated. Callers obtain an instance from these
 * factories, not from the constructor, and then call setViewModel.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.concessions.IConcessionViewModel;

/**
 * @see ViewConcessionsFlexibleSpaceHeaderBindingImpl
 */
public abstract class ViewConcessionsFlexibleSpaceHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView viewHeaderConcessionsItemLoyaltyPoints;

  @NonNull
  public final TextView viewHeaderConcessionsItemPrice;

  @NonNull
  public final TextView viewHeaderConcessionsItemSecondaryDetails;

  @NonNull
  public final TextView viewHeaderConcessionsItemTitle;

  /**
   * Read by the subclass on each binding pass and written only through setViewModel, so
   * getViewModel returns null until a model has been set.
   */
  @Bindable
  protected IConcessionViewModel mViewModel;

  /**
   * The view arguments arrive already located in the inflated tree, and _localFieldCount tells the
   * base class how many observable slots it must track.
   */
  public ViewConcessionsFlexibleSpaceHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView viewHeaderConcessionsItemLoyaltyPoints,
      TextView viewHeaderConcessionsItemPrice, TextView viewHeaderConcessionsItemSecondaryDetails,
      TextView viewHeaderConcessionsItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewHeaderConcessionsItemLoyaltyPoints = viewHeaderConcessionsItemLoyaltyPoints;
    this.viewHeaderConcessionsItemPrice = viewHeaderConcessionsItemPrice;
    this.viewHeaderConcessionsItemSecondaryDetails = viewHeaderConcessionsItemSecondaryDetails;
    this.viewHeaderConcessionsItemTitle = viewHeaderConcessionsItemTitle;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable IConcessionViewModel viewModel);

  @Nullable
  public IConcessionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewConcessionsFlexibleSpaceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this call is the same as the four-argument form without a
    // custom component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewConcessionsFlexibleSpaceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewConcessionsFlexibleSpaceHeaderBinding>inflateInternal(inflater, R.layout.view_concessions_flexible_space_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewConcessionsFlexibleSpaceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewConcessionsFlexibleSpaceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no layout params are taken from a parent and the returned view is not
    // attached to anything.
    return ViewDataBinding.<ViewConcessionsFlexibleSpaceHeaderBinding>inflateInternal(inflater, R.layout.view_concessions_flexible_space_header, null, false, component);
  }

  public static ViewConcessionsFlexibleSpaceHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewConcessionsFlexibleSpaceHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of view_concessions_flexible_space_header, the
    // layout id handed to the base bind.
    return (ViewConcessionsFlexibleSpaceHeaderBinding)bind(component, view, R.layout.view_concessions_flexible_space_header);
  }
}
