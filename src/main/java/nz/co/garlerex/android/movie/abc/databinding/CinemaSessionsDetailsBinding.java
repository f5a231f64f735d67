/*
 * Declares the binding for the cinema_sessions_details layout, which gives typed access to call,
 * favourite and location rows, a FavouriteView, a separator and an included title header. One
 * bindable CinemaDetailsModel.Data drives the layout; a concrete subclass implements setModel and
 * keeps mModel current for getModel. All inflate overloads resolve to inflateInternal with this
 * layout's id, and bind wraps an existing view of the same layout.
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

public abstract class CinemaSessionsDetailsBinding extends ViewDataBinding {
  /**
   * The call row; it is exposed as a field so code outside the binding can act on it, for example
   * attaching handlers.
   */
  @NonNull
  public final android.widget.LinearLayout call;

  @NonNull
  public final android.widget.LinearLayout favourite;

  /**
   * Kept separately from the favourite row that contains it, so callers can reach the
   * FavouriteView's own API.
   */
  @NonNull
  public final nz.co.garlerex.android.movie.abc.ui.views.FavouriteView favouriteView;

  /**
   * A nested binding for the included layout rather than a plain view, so the header's own views
   * are reached through it.
   */
  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.TitleHeaderBinding headerContainer;

  @NonNull
  public final android.widget.LinearLayout location;

  /**
   * A plain View, typed only as View because the layout binds it as a plain view.
   */
  @NonNull
  public final android.view.View separatorLine;

  /**
   * Protected so the subclass can store what setModel receives; it is null until a model is set.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.sessions.cinemasessions.models.CinemaDetailsModel.Data mModel;

  /**
   * Every view argument is stored exactly as passed, so the subclass's argument order must match
   * this parameter list.
   */
  protected CinemaSessionsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout call, android.widget.LinearLayout favourite, nz.co.garlerex.android.movie.abc.ui.views.FavouriteView favouriteView, nz.co.garlerex.android.movie.abc.databinding.TitleHeaderBinding headerContainer, android.widget.LinearLayout location, android.view.View separatorLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.call = call;
    this.favourite = favourite;
    this.favouriteView = favouriteView;
    this.headerContainer = headerContainer;
    this.location = location;
    this.separatorLine = separatorLine;
  }

  /**
   * Subclasses store the new model and schedule a rebind; null is accepted.
   */
  public abstract void setModel(@Nullable nz.co.garlerex.android.movie.abc.feature.sessions.cinemasessions.models.CinemaDetailsModel.Data model);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.sessions.cinemasessions.models.CinemaDetailsModel.Data getModel() {
    return mModel;
  }

  @NonNull
  public static CinemaSessionsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CinemaSessionsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight to the library inflation.
    return ViewDataBinding.<CinemaSessionsDetailsBinding>inflateInternal(inflater, R.layout.cinema_sessions_details, root, attachToRoot, component);
  }

  @NonNull
  public static CinemaSessionsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CinemaSessionsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, leaving the caller to place the root view.
    return ViewDataBinding.<CinemaSessionsDetailsBinding>inflateInternal(inflater, R.layout.cinema_sessions_details, null, false, component);
  }

  public static CinemaSessionsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CinemaSessionsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the library returns for this view, so the view must come from
    // cinema_sessions_details.
    return (CinemaSessionsDetailsBinding)bind(component, view, R.layout.cinema_sessions_details);
  }
}
