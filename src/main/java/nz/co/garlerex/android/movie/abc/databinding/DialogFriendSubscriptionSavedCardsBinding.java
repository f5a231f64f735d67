/*
 * Holds typed references to the four views of the dialog_friend_subscription_saved_cards layout
 * and offers static factories that either inflate that layout or wrap a view that already exists.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with this same layout id, so the
 * data binding runtime chooses the concrete object that comes back. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent(). No view model or variable is declared,
 * so callers reach the views only through the public final fields.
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

public abstract class DialogFriendSubscriptionSavedCardsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgClose;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSavedCards;

  @NonNull
  public final android.widget.TextView tvTicketName;

  @NonNull
  public final android.view.View view2;

  /**
   * Each field is assigned once here and never again, so it stays tied to the view that the
   * runtime found in this one inflated hierarchy.
   */
  protected DialogFriendSubscriptionSavedCardsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imgClose, androidx.recyclerview.widget.RecyclerView rvSavedCards, android.widget.TextView tvTicketName, android.view.View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.rvSavedCards = rvSavedCards;
    this.tvTicketName = tvTicketName;
    this.view2 = view2;
  }

  /**
   * The returned binding wraps a newly inflated layout. With attachToRoot true, the given root
   * also becomes the parent of that layout, as LayoutInflater does.
   */
  @NonNull
  public static DialogFriendSubscriptionSavedCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFriendSubscriptionSavedCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFriendSubscriptionSavedCardsBinding>inflateInternal(inflater, R.layout.dialog_friend_subscription_saved_cards, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFriendSubscriptionSavedCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFriendSubscriptionSavedCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is null and attach is false, so the view comes back detached and the caller must
    // add it to a parent.
    return ViewDataBinding.<DialogFriendSubscriptionSavedCardsBinding>inflateInternal(inflater, R.layout.dialog_friend_subscription_saved_cards, null, false, component);
  }

  public static DialogFriendSubscriptionSavedCardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFriendSubscriptionSavedCardsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the runtime can match the view to this layout. The cast only
    // holds for a view inflated from dialog_friend_subscription_saved_cards.
    return (DialogFriendSubscriptionSavedCardsBinding)bind(component, view, R.layout.dialog_friend_subscription_saved_cards);
  }
}
