/*
 * Declares the typed handle for the film_sessions_details layout: the views it exposes by id, two
 * of which are nested bindings for included layouts, and the FilmDetailsModel.Data it displays. A
 * concrete subclass fills the fields through this constructor and implements setModel. The static
 * inflate and bind methods build or attach the binding through ViewDataBinding with the layout id.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.FilmDetailsModel;
import nz.co.garlerex.android.movie.abc.ui.views.ExpandableTextViewSessions;

public abstract class FilmSessionsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableTextViewSessions actorDirector;

  @NonNull
  public final ImageView actorDirectorIcon;

  @NonNull
  public final TextView expandButton;

  @NonNull
  public final TextView filmDetails;

  @NonNull
  public final ExpandableTextViewSessions filmSummary;

  /**
   * The included header layout is exposed as its own binding rather than as a plain view, so its
   * views and variables are reached through this object.
   */
  @NonNull
  public final TitleHeaderWithBookmarkBinding headerContainer;

  @NonNull
  public final TextView openingDate;

  /**
   * The included ratings layout is typed as FilmDetailsRatingsBinding, so its rating variable and
   * two rating rows are reached through that binding.
   */
  @NonNull
  public final FilmDetailsRatingsBinding ratingContainer;

  @NonNull
  public final View separatorLine;

  /**
   * Holds the last value passed to the subclass's setModel; getModel returns it, possibly null.
   */
  @Bindable
  protected FilmDetailsModel.Data mModel;

  /**
   * Each field is final and assigned once here; _localFieldCount tells ViewDataBinding how many
   * observable slots the subclass watches.
   */
  public FilmSessionsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableTextViewSessions actorDirector, ImageView actorDirectorIcon, TextView expandButton,
      TextView filmDetails, ExpandableTextViewSessions filmSummary,
      TitleHeaderWithBookmarkBinding headerContainer, TextView openingDate,
      FilmDetailsRatingsBinding ratingContainer, View separatorLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actorDirector = actorDirector;
    this.actorDirectorIcon = actorDirectorIcon;
    this.expandButton = expandButton;
    this.filmDetails = filmDetails;
    this.filmSummary = filmSummary;
    this.headerContainer = headerContainer;
    this.openingDate = openingDate;
    this.ratingContainer = ratingContainer;
    this.separatorLine = separatorLine;
  }

  public abstract void setModel(@Nullable FilmDetailsModel.Data model);

  @Nullable
  public FilmDetailsModel.Data getModel() {
    return mModel;
  }

  @NonNull
  public static FilmSessionsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil's default component and delegate to
    // the deprecated forms.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FilmSessionsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FilmSessionsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilmSessionsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilmSessionsDetailsBinding>inflateInternal(inflater, R.layout.film_sessions_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FilmSessionsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view to a
    // hierarchy.
    return ViewDataBinding.<FilmSessionsDetailsBinding>inflateInternal(inflater, R.layout.film_sessions_details, null, false, component);
  }

  @Deprecated
  public static FilmSessionsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against film_sessions_details and casts the result to this
    // type.
    return (FilmSessionsDetailsBinding)bind(component, view, R.layout.film_sessions_details);
  }
}
