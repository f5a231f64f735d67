/*
 * Abstract data-binding base for the share_movie_image layout, which holds the six views and the
 * bound ShareImageViewModel. A generated subclass maps the views from the inflated tree and
 * supplies them through the constructor. That subclass also implements setViewModel, which stores
 * the model in mViewModel and schedules a rebind. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.share_movie_image. Callers
 * first obtain a binding from one of them, then set the view model so its values reach the views.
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

public abstract class ShareMovieImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView brand;

  @NonNull
  public final TextView cinema;

  @NonNull
  public final AppCompatTextView movie;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView trailImage;

  /**
   * Written only by the subclass's setViewModel; stays null until a model is set, and getViewModel
   * returns it as is.
   */
  @Bindable
  protected ShareImageViewModel mViewModel;

  /**
   * The view arguments come from the subclass's slot mapping, so each field points at the matching
   * view in the inflated layout; _localFieldCount tells the superclass how many observable fields
   * it may watch.
   */
  public ShareMovieImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, ImageView brand, TextView cinema, AppCompatTextView movie,
      TextView time, ImageView trailImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.brand = brand;
    this.cinema = cinema;
    this.movie = movie;
    this.time = time;
    this.trailImage = trailImage;
  }

  public abstract void setViewModel(@Nullable ShareImageViewModel viewModel);

  @Nullable
  public ShareImageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ShareMovieImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component set in DataBindingUtil; null if none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareMovieImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by id and returns the binding the library creates for it; when
    // attachToRoot is true the inflated tree is added to root.
    return ViewDataBinding.<ShareMovieImageBinding>inflateInternal(inflater, R.layout.share_movie_image, root, attachToRoot, component);
  }

  @NonNull
  public static ShareMovieImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root view gets no
    // parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareMovieImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ShareMovieImageBinding>inflateInternal(inflater, R.layout.share_movie_image, null, false, component);
  }

  public static ShareMovieImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareMovieImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast holds because the library creates the binding from
    // the same layout id.
    return (ShareMovieImageBinding)bind(component, view, R.layout.share_movie_image);
  }
}
