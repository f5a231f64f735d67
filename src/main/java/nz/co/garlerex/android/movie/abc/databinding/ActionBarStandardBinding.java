/*
 * Gives typed access to the action_bar_standard layout's Toolbar, and the ways to obtain that
 * access. The inflate overloads create the layout, and the bind overloads wrap a view already
 * inflated from it. Each short overload passes DataBindingUtil's default component to its
 * deprecated twin, which does the work through ViewDataBinding. ActionBarStandardBindingImpl
 * supplies the toolbar to the constructor.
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

public abstract class ActionBarStandardBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  protected ActionBarStandardBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActionBarStandardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionBarStandardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActionBarStandardBinding>inflateInternal(inflater, R.layout.action_bar_standard, root, attachToRoot, component);
  }

  @NonNull
  public static ActionBarStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionBarStandardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attaching, the root comes back detached, and the caller must add it to
    // a view tree.
    return ViewDataBinding.<ActionBarStandardBinding>inflateInternal(inflater, R.layout.action_bar_standard, null, false, component);
  }

  public static ActionBarStandardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionBarStandardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an action_bar_standard layout; the cast holds because bind
    // looks the binding up by that layout id.
    return (ActionBarStandardBinding)bind(component, view, R.layout.action_bar_standard);
  }
}
