/*
 * Abstract data-binding base for the third-party saved card row. It exposes the divider, a
 * container, a validating progress bar and two text views, and holds the bindable item that a
 * concrete subclass binds through setItem. The static inflate and bind overloads resolve the
 * binding for the saved card layout, using the default binding component unless one is passed in.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.ticketlist.ThirdPartySavedCardViewData;

public abstract class FriendSubscriptionSavedCardBinding extends ViewDataBinding {
  @NonNull
  public final View dvDivider;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ProgressBar pbValidating;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvName;

  /**
   * getItem returns this field; because it is protected, subclasses can write it directly.
   */
  @Bindable
  protected ThirdPartySavedCardViewData mItem;

  /**
   * The view arguments are stored as given; the constructor does not check them for null despite
   * the annotations.
   */
  public FriendSubscriptionSavedCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dvDivider, LinearLayout linearLayout3, ProgressBar pbValidating,
      TextView tvCardNumber, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dvDivider = dvDivider;
    this.linearLayout3 = linearLayout3;
    this.pbValidating = pbValidating;
    this.tvCardNumber = tvCardNumber;
    this.tvName = tvName;
  }

  @Nullable
  public ThirdPartySavedCardViewData getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable ThirdPartySavedCardViewData item);

  @NonNull
  public static FriendSubscriptionSavedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is used when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FriendSubscriptionSavedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike plain view binding, attachToRoot is passed straight to inflateInternal, so attaching
    // happens during inflation.
    return ViewDataBinding.<FriendSubscriptionSavedCardBinding>inflateInternal(inflater, R.layout.friend_subscription_saved_card, root, attachToRoot, component);
  }

  @NonNull
  public static FriendSubscriptionSavedCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FriendSubscriptionSavedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned binding's root stands alone until the caller adds
    // it somewhere.
    return ViewDataBinding.<FriendSubscriptionSavedCardBinding>inflateInternal(inflater, R.layout.friend_subscription_saved_card, null, false, component);
  }

  public static FriendSubscriptionSavedCardBinding bind(@NonNull View view) {
    // Unlike the inflate methods, this bind carries no non-null return annotation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FriendSubscriptionSavedCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from
    // friend_subscription_saved_card or the cast fails.
    return (FriendSubscriptionSavedCardBinding)bind(component, view, R.layout.friend_subscription_saved_card);
  }
}
