/*
 * Declares the views and view model variable of the share_image layout: background and poster
 * images plus invitation, movie, session summary and welcome texts. It uses the same
 * ShareImageViewModel type as the booking share binding. Subclasses implement setViewModel, and
 * the static methods inflate share_image or attach to an existing view through the library, using
 * the default component when none is given.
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

public abstract class ShareImageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backgroundImage;

  @NonNull
  public final android.widget.TextView invitation;

  @NonNull
  public final android.widget.TextView movie;

  @NonNull
  public final android.widget.ImageView posterImage;

  @NonNull
  public final android.widget.TextView sessionSummary;

  @NonNull
  public final android.widget.TextView welcome;

  @Bindable
  protected nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.ShareImageViewModel mViewModel;

  /**
   * Views are taken by position in alphabetical field order, so a subclass must pass its slots in
   * this order.
   */
  protected ShareImageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backgroundImage, android.widget.TextView invitation, android.widget.TextView movie, android.widget.ImageView posterImage, android.widget.TextView sessionSummary, android.widget.TextView welcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.invitation = invitation;
    this.movie = movie;
    this.posterImage = posterImage;
    this.sessionSummary = sessionSummary;
    this.welcome = welcome;
  }

  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.ShareImageViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.ShareImageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ShareImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root, and the binding is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library picks the binding class from the layout id, so this type fits only share_image.
    return ViewDataBinding.<ShareImageBinding>inflateInternal(inflater, R.layout.share_image, root, attachToRoot, component);
  }

  @NonNull
  public static ShareImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root's layout params from the XML are not applied.
    return ViewDataBinding.<ShareImageBinding>inflateInternal(inflater, R.layout.share_image, null, false, component);
  }

  public static ShareImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views inflated from share_image.
    return (ShareImageBinding)bind(component, view, R.layout.share_image);
  }
}
