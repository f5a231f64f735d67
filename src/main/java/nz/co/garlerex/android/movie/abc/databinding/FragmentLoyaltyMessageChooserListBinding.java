/*
 * Binds the fragment_loyalty_message_chooser_list layout to typed fields: an included action bar,
 * a title-and-date header made of two TextViews in a LinearLayout, a ListView of responses, and a
 * reply button with a progress bar next to it. Callers either inflate the layout through the
 * factories or wrap existing views with bind. Every overload resolves to the same layout id, so
 * class and layout must stay matched.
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

public abstract class FragmentLoyaltyMessageChooserListBinding extends ViewDataBinding {
  /**
   * A nested binding, so its child views are reached through this field rather than declared here.
   */
  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding actionBar;

  @NonNull
  public final android.widget.TextView fragmentLoyaltyMessageChooserListMessageDateReceived;

  @NonNull
  public final android.widget.TextView fragmentLoyaltyMessageChooserListMessageTitle;

  /**
   * The container holding the title and received-date TextViews; hiding or moving the header goes
   * through this view.
   */
  @NonNull
  public final android.widget.LinearLayout fragmentLoyaltyMessageChooserListMessageTitleAndDate;

  @NonNull
  public final android.widget.Button replyButton;

  /**
   * A view separate from replyButton. Switching between the two, for example while a reply is in
   * progress, is left to the caller.
   */
  @NonNull
  public final android.widget.ProgressBar replySpinner;

  @NonNull
  public final android.widget.ListView responseList;

  /**
   * Views must be passed in parameter order, the action bar first and responseList last.
   */
  protected FragmentLoyaltyMessageChooserListBinding(Object _bindingComponent, View _root, int _localFieldCount, nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding actionBar, android.widget.TextView fragmentLoyaltyMessageChooserListMessageDateReceived, android.widget.TextView fragmentLoyaltyMessageChooserListMessageTitle, android.widget.LinearLayout fragmentLoyaltyMessageChooserListMessageTitleAndDate, android.widget.Button replyButton, android.widget.ProgressBar replySpinner, android.widget.ListView responseList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.fragmentLoyaltyMessageChooserListMessageDateReceived = fragmentLoyaltyMessageChooserListMessageDateReceived;
    this.fragmentLoyaltyMessageChooserListMessageTitle = fragmentLoyaltyMessageChooserListMessageTitle;
    this.fragmentLoyaltyMessageChooserListMessageTitleAndDate = fragmentLoyaltyMessageChooserListMessageTitleAndDate;
    this.replyButton = replyButton;
    this.replySpinner = replySpinner;
    this.responseList = responseList;
  }

  @NonNull
  public static FragmentLoyaltyMessageChooserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root supplies layout params even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoyaltyMessageChooserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload taking an explicit component; the root-taking public overload routes
    // through here.
    return ViewDataBinding.<FragmentLoyaltyMessageChooserListBinding>inflateInternal(inflater, R.layout.fragment_loyalty_message_chooser_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoyaltyMessageChooserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoyaltyMessageChooserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent gives a detached root with no parent layout params.
    return ViewDataBinding.<FragmentLoyaltyMessageChooserListBinding>inflateInternal(inflater, R.layout.fragment_loyalty_message_chooser_list, null, false, component);
  }

  public static FragmentLoyaltyMessageChooserListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoyaltyMessageChooserListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_loyalty_message_chooser_list.
    return (FragmentLoyaltyMessageChooserListBinding)bind(component, view, R.layout.fragment_loyalty_message_chooser_list);
  }
}
