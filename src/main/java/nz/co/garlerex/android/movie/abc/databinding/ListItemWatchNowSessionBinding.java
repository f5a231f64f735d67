/*
 * Declares the data-binding holder for a watch-now session item: an image, a card and a nested
 * badge binding, plus a bindable session variable. Every inflate and bind overload ends in the
 * ViewDataBinding helpers with this layout's id. The no-component overloads fill in
 * DataBindingUtil's default component. Subclasses implement setSession, and getSession returns
 * whatever value was stored in mSession.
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

public abstract class ListItemWatchNowSessionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView filmImage;

  @NonNull
  public final androidx.cardview.widget.CardView watchnowSessionCard;

  /**
   * This is a nested binding object, not a view, so the time text is reached through its own
   * fields.
   */
  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.LayoutBadgeBinding watchnowSessionTime;

  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.homepage.WatchNowSession mSession;

  protected ListItemWatchNowSessionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView filmImage, androidx.cardview.widget.CardView watchnowSessionCard, nz.co.garlerex.android.movie.abc.databinding.LayoutBadgeBinding watchnowSessionTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filmImage = filmImage;
    this.watchnowSessionCard = watchnowSessionCard;
    this.watchnowSessionTime = watchnowSessionTime;
  }

  public abstract void setSession(@Nullable nz.co.garlerex.android.movie.abc.feature.homepage.WatchNowSession session);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.homepage.WatchNowSession getSession() {
    return mSession;
  }

  @NonNull
  public static ListItemWatchNowSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing DataBindingUtil.getDefaultComponent() keeps this overload's behaviour identical to
    // the deprecated one when no custom component has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemWatchNowSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemWatchNowSessionBinding>inflateInternal(inflater, R.layout.list_item_watch_now_session, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemWatchNowSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemWatchNowSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent with attach false gives a detached root; the caller must add it to a
    // parent itself.
    return ViewDataBinding.<ListItemWatchNowSessionBinding>inflateInternal(inflater, R.layout.list_item_watch_now_session, null, false, component);
  }

  public static ListItemWatchNowSessionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemWatchNowSessionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from list_item_watch_now_session; binding a
    // view from another layout fails.
    return (ListItemWatchNowSessionBinding)bind(component, view, R.layout.list_item_watch_now_session);
  }
}
