/*
 * Gives typed access to the eight views of the film-detail info layout, among them a buy button, a
 * FilmBadge image view, opening-date, title, genre and rating-and-runtime texts, an attributes
 * container and a progress bar. Callers get an instance from inflate, which creates the view tree,
 * or from bind, which wraps a tree that already exists; both go through the data binding library
 * with the layout resource fragment_component_film_detail_info. The protected constructor only
 * stores the resolved views. The layout has no bindable variable, so the fields never change on
 * their own, and filling in film data or toggling the progress bar is left entirely to the caller.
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

public abstract class FragmentComponentFilmDetailInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button fragmentComponentFilmDetailInfoBuyButton;

  @NonNull
  public final android.widget.LinearLayout fragmentComponentFilmDetailInfoFilmAttributes;

  /**
   * The one view of a type from this app rather than from the platform, so the layout must contain
   * a FilmBadge at this position, or the library cannot supply it.
   */
  @NonNull
  public final nz.co.garlerex.android.movie.abc.ui.elements.FilmBadge fragmentComponentFilmDetailInfoFilmImage;

  @NonNull
  public final android.widget.TextView fragmentComponentFilmDetailInfoFilmOpeningDate;

  @NonNull
  public final android.widget.TextView fragmentComponentFilmDetailInfoFilmTitle;

  @NonNull
  public final android.widget.TextView fragmentComponentFilmDetailInfoGenre;

  @NonNull
  public final android.widget.ProgressBar fragmentComponentFilmDetailInfoProgress;

  @NonNull
  public final android.widget.TextView fragmentComponentFilmDetailInfoRatingAndRuntime;

  /**
   * Stores the views exactly as handed over; _localFieldCount goes to ViewDataBinding, which uses
   * it to size its table of observed fields.
   */
  protected FragmentComponentFilmDetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button fragmentComponentFilmDetailInfoBuyButton, android.widget.LinearLayout fragmentComponentFilmDetailInfoFilmAttributes, nz.co.garlerex.android.movie.abc.ui.elements.FilmBadge fragmentComponentFilmDetailInfoFilmImage, android.widget.TextView fragmentComponentFilmDetailInfoFilmOpeningDate, android.widget.TextView fragmentComponentFilmDetailInfoFilmTitle, android.widget.TextView fragmentComponentFilmDetailInfoGenre, android.widget.ProgressBar fragmentComponentFilmDetailInfoProgress, android.widget.TextView fragmentComponentFilmDetailInfoRatingAndRuntime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentComponentFilmDetailInfoBuyButton = fragmentComponentFilmDetailInfoBuyButton;
    this.fragmentComponentFilmDetailInfoFilmAttributes = fragmentComponentFilmDetailInfoFilmAttributes;
    this.fragmentComponentFilmDetailInfoFilmImage = fragmentComponentFilmDetailInfoFilmImage;
    this.fragmentComponentFilmDetailInfoFilmOpeningDate = fragmentComponentFilmDetailInfoFilmOpeningDate;
    this.fragmentComponentFilmDetailInfoFilmTitle = fragmentComponentFilmDetailInfoFilmTitle;
    this.fragmentComponentFilmDetailInfoGenre = fragmentComponentFilmDetailInfoGenre;
    this.fragmentComponentFilmDetailInfoProgress = fragmentComponentFilmDetailInfoProgress;
    this.fragmentComponentFilmDetailInfoRatingAndRuntime = fragmentComponentFilmDetailInfoRatingAndRuntime;
  }

  /**
   * Creates a new view tree with the default component. root provides layout parameters for the
   * new view, and when attachToRoot is true the new view is also added to root.
   */
  @NonNull
  public static FragmentComponentFilmDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form that the other inflate overloads reduce to; component may be null, and
   * the non-deprecated callers always pass the default component.
   */
  @NonNull
  @Deprecated
  public static FragmentComponentFilmDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentComponentFilmDetailInfoBinding>inflateInternal(inflater, R.layout.fragment_component_film_detail_info, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and attachToRoot false, so the returned view is detached and the
   * caller is responsible for placing it in a hierarchy.
   */
  @NonNull
  public static FragmentComponentFilmDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComponentFilmDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentComponentFilmDetailInfoBinding>inflateInternal(inflater, R.layout.fragment_component_film_detail_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_component_film_detail_info, for example one
   * created by a fragment's own inflation, instead of creating a new tree.
   */
  public static FragmentComponentFilmDetailInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentComponentFilmDetailInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentComponentFilmDetailInfoBinding)bind(component, view, R.layout.fragment_component_film_detail_info);
  }
}
