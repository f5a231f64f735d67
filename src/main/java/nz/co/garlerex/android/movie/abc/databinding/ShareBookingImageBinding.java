/*
 * Declares the six views of the shareable booking image layout and its ShareImageViewModel slot,
 * plus static inflate and bind entry points. The views are a background image, a barcode image, a
 * brand image, the movie title, and seat and time text. A subclass supplies setViewModel and puts
 * model values into these views. The short overloads pass the default DataBindingComponent to the
 * deprecated ones, which fix the layout to R.layout.share_booking_image.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.ShareImageViewModel;

public abstract class ShareBookingImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final ImageView brand;

  /**
   * Typed as AppCompatTextView, unlike the plain TextViews for seat and time.
   */
  @NonNull
  public final AppCompatTextView movie;

  @NonNull
  public final TextView seat;

  @NonNull
  public final TextView time;

  /**
   * Held for the subclass's setViewModel; getViewModel returns the same reference, which is null
   * before any set.
   */
  @Bindable
  protected ShareImageViewModel mViewModel;

  /**
   * The subclass locates the views and passes them in; each is stored once in a final field, and
   * the local field count goes straight to ViewDataBinding.
   */
  public ShareBookingImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, ImageView barcodeImage, ImageView brand, AppCompatTextView movie,
      TextView seat, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.barcodeImage = barcodeImage;
    this.brand = brand;
    this.movie = movie;
    this.seat = seat;
    this.time = time;
  }

  public abstract void setViewModel(@Nullable ShareImageViewModel viewModel);

  @Nullable
  public ShareImageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ShareBookingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareBookingImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ShareBookingImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareBookingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShareBookingImageBinding>inflateInternal(inflater, R.layout.share_booking_image, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ShareBookingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root view stands alone.
    return ViewDataBinding.<ShareBookingImageBinding>inflateInternal(inflater, R.layout.share_booking_image, null, false, component);
  }

  @Deprecated
  public static ShareBookingImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes bind returns this binding type for this layout id.
    return (ShareBookingImageBinding)bind(component, view, R.layout.share_booking_image);
  }
}
