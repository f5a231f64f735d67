/*
 * Gives typed access to a film watchlist row built from R.layout.list_item_film_watchlist. It
 * exposes the film's image, title, details, the release and promotion lines, and a watchlist
 * checkbox, together with the WatchListViewData that fills them. Unlike the other rows, its
 * variable is set through setViewData and not through setViewModel. inflate creates the views and
 * the binding together, while bind wraps views that exist. Both go through ViewDataBinding with
 * this layout id. The overloads without a component use DataBindingUtil's default.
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

public abstract class ListItemFilmWatchlistBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView filmDetails;

  @NonNull
  public final android.widget.ImageView filmImage;

  /**
   * The title uses the app's EllipsizeTextView and not a plain TextView, so code that casts it
   * must use that type.
   */
  @NonNull
  public final nz.co.garlerex.android.movie.abc.ui.views.EllipsizeTextView filmTitle;

  @NonNull
  public final android.widget.TextView watchListPromoteInfo;

  @NonNull
  public final android.widget.TextView watchListReleaseInfo;

  /**
   * The watchlist toggle is a CheckBox, so its checked state can be read or set directly through
   * this field.
   */
  @NonNull
  public final android.widget.CheckBox watchlistButton;

  /**
   * Holds the last value given to setViewData, or null until one is set.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.watchlist.WatchListViewData mViewData;

  /**
   * The views arrive already cast from the mapped layout and stay fixed for the life of the
   * binding.
   */
  protected ListItemFilmWatchlistBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView filmDetails, android.widget.ImageView filmImage, nz.co.garlerex.android.movie.abc.ui.views.EllipsizeTextView filmTitle, android.widget.TextView watchListPromoteInfo, android.widget.TextView watchListReleaseInfo, android.widget.CheckBox watchlistButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filmDetails = filmDetails;
    this.filmImage = filmImage;
    this.filmTitle = filmTitle;
    this.watchListPromoteInfo = watchListPromoteInfo;
    this.watchListReleaseInfo = watchListReleaseInfo;
    this.watchlistButton = watchlistButton;
  }

  /**
   * Implementations store the data and schedule a rebind; null clears the row.
   */
  public abstract void setViewData(@Nullable nz.co.garlerex.android.movie.abc.feature.watchlist.WatchListViewData viewData);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.watchlist.WatchListViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static ListItemFilmWatchlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemFilmWatchlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a given root only supplies layout parameters.
    return ViewDataBinding.<ListItemFilmWatchlistBinding>inflateInternal(inflater, R.layout.list_item_film_watchlist, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemFilmWatchlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemFilmWatchlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the row is returned detached.
    return ViewDataBinding.<ListItemFilmWatchlistBinding>inflateInternal(inflater, R.layout.list_item_film_watchlist, null, false, component);
  }

  public static ListItemFilmWatchlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemFilmWatchlistBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding to create for the view, and the result is cast to this
    // type.
    return (ListItemFilmWatchlistBinding)bind(component, view, R.layout.list_item_film_watchlist);
  }
}
