/*
 * Declares the typed view handles and two bindable variables for the rating_view layout: a
 * container with thumbs-up and thumbs-down buttons, plus an IRatingVoteCallbacks and a Film.
 * Callers get an instance only through the static inflate and bind methods, which pass the layout
 * id to ViewDataBinding. RatingViewBindingImpl supplies setRatingVote and setFilm, which store
 * into the protected fields that the getters read back. The views are final and fixed at
 * construction, while the two variables can be replaced at any time and take effect on the next
 * rebind.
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

public abstract class RatingViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout ratingContainer;

  @NonNull
  public final android.widget.ImageButton thumbsDownButton;

  @NonNull
  public final android.widget.ImageButton thumbsUpButton;

  /**
   * Only the subclass setter writes this field and the getter reads it. Null is allowed, and then
   * the subclass clears every click listener.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.youtube.IRatingVoteCallbacks mRatingVote;

  @Bindable
  protected nz.co.garlerex.android.movie.abc.models.Film mFilm;

  /**
   * The three views arrive already resolved from the inflated layout. _localFieldCount tells the
   * base class how many observable slots to allocate.
   */
  protected RatingViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout ratingContainer, android.widget.ImageButton thumbsDownButton, android.widget.ImageButton thumbsUpButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingContainer = ratingContainer;
    this.thumbsDownButton = thumbsDownButton;
    this.thumbsUpButton = thumbsUpButton;
  }

  public abstract void setRatingVote(@Nullable nz.co.garlerex.android.movie.abc.feature.youtube.IRatingVoteCallbacks ratingVote);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.youtube.IRatingVoteCallbacks getRatingVote() {
    return mRatingVote;
  }

  public abstract void setFilm(@Nullable nz.co.garlerex.android.movie.abc.models.Film film);

  @Nullable
  public nz.co.garlerex.android.movie.abc.models.Film getFilm() {
    return mFilm;
  }

  @NonNull
  public static RatingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RatingViewBinding>inflateInternal(inflater, R.layout.rating_view, root, attachToRoot, component);
  }

  @NonNull
  public static RatingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RatingViewBinding>inflateInternal(inflater, R.layout.rating_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from rating_view instead of inflating a new one.
   */
  public static RatingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RatingViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (RatingViewBinding)bind(component, view, R.layout.rating_view);
  }
}
