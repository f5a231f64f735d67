/*
 * Declares the typed view fields of the film list item layout and the static factories that build
 * its binding. The generated subclass passes the views to the constructor once, and they are kept
 * in final fields. The view model is held in mViewModel, which the subclass fills through
 * setViewModel. Every inflate and bind overload ends in the library's inflateInternal or bind with
 * R.layout.list_item_film, so callers get the binding class the library maps to that layout.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.films.FilmViewModel;
import nz.co.garlerex.android.movie.abc.ui.views.EllipsizeTextView;

public abstract class ListItemFilmBinding extends ViewDataBinding {
  @NonNull public final TextView filmDetails;

  @NonNull public final ImageView filmImage;

  @NonNull public final TextView filmRatingScore;

  @NonNull public final ImageView filmRatingStar;

  @NonNull public final TextView filmTicketAvailable;

  @NonNull public final EllipsizeTextView filmTitle;

  @NonNull public final Guideline guidelineBottom;

  @NonNull public final Guideline guidelineEnd;

  @NonNull public final TextView tvRatingTotal;

  @Bindable
  protected FilmViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * ListItemFilmBindingImpl passes 0.
   */
  public ListItemFilmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView filmDetails, ImageView filmImage, TextView filmRatingScore, ImageView filmRatingStar,
      TextView filmTicketAvailable, EllipsizeTextView filmTitle, Guideline guidelineBottom,
      Guideline guidelineEnd, TextView tvRatingTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filmDetails = filmDetails;
    this.filmImage = filmImage;
    this.filmRatingScore = filmRatingScore;
    this.filmRatingStar = filmRatingStar;
    this.filmTicketAvailable = filmTicketAvailable;
    this.filmTitle = filmTitle;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.tvRatingTotal = tvRatingTotal;
  }

  public abstract void setViewModel(@Nullable FilmViewModel viewModel);

  @Nullable
  public FilmViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListItemFilmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemFilmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false, root still supplies layout params but the view is not added to
    // it.
    return ViewDataBinding.<ListItemFilmBinding>inflateInternal(inflater, R.layout.list_item_film, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemFilmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemFilmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the view gets no layout params from a container and stays unattached.
    return ViewDataBinding.<ListItemFilmBinding>inflateInternal(inflater, R.layout.list_item_film, null, false, bindingComponent);
  }

  public static ListItemFilmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemFilmBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from list_item_film; the library picks the binding
    // class from the view's layout tag.
    return (ListItemFilmBinding)bind(bindingComponent, view, R.layout.list_item_film);
  }
}
