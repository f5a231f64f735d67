/*
 * Declares the views of the title_header_with_bookmark layout (the film title, the subtitle and a
 * watchlist CheckBox) and its FilmDetailsModel.Data variable, with static factories to inflate or
 * bind it. Each factory resolves R.layout.title_header_with_bookmark through ViewDataBinding,
 * which creates the concrete binding and passes the found views to the protected constructor.
 * setModel is abstract, so the concrete binding decides how the model reaches the three views.
 * getModel returns the value last stored in mModel.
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

public abstract class TitleHeaderWithBookmarkBinding extends ViewDataBinding {
  @NonNull
  public final nz.co.garlerex.android.movie.abc.ui.views.EllipsizeTextView filmTitle;

  @NonNull
  public final android.widget.TextView subtitle;

  @NonNull
  public final android.widget.CheckBox watchlistButton;

  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.FilmDetailsModel.Data mModel;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its slots for observable listeners from
   * it. The three views are stored exactly as passed.
   */
  protected TitleHeaderWithBookmarkBinding(Object _bindingComponent, View _root, int _localFieldCount, nz.co.garlerex.android.movie.abc.ui.views.EllipsizeTextView filmTitle, android.widget.TextView subtitle, android.widget.CheckBox watchlistButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filmTitle = filmTitle;
    this.subtitle = subtitle;
    this.watchlistButton = watchlistButton;
  }

  public abstract void setModel(@Nullable nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.FilmDetailsModel.Data model);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.FilmDetailsModel.Data getModel() {
    return mModel;
  }

  @NonNull
  public static TitleHeaderWithBookmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleHeaderWithBookmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TitleHeaderWithBookmarkBinding>inflateInternal(inflater, R.layout.title_header_with_bookmark, root, attachToRoot, component);
  }

  @NonNull
  public static TitleHeaderWithBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default DataBindingComponent, which is null unless one was installed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleHeaderWithBookmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the inflated root has no layout parameters until it is added to a
    // container.
    return ViewDataBinding.<TitleHeaderWithBookmarkBinding>inflateInternal(inflater, R.layout.title_header_with_bookmark, null, false, component);
  }

  public static TitleHeaderWithBookmarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleHeaderWithBookmarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a title_header_with_bookmark layout.
    return (TitleHeaderWithBookmarkBinding)bind(component, view, R.layout.title_header_with_bookmark);
  }
}
