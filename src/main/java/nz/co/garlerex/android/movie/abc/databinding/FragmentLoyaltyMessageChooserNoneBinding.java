/*
 * Gives a fragment typed handles on every view of the fragment_loyalty_message_chooser_none
 * layout, including an included action bar binding and a reply button paired with a progress bar.
 * All static factories funnel into ViewDataBinding, which inflates or maps the layout and builds a
 * concrete subclass; this class only stores the views that subclass passes up. No bindable
 * variable is declared, so callers set text, visibility and listeners on the public fields
 * directly.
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

public abstract class FragmentLoyaltyMessageChooserNoneBinding extends ViewDataBinding {
  /**
   * An included layout, so this is a nested binding rather than a plain view; its own views are
   * reached through that binding's fields.
   */
  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding actionBar;

  @NonNull
  public final android.widget.Button actionButton;

  @NonNull
  public final android.view.View buttonSeparator;

  @NonNull
  public final nz.co.garlerex.android.movie.abc.ui.fragments.components.FilmTicketDetailView filmTicketDetail;

  @NonNull
  public final android.widget.FrameLayout fragmentLoyaltyMessageChooserNoneCarousel;

  @NonNull
  public final android.widget.TextView fragmentLoyaltyMessageChooserNoneMessageDateReceived;

  @NonNull
  public final android.widget.TextView fragmentLoyaltyMessageChooserNoneMessageTitle;

  @NonNull
  public final android.widget.TextView questionText;

  @NonNull
  public final android.widget.Button replyButton;

  @NonNull
  public final android.widget.ProgressBar replySpinner;

  /**
   * Called only by a subclass with the views already located; _localFieldCount is handed to
   * ViewDataBinding as the number of observable slots the subclass may register.
   */
  protected FragmentLoyaltyMessageChooserNoneBinding(Object _bindingComponent, View _root, int _localFieldCount, nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding actionBar, android.widget.Button actionButton, android.view.View buttonSeparator, nz.co.garlerex.android.movie.abc.ui.fragments.components.FilmTicketDetailView filmTicketDetail, android.widget.FrameLayout fragmentLoyaltyMessageChooserNoneCarousel, android.widget.TextView fragmentLoyaltyMessageChooserNoneMessageDateReceived, android.widget.TextView fragmentLoyaltyMessageChooserNoneMessageTitle, android.widget.TextView questionText, android.widget.Button replyButton, android.widget.ProgressBar replySpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.actionButton = actionButton;
    this.buttonSeparator = buttonSeparator;
    this.filmTicketDetail = filmTicketDetail;
    this.fragmentLoyaltyMessageChooserNoneCarousel = fragmentLoyaltyMessageChooserNoneCarousel;
    this.fragmentLoyaltyMessageChooserNoneMessageDateReceived = fragmentLoyaltyMessageChooserNoneMessageDateReceived;
    this.fragmentLoyaltyMessageChooserNoneMessageTitle = fragmentLoyaltyMessageChooserNoneMessageTitle;
    this.questionText = questionText;
    this.replyButton = replyButton;
    this.replySpinner = replySpinner;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false the parent only supplies layout
   * parameters and the caller must add the returned root itself.
   */
  @NonNull
  public static FragmentLoyaltyMessageChooserNoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoyaltyMessageChooserNoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoyaltyMessageChooserNoneBinding>inflateInternal(inflater, R.layout.fragment_loyalty_message_chooser_none, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the returned root is detached until a caller
   * adds it somewhere.
   */
  @NonNull
  public static FragmentLoyaltyMessageChooserNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoyaltyMessageChooserNoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoyaltyMessageChooserNoneBinding>inflateInternal(inflater, R.layout.fragment_loyalty_message_chooser_none, null, false, component);
  }

  /**
   * Wraps an already inflated root of this layout instead of inflating a new one.
   */
  public static FragmentLoyaltyMessageChooserNoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoyaltyMessageChooserNoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed here selects this layout's binding class.
    return (FragmentLoyaltyMessageChooserNoneBinding)bind(component, view, R.layout.fragment_loyalty_message_chooser_none);
  }
}
