/*
 * Exposes the six views of the film-detail layout as public final fields, so callers set text and
 * visibility on them directly instead of looking each one up by id. The views are a title, a
 * rating-and-runtime line, a secondary line, and a user-rating group holding a score and a
 * max-score text. Instances come only from the static inflate and bind methods, which pass the
 * layout resource to the data binding library; the protected constructor just stores the views it
 * is handed. The layout declares no bindable variable, so nothing here updates the views: all
 * content comes from the caller.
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

public abstract class FragmentComponentFilmDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView fragmentComponentFilmDetailFilmTitle;

  @NonNull
  public final android.widget.TextView fragmentComponentFilmDetailRatingAndRuntime;

  @NonNull
  public final android.widget.TextView fragmentComponentFilmDetailSecondary;

  @NonNull
  public final android.widget.LinearLayout fragmentComponentFilmDetailUserRating;

  @NonNull
  public final android.widget.TextView fragmentComponentFilmDetailUserRatingMaxScore;

  @NonNull
  public final android.widget.TextView fragmentComponentFilmDetailUserRatingScore;

  /**
   * Receives views the library has already resolved from the inflated tree, in declaration order.
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it.
   */
  protected FragmentComponentFilmDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView fragmentComponentFilmDetailFilmTitle, android.widget.TextView fragmentComponentFilmDetailRatingAndRuntime, android.widget.TextView fragmentComponentFilmDetailSecondary, android.widget.LinearLayout fragmentComponentFilmDetailUserRating, android.widget.TextView fragmentComponentFilmDetailUserRatingMaxScore, android.widget.TextView fragmentComponentFilmDetailUserRatingScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentComponentFilmDetailFilmTitle = fragmentComponentFilmDetailFilmTitle;
    this.fragmentComponentFilmDetailRatingAndRuntime = fragmentComponentFilmDetailRatingAndRuntime;
    this.fragmentComponentFilmDetailSecondary = fragmentComponentFilmDetailSecondary;
    this.fragmentComponentFilmDetailUserRating = fragmentComponentFilmDetailUserRating;
    this.fragmentComponentFilmDetailUserRatingMaxScore = fragmentComponentFilmDetailUserRatingMaxScore;
    this.fragmentComponentFilmDetailUserRatingScore = fragmentComponentFilmDetailUserRatingScore;
  }

  /**
   * Inflates a new view tree and binds it with the default component. root supplies layout
   * parameters for the new view, and when attachToRoot is true it also becomes the view's parent.
   */
  @NonNull
  public static FragmentComponentFilmDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but with an explicit component, which may be null; the
   * non-deprecated overloads always pass DataBindingUtil.getDefaultComponent() here.
   */
  @NonNull
  @Deprecated
  public static FragmentComponentFilmDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentComponentFilmDetailBinding>inflateInternal(inflater, R.layout.fragment_component_film_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent: the null root and false flag mean the returned view is detached and
   * has no parent-derived layout parameters, so the caller must add it somewhere before it is
   * shown.
   */
  @NonNull
  public static FragmentComponentFilmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComponentFilmDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentComponentFilmDetailBinding>inflateInternal(inflater, R.layout.fragment_component_film_detail, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_component_film_detail instead of
   * inflating a new one, so the same view fields become available for it.
   */
  public static FragmentComponentFilmDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentComponentFilmDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentComponentFilmDetailBinding)bind(component, view, R.layout.fragment_component_film_detail);
  }
}
