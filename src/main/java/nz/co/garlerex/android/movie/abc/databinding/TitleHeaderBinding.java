/*
 * Declares the film-title and subtitle views and the TitleHeaderModel slot of the title_header
 * layout, plus static factories that inflate or bind it. The protected constructor receives views
 * already found by the concrete binding and stores them. setModel is left to that binding, which
 * stores the model in mModel and schedules the view update. getModel returns the value last set,
 * or null before any call.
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

public abstract class TitleHeaderBinding extends ViewDataBinding {
  @NonNull
  public final nz.co.garlerex.android.movie.abc.ui.views.EllipsizeTextView filmTitle;

  @NonNull
  public final android.widget.TextView subtitle;

  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.header.TitleHeaderModel mModel;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its slots for observable listeners from
   * it.
   */
  protected TitleHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, nz.co.garlerex.android.movie.abc.ui.views.EllipsizeTextView filmTitle, android.widget.TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filmTitle = filmTitle;
    this.subtitle = subtitle;
  }

  public abstract void setModel(@Nullable nz.co.garlerex.android.movie.abc.feature.header.TitleHeaderModel model);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.header.TitleHeaderModel getModel() {
    return mModel;
  }

  @NonNull
  public static TitleHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default DataBindingComponent, which is null unless one was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TitleHeaderBinding>inflateInternal(inflater, R.layout.title_header, root, attachToRoot, component);
  }

  @NonNull
  public static TitleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the result has no layout parameters until it is added to a container.
    return ViewDataBinding.<TitleHeaderBinding>inflateInternal(inflater, R.layout.title_header, null, false, component);
  }

  public static TitleHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so view must be the root of a title_header layout.
    return (TitleHeaderBinding)bind(component, view, R.layout.title_header);
  }
}
