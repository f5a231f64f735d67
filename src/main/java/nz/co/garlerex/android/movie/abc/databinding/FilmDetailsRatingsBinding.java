/*
 * Declares the typed handle for the film_details_ratings layout: the two rating rows it exposes by
 * id and the FilmDetailsRatingsModel it displays. Its static inflate and bind methods go through
 * ViewDataBinding with that layout id, and a concrete subclass supplies setRating and the view
 * updates.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.filmdetails.filmratings.FilmDetailsRatingsModel;

public abstract class FilmDetailsRatingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout movieRating;

  @NonNull
  public final LinearLayout trailerRating;

  /**
   * Written by the subclass's setRating; getRating returns whatever was last set, possibly null.
   */
  @Bindable
  protected FilmDetailsRatingsModel mRating;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the two rows come
   * from the subclass's view lookup.
   */
  public FilmDetailsRatingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout movieRating, LinearLayout trailerRating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.movieRating = movieRating;
    this.trailerRating = trailerRating;
  }

  public abstract void setRating(@Nullable FilmDetailsRatingsModel rating);

  @Nullable
  public FilmDetailsRatingsModel getRating() {
    return mRating;
  }

  @NonNull
  public static FilmDetailsRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent and delegates to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FilmDetailsRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FilmDetailsRatingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilmDetailsRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilmDetailsRatingsBinding>inflateInternal(inflater, R.layout.film_details_ratings, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FilmDetailsRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<FilmDetailsRatingsBinding>inflateInternal(inflater, R.layout.film_details_ratings, null, false, component);
  }

  @Deprecated
  public static FilmDetailsRatingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view as film_details_ratings and casts the result to this type.
    return (FilmDetailsRatingsBinding)bind(component, view, R.layout.film_details_ratings);
  }
}
