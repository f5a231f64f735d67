/*
 * Declares the binding type for the activity_login layout. It exposes the drawer layout, the
 * content frame, a progress bar, a LinearLayout, the toolbar, and a nested MenuDrawerLayoutBinding
 * for the included drawer menu. The static inflate and bind overloads funnel into ViewDataBinding
 * with R.layout.activity_login, and the short ones supply DataBindingUtil's default component.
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

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final androidx.drawerlayout.widget.DrawerLayout activityLoginDrawerLayout;

  @NonNull
  public final android.widget.FrameLayout contentFrame;

  /**
   * A child binding for the included menu_drawer_layout, not a plain view. Its rebinding is driven
   * through this binding.
   */
  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.MenuDrawerLayoutBinding menuDrawerLayout;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * A LinearLayout inside the layout. In ActivityLoginBindingImpl the binding's root view is
   * activityLoginDrawerLayout, not this field.
   */
  @NonNull
  public final android.widget.LinearLayout root;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Subclasses pass the views and the child binding they mapped, plus their local field count.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.drawerlayout.widget.DrawerLayout activityLoginDrawerLayout, android.widget.FrameLayout contentFrame, nz.co.garlerex.android.movie.abc.databinding.MenuDrawerLayoutBinding menuDrawerLayout, android.widget.ProgressBar progressBar, android.widget.LinearLayout root, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityLoginDrawerLayout = activityLoginDrawerLayout;
    this.contentFrame = contentFrame;
    this.menuDrawerLayout = menuDrawerLayout;
    this.progressBar = progressBar;
    this.root = root;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the root view itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
