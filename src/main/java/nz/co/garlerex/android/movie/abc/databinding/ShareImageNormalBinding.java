/*
 * Declares the view handles and the view-model slot for the share_image_normal layout, plus the
 * static factories that produce them. Every inflate and bind path goes through ViewDataBinding
 * with R.layout.share_image_normal. That creates the concrete binding, which fills the five final
 * view fields through the protected constructor. Callers then pass a ShareImageViewModel to
 * setViewModel, which the concrete binding stores in mViewModel before scheduling the view update;
 * getViewModel returns that field.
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

public abstract class ShareImageNormalBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backgroundImage;

  @NonNull
  public final android.widget.ImageView barcodeImage;

  @NonNull
  public final android.widget.TextView movie;

  @NonNull
  public final android.widget.TextView seat;

  @NonNull
  public final android.widget.TextView time;

  @Bindable
  protected nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.ShareImageViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable values the subclass may register
   * listeners for. The views arrive already found and are stored as given.
   */
  protected ShareImageNormalBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backgroundImage, android.widget.ImageView barcodeImage, android.widget.TextView movie, android.widget.TextView seat, android.widget.TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.barcodeImage = barcodeImage;
    this.movie = movie;
    this.seat = seat;
    this.time = time;
  }

  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.ShareImageViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.ShareImageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ShareImageNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareImageNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout parameters for the inflated view but
    // does not receive it as a child.
    return ViewDataBinding.<ShareImageNormalBinding>inflateInternal(inflater, R.layout.share_image_normal, root, attachToRoot, component);
  }

  @NonNull
  public static ShareImageNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareImageNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the root view has no layout parameters until it is added to a
    // container.
    return ViewDataBinding.<ShareImageNormalBinding>inflateInternal(inflater, R.layout.share_image_normal, null, false, component);
  }

  public static ShareImageNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareImageNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a share_image_normal layout.
    return (ShareImageNormalBinding)bind(component, view, R.layout.share_image_normal);
  }
}
