/*
 * Declares the binding type for the activity_main layout. It exposes a content frame, the drawer
 * layout, and a nested MenuDrawerLayoutBinding for the included drawer menu. The static inflate
 * and bind overloads all end in ViewDataBinding calls with R.layout.activity_main, and the short
 * ones supply DataBindingUtil's default component.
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

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout activityMainContentFrame;

  @NonNull
  public final androidx.drawerlayout.widget.DrawerLayout activityMainDrawerLayout;

  /**
   * A child binding for the included drawer menu layout rather than a plain view.
   */
  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.MenuDrawerLayoutBinding menuDrawerLayout;

  /**
   * Subclasses pass the views and the child binding they mapped, plus their local field count.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout activityMainContentFrame, androidx.drawerlayout.widget.DrawerLayout activityMainDrawerLayout, nz.co.garlerex.android.movie.abc.databinding.MenuDrawerLayoutBinding menuDrawerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainContentFrame = activityMainContentFrame;
    this.activityMainDrawerLayout = activityMainDrawerLayout;
    this.menuDrawerLayout = menuDrawerLayout;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters, and the caller adds the
    // returned view itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller places the root view itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
