/*
 * Gives typed access to the activity_feedback layout's views and its FeedbackViewModel variable.
 * The views are a toolbar and a scroll view around a main content column with a form. The form
 * holds two text input layouts with edit texts, a spinner with an error text, a submit button with
 * a progress bar, and three text views labelled by device and version names. The inflate overloads
 * build the layout and the bind overloads wrap a view already inflated from it; the short ones
 * defer to deprecated twins carrying DataBindingUtil's default component. The concrete binding
 * implements setViewModel and passes every view to the constructor.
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

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView androidVersion;

  @NonNull
  public final android.widget.TextView appVersion;

  @NonNull
  public final android.widget.TextView deviceModel;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText editTextEmail;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText editTextMessage;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout emailInputLayout;

  @NonNull
  public final android.widget.LinearLayout feedbackForm;

  @NonNull
  public final android.widget.TextView feedbackOptionError;

  @NonNull
  public final android.widget.Spinner feedbackOptionSpinner;

  @NonNull
  public final android.widget.LinearLayout mainContent;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout messageInputLayout;

  @NonNull
  public final android.widget.ScrollView scrollView;

  @NonNull
  public final android.widget.Button submitButton;

  @NonNull
  public final android.widget.ProgressBar submitProgress;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Marked Bindable so the layout's expressions can read it; it holds whatever setViewModel last
   * stored, and is null until then.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.feedback.FeedbackViewModel mViewModel;

  /**
   * The views arrive in alphabetical order of their field names, from androidVersion to toolbar;
   * any caller must keep that order, since several share a type.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView androidVersion, android.widget.TextView appVersion, android.widget.TextView deviceModel, com.google.android.material.textfield.TextInputEditText editTextEmail, com.google.android.material.textfield.TextInputEditText editTextMessage, com.google.android.material.textfield.TextInputLayout emailInputLayout, android.widget.LinearLayout feedbackForm, android.widget.TextView feedbackOptionError, android.widget.Spinner feedbackOptionSpinner, android.widget.LinearLayout mainContent, com.google.android.material.textfield.TextInputLayout messageInputLayout, android.widget.ScrollView scrollView, android.widget.Button submitButton, android.widget.ProgressBar submitProgress, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.androidVersion = androidVersion;
    this.appVersion = appVersion;
    this.deviceModel = deviceModel;
    this.editTextEmail = editTextEmail;
    this.editTextMessage = editTextMessage;
    this.emailInputLayout = emailInputLayout;
    this.feedbackForm = feedbackForm;
    this.feedbackOptionError = feedbackOptionError;
    this.feedbackOptionSpinner = feedbackOptionSpinner;
    this.mainContent = mainContent;
    this.messageInputLayout = messageInputLayout;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
    this.submitProgress = submitProgress;
    this.toolbar = toolbar;
  }

  /**
   * Stores the model for the layout's expressions to read; a null model leaves expressions that
   * depend on it with their default values.
   */
  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.feedback.FeedbackViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.feedback.FeedbackViewModel getViewModel() {
    // Returns null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks activity_feedback's binding; attachToRoot decides whether the tree is
    // added to root or only measured against it.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the returned root is detached and must be added by the
    // caller.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_feedback layout; bind finds its binding by that
    // layout id, so the cast holds.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
