/*
 * Declares the views and bindable state of the film header layout: a film image, a title, a tile
 * container and four nested session tile bindings, plus a view model and a session listener.
 * Concrete subclasses implement the two setters and write the protected fields, and the getters
 * read those fields back. The static methods either inflate the session_film_image_header layout
 * or attach to a view already inflated from it. Each goes through the data binding library with a
 * component, which is the default component when the caller gives none.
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

public abstract class SessionFilmImageHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView filmImage;

  @NonNull
  public final android.widget.TextView filmTitle;

  /**
   * The four tile fields hold bindings, not views, so each tile carries its own model and listener
   * and can be rebound on its own.
   */
  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.SessionTileBinding sessionTileOne;

  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.SessionTileBinding sessionTileThree;

  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.SessionTileBinding sessionTileTwo;

  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.SessionTileBinding sessionTileZero;

  @NonNull
  public final android.widget.LinearLayout sessionTiles;

  /**
   * Protected so the subclass setters can write it. It may be null, and getViewModel returns
   * whatever reference was last stored.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.FilmRowImageViewModel mViewModel;

  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.sessions.SessionAdapterListener mSessionListener;

  /**
   * The tile arguments come in the order One, Three, Two, Zero, not in numeric order, so callers
   * passing them by position must follow that order. _localFieldCount goes to the base class and
   * sets how many observable slots the subclass may register.
   */
  protected SessionFilmImageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView filmImage, android.widget.TextView filmTitle, nz.co.garlerex.android.movie.abc.databinding.SessionTileBinding sessionTileOne, nz.co.garlerex.android.movie.abc.databinding.SessionTileBinding sessionTileThree, nz.co.garlerex.android.movie.abc.databinding.SessionTileBinding sessionTileTwo, nz.co.garlerex.android.movie.abc.databinding.SessionTileBinding sessionTileZero, android.widget.LinearLayout sessionTiles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filmImage = filmImage;
    this.filmTitle = filmTitle;
    this.sessionTileOne = sessionTileOne;
    this.sessionTileThree = sessionTileThree;
    this.sessionTileTwo = sessionTileTwo;
    this.sessionTileZero = sessionTileZero;
    this.sessionTiles = sessionTiles;
  }

  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.FilmRowImageViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.FilmRowImageViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setSessionListener(@Nullable nz.co.garlerex.android.movie.abc.feature.sessions.SessionAdapterListener sessionListener);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.sessions.SessionAdapterListener getSessionListener() {
    return mSessionListener;
  }

  @NonNull
  public static SessionFilmImageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionFilmImageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding class the library builds, so the generic type here is only
    // right for session_film_image_header.
    return ViewDataBinding.<SessionFilmImageHeaderBinding>inflateInternal(inflater, R.layout.session_film_image_header, root, attachToRoot, component);
  }

  @NonNull
  public static SessionFilmImageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionFilmImageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false creates the view standalone, so no parent layout
    // params are applied to its root.
    return ViewDataBinding.<SessionFilmImageHeaderBinding>inflateInternal(inflater, R.layout.session_film_image_header, null, false, component);
  }

  /**
   * For a view that is already inflated, for example one a list adapter recycles, rather than
   * creating a new view.
   */
  public static SessionFilmImageHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SessionFilmImageHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up or creates the binding for this view. The cast only holds if the view
    // was inflated from session_film_image_header.
    return (SessionFilmImageHeaderBinding)bind(component, view, R.layout.session_film_image_header);
  }
}
