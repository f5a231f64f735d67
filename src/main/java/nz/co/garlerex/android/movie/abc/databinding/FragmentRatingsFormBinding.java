/*
 * Wraps the ratings form layout: a film detail view, a scroll view with its main layout, three
 * RatingsSection views for experience, food and movie, a done button with its spinner, and an
 * included loading layout. The inflate methods build the tree and then call bind. bind can also be
 * used on an existing view. bind looks up each required child in a fixed order and stops at the
 * first one missing, throwing a NullPointerException that carries that child's resource name. Only
 * when every lookup succeeds does it build the binding, so no field of a constructed instance is
 * ever null.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

public final class FragmentRatingsFormBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final nz.co.garlerex.android.movie.abc.ui.fragments.components.FilmDetailView filmDetailView;

  @NonNull
  public final android.widget.Button fragmentRateMovieDoneButton;

  @NonNull
  public final android.widget.ProgressBar fragmentRateMovieDoneButtonSpinner;

  @NonNull
  public final android.widget.LinearLayout fragmentUserRatingFormMainLayout;

  @NonNull
  public final android.widget.ScrollView fragmentUserRatingFormScrollView;

  /**
   * This field is a nested binding for the included loading layout, not a View, and it exposes
   * that layout's own children.
   */
  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.ListEmptyLoadingGenericBinding fragmentUserRatingLoading;

  /**
   * The three RatingsSection fields share one type, so only their ids tell them apart.
   */
  @NonNull
  public final nz.co.garlerex.android.movie.abc.feature.ratings.RatingsSection ratingsFormRatingExperience;

  @NonNull
  public final nz.co.garlerex.android.movie.abc.feature.ratings.RatingsSection ratingsFormRatingFood;

  @NonNull
  public final nz.co.garlerex.android.movie.abc.feature.ratings.RatingsSection ratingsFormRatingMovie;

  /**
   * Every argument is already known to be non-null, because bind returns early on the first
   * missing child.
   */
  private FragmentRatingsFormBinding(@NonNull android.widget.FrameLayout rootView, @NonNull nz.co.garlerex.android.movie.abc.ui.fragments.components.FilmDetailView filmDetailView, @NonNull android.widget.Button fragmentRateMovieDoneButton, @NonNull android.widget.ProgressBar fragmentRateMovieDoneButtonSpinner, @NonNull android.widget.LinearLayout fragmentUserRatingFormMainLayout, @NonNull android.widget.ScrollView fragmentUserRatingFormScrollView, @NonNull nz.co.garlerex.android.movie.abc.databinding.ListEmptyLoadingGenericBinding fragmentUserRatingLoading, @NonNull nz.co.garlerex.android.movie.abc.feature.ratings.RatingsSection ratingsFormRatingExperience, @NonNull nz.co.garlerex.android.movie.abc.feature.ratings.RatingsSection ratingsFormRatingFood, @NonNull nz.co.garlerex.android.movie.abc.feature.ratings.RatingsSection ratingsFormRatingMovie) {
    this.rootView = rootView;
    this.filmDetailView = filmDetailView;
    this.fragmentRateMovieDoneButton = fragmentRateMovieDoneButton;
    this.fragmentRateMovieDoneButtonSpinner = fragmentRateMovieDoneButtonSpinner;
    this.fragmentUserRatingFormMainLayout = fragmentUserRatingFormMainLayout;
    this.fragmentUserRatingFormScrollView = fragmentUserRatingFormScrollView;
    this.fragmentUserRatingLoading = fragmentUserRatingLoading;
    this.ratingsFormRatingExperience = ratingsFormRatingExperience;
    this.ratingsFormRatingFood = ratingsFormRatingFood;
    this.ratingsFormRatingMovie = ratingsFormRatingMovie;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatingsFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingsFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve the root's layout params. Attaching is a separate step,
    // so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ratings_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatingsFormBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so breaking out of this block leaves id naming the child whose
    // lookup failed.
    missingId: {
      id = R.id.film_detail_view;
      // findChildViewById returns null when no descendant has the id. Its result is assigned to
      // the declared type without a check, so a view of another class under this id throws
      // ClassCastException.
      nz.co.garlerex.android.movie.abc.ui.fragments.components.FilmDetailView filmDetailView = ViewBindings.findChildViewById(rootView, id);
      if (filmDetailView == null) {
        break missingId;
      }

      id = R.id.fragment_rate_movie_done_button;
      android.widget.Button fragmentRateMovieDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRateMovieDoneButton == null) {
        break missingId;
      }

      id = R.id.fragment_rate_movie_done_button_spinner;
      android.widget.ProgressBar fragmentRateMovieDoneButtonSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRateMovieDoneButtonSpinner == null) {
        break missingId;
      }

      id = R.id.fragment_user_rating_form_main_layout;
      android.widget.LinearLayout fragmentUserRatingFormMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserRatingFormMainLayout == null) {
        break missingId;
      }

      id = R.id.fragment_user_rating_form_scroll_view;
      android.widget.ScrollView fragmentUserRatingFormScrollView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserRatingFormScrollView == null) {
        break missingId;
      }

      id = R.id.fragment_user_rating_loading;
      // This child is the root of an include, so it is looked up as a plain View and wrapped in
      // its own binding below.
      View fragmentUserRatingLoading = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserRatingLoading == null) {
        break missingId;
      }
      // The include's binding is created right away, before the later children are checked. The
      // field holds this binding, not the raw view.
      nz.co.garlerex.android.movie.abc.databinding.ListEmptyLoadingGenericBinding binding_fragmentUserRatingLoading = nz.co.garlerex.android.movie.abc.databinding.ListEmptyLoadingGenericBinding.bind(fragmentUserRatingLoading);

      id = R.id.ratings_form_rating_experience;
      nz.co.garlerex.android.movie.abc.feature.ratings.RatingsSection ratingsFormRatingExperience = ViewBindings.findChildViewById(rootView, id);
      if (ratingsFormRatingExperience == null) {
        break missingId;
      }

      id = R.id.ratings_form_rating_food;
      nz.co.garlerex.android.movie.abc.feature.ratings.RatingsSection ratingsFormRatingFood = ViewBindings.findChildViewById(rootView, id);
      if (ratingsFormRatingFood == null) {
        break missingId;
      }

      id = R.id.ratings_form_rating_movie;
      nz.co.garlerex.android.movie.abc.feature.ratings.RatingsSection ratingsFormRatingMovie = ViewBindings.findChildViewById(rootView, id);
      if (ratingsFormRatingMovie == null) {
        break missingId;
      }

      // Arguments follow constructor order. Swapping the three RatingsSection views would compile
      // but would mix up experience, food and movie.
      return new FragmentRatingsFormBinding((android.widget.FrameLayout) rootView, filmDetailView, fragmentRateMovieDoneButton, fragmentRateMovieDoneButtonSpinner, fragmentUserRatingFormMainLayout, fragmentUserRatingFormScrollView, binding_fragmentUserRatingLoading, ratingsFormRatingExperience, ratingsFormRatingFood, ratingsFormRatingMovie);
    }
    // getResourceName gives a package:type/name string, for example
    // nz.co.garlerex.android.movie.abc:id/ratings_form_rating_food when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
