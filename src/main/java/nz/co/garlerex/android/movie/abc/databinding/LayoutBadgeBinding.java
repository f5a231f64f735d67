/*
 * Declares the data-binding contract for the badge layout: three view references passed in by the
 * constructor, and three bindable values (icon, text, visible) whose setters are abstract, so a
 * subclass decides how changes reach the views. The getters only return the protected fields that
 * the subclass setters assign. All the static bind and inflate overloads resolve to the
 * layout_badge resource. They use DataBindingUtil's default component when none is given and cast
 * the library's result to this type.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public abstract class LayoutBadgeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout badgeContainer;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView badgeText;

  @Bindable
  protected Drawable mIcon;

  @Bindable
  protected String mText;

  @Bindable
  protected boolean mVisible;

  /**
   * _localFieldCount goes straight to ViewDataBinding and is the number of observable fields the
   * subclass tracks; the three views are stored as given and never reassigned.
   */
  public LayoutBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout badgeContainer, ImageView badgeIcon, TextView badgeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeContainer = badgeContainer;
    this.badgeIcon = badgeIcon;
    this.badgeText = badgeText;
  }

  public abstract void setIcon(@Nullable Drawable icon);

  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setVisible(boolean visible);

  /**
   * Returns the last value given to setVisible, which is false before any call because that is the
   * boolean default.
   */
  public boolean getVisible() {
    return mVisible;
  }

  /**
   * Supplies the default component, so callers that never configured one still get a binding; the
   * two-argument overload does the lookup by layout id.
   */
  public static LayoutBadgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBadgeBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutBadgeBinding)bind(component, view, R.layout.layout_badge);
  }

  @NonNull
  public static LayoutBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutBadgeBinding)inflateInternal(inflater, R.layout.layout_badge, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false, so the root comes back
    // detached and gets no layout params from a parent.
    return (LayoutBadgeBinding)inflateInternal(inflater, R.layout.layout_badge, null, false, component);
  }
}
