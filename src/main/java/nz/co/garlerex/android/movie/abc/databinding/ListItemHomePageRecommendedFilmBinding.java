/*
 * Declares the views of the recommended film card and the HomePageFilmViewData it shows. setFilm
 * is left to a concrete subclass that moves the film into the views. Every factory method ends in
 * ViewDataBinding, which resolves the concrete binding for the
 * list_item_home_page_recommended_film layout through a binding component. The non-deprecated
 * overloads pass DataBindingUtil's default component; the deprecated ones take an explicit
 * component.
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

public abstract class ListItemHomePageRecommendedFilmBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout homepageRecommendedCard;

  @NonNull
  public final nz.co.garlerex.android.movie.abc.ui.views.EllipsizeTextView homepageRecommendedFilmTitle;

  @NonNull
  public final android.widget.TextView homepageRecommendedRating;

  @NonNull
  public final android.widget.ImageView homepageRecommendedRatingStar;

  @NonNull
  public final android.widget.TextView homepageRecommendedRatingTotal;

  @NonNull
  public final android.widget.ImageView imgPoster;

  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.homepage.HomePageFilmViewData mFilm;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register.
   * Each view argument is stored unchanged in its matching public field.
   */
  protected ListItemHomePageRecommendedFilmBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout homepageRecommendedCard, nz.co.garlerex.android.movie.abc.ui.views.EllipsizeTextView homepageRecommendedFilmTitle, android.widget.TextView homepageRecommendedRating, android.widget.ImageView homepageRecommendedRatingStar, android.widget.TextView homepageRecommendedRatingTotal, android.widget.ImageView imgPoster) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homepageRecommendedCard = homepageRecommendedCard;
    this.homepageRecommendedFilmTitle = homepageRecommendedFilmTitle;
    this.homepageRecommendedRating = homepageRecommendedRating;
    this.homepageRecommendedRatingStar = homepageRecommendedRatingStar;
    this.homepageRecommendedRatingTotal = homepageRecommendedRatingTotal;
    this.imgPoster = imgPoster;
  }

  /**
   * The film parameter may be null.
   */
  public abstract void setFilm(@Nullable nz.co.garlerex.android.movie.abc.feature.homepage.HomePageFilmViewData film);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.homepage.HomePageFilmViewData getFilm() {
    return mFilm;
  }

  @NonNull
  public static ListItemHomePageRecommendedFilmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomePageRecommendedFilmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the card is not added to it.
    return ViewDataBinding.<ListItemHomePageRecommendedFilmBinding>inflateInternal(inflater, R.layout.list_item_home_page_recommended_film, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHomePageRecommendedFilmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomePageRecommendedFilmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemHomePageRecommendedFilmBinding>inflateInternal(inflater, R.layout.list_item_home_page_recommended_film, null, false, component);
  }

  /**
   * Attaches to an already inflated card instead of inflating a new one; the layout id below
   * decides which binding type is looked up.
   */
  public static ListItemHomePageRecommendedFilmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHomePageRecommendedFilmBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view has to come from this layout.
    return (ListItemHomePageRecommendedFilmBinding)bind(component, view, R.layout.list_item_home_page_recommended_film);
  }
}
