/*
 * Gives typed access to the views of the seat-selection layout: an included badge with its own
 * binding, a LinearLayout message container, a ProgressBar with a processing TextView, and a
 * FrameLayout named fragmentWizardSeatSelectSeatFragmentContainer. It declares no bindable
 * variables, so it only locates views. Callers inflate or bind through the static factories and
 * then work with the views directly.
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

public abstract class FragmentWizardSeatSelectBinding extends ViewDataBinding {
  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.LayoutBadgeBinding badge;

  @NonNull
  public final android.widget.LinearLayout fragmentWizardSeatSelectMessageContainer;

  @NonNull
  public final android.widget.ProgressBar fragmentWizardSeatSelectProcessingProgress;

  @NonNull
  public final android.widget.TextView fragmentWizardSeatSelectProcessingText;

  @NonNull
  public final android.widget.FrameLayout fragmentWizardSeatSelectSeatFragmentContainer;

  /**
   * The included badge binding is created while the parent tree is mapped and arrives here
   * complete, along with the four views, none of which may be null.
   */
  protected FragmentWizardSeatSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, nz.co.garlerex.android.movie.abc.databinding.LayoutBadgeBinding badge, android.widget.LinearLayout fragmentWizardSeatSelectMessageContainer, android.widget.ProgressBar fragmentWizardSeatSelectProcessingProgress, android.widget.TextView fragmentWizardSeatSelectProcessingText, android.widget.FrameLayout fragmentWizardSeatSelectSeatFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.fragmentWizardSeatSelectMessageContainer = fragmentWizardSeatSelectMessageContainer;
    this.fragmentWizardSeatSelectProcessingProgress = fragmentWizardSeatSelectProcessingProgress;
    this.fragmentWizardSeatSelectProcessingText = fragmentWizardSeatSelectProcessingText;
    this.fragmentWizardSeatSelectSeatFragmentContainer = fragmentWizardSeatSelectSeatFragmentContainer;
  }

  @NonNull
  public static FragmentWizardSeatSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload supplies the default component; use it rather than the deprecated overload
    // below unless a specific DataBindingComponent is needed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWizardSeatSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_wizard_seat_select for root and attaches it only when attachToRoot is
    // true; attaching is not possible when root is null.
    return ViewDataBinding.<FragmentWizardSeatSelectBinding>inflateInternal(inflater, R.layout.fragment_wizard_seat_select, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWizardSeatSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWizardSeatSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root view to
    // a container.
    return ViewDataBinding.<FragmentWizardSeatSelectBinding>inflateInternal(inflater, R.layout.fragment_wizard_seat_select, null, false, component);
  }

  public static FragmentWizardSeatSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWizardSeatSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from fragment_wizard_seat_select; otherwise the
    // lookup keyed by that layout id does not yield this type.
    return (FragmentWizardSeatSelectBinding)bind(component, view, R.layout.fragment_wizard_seat_select);
  }
}
