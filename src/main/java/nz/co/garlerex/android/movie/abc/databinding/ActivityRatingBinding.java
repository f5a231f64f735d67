/*
 * Abstract binding for R.layout.activity_rating. It holds final references to the content frame,
 * the drawer layout, the included menu drawer binding and an inner LinearLayout with id root. It
 * exposes static inflate and bind factories and declares no bindable variables. Overloads without
 * a component supply DataBindingUtil.getDefaultComponent() and delegate. The overloads with a
 * component call inflateInternal or bind with this layout id.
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

public abstract class ActivityRatingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout activityMainContentFrame;

  @NonNull
  public final androidx.drawerlayout.widget.DrawerLayout activityMainDrawerLayout;

  /**
   * Holds the child binding of the included menu drawer layout, not a view.
   */
  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.MenuDrawerLayoutBinding menuDrawerLayout;

  /**
   * A LinearLayout found by id inside the layout; the binding's root view is separate and is
   * passed as _root.
   */
  @NonNull
  public final android.widget.LinearLayout root;

  /**
   * Only stores references; the subclass passes them in this order from its mapped array.
   */
  protected ActivityRatingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout activityMainContentFrame, androidx.drawerlayout.widget.DrawerLayout activityMainDrawerLayout, nz.co.garlerex.android.movie.abc.databinding.MenuDrawerLayoutBinding menuDrawerLayout, android.widget.LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainContentFrame = activityMainContentFrame;
    this.activityMainDrawerLayout = activityMainDrawerLayout;
    this.menuDrawerLayout = menuDrawerLayout;
    this.root = root;
  }

  @NonNull
  public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_rating and returns its binding typed as this class.
    return ViewDataBinding.<ActivityRatingBinding>inflateInternal(inflater, R.layout.activity_rating, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated detached: no parent and attachToRoot false.
    return ViewDataBinding.<ActivityRatingBinding>inflateInternal(inflater, R.layout.activity_rating, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static ActivityRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_rating.
    return (ActivityRatingBinding)bind(component, view, R.layout.activity_rating);
  }
}
