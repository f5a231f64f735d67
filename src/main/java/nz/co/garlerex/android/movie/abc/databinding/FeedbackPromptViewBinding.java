/*
 * Gives typed access to the feedback prompt layout: it exposes the two buttons and the view
 * flipper and holds the FeedbackPromptViewModel the layout binds against. A concrete subclass
 * provides setViewModel and the actual view updates. Instances come from inflating
 * feedback_prompt_view through the inflate overloads or from bind on a view already inflated from
 * it. The overloads without a component pass the default data binding component to the component
 * forms.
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

public abstract class FeedbackPromptViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button negativeButton;

  @NonNull
  public final android.widget.Button positiveButton;

  @NonNull
  public final android.widget.ViewFlipper viewFlipper;

  /**
   * The current view model. It is null until setViewModel runs, and getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.feedback.FeedbackPromptViewModel mViewModel;

  /**
   * The three views are resolved by the subclass from the mapped layout and handed in here. The
   * public fields are final, so each keeps referring to the same view for the life of the binding.
   */
  protected FeedbackPromptViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button negativeButton, android.widget.Button positiveButton, android.widget.ViewFlipper viewFlipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.viewFlipper = viewFlipper;
  }

  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.feedback.FeedbackPromptViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.feedback.FeedbackPromptViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FeedbackPromptViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackPromptViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id ties the result to feedback_prompt_view. attachToRoot adds the
    // inflated view to root, which must then be non-null.
    return ViewDataBinding.<FeedbackPromptViewBinding>inflateInternal(inflater, R.layout.feedback_prompt_view, root, attachToRoot, component);
  }

  @NonNull
  public static FeedbackPromptViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackPromptViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the root view is returned detached and the caller places it in
    // a container.
    return ViewDataBinding.<FeedbackPromptViewBinding>inflateInternal(inflater, R.layout.feedback_prompt_view, null, false, component);
  }

  public static FeedbackPromptViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackPromptViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from feedback_prompt_view, the layout id passed to
    // the lookup.
    return (FeedbackPromptViewBinding)bind(component, view, R.layout.feedback_prompt_view);
  }
}
