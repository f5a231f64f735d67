/*
 * Declares the typed views of fragment_get_help and the GetHelpViewModel slot that the layout's
 * expressions read. The work of copying model values into the views and sending clicks back to the
 * model lives in FragmentGetHelpBindingImpl. Callers inflate or bind first and then call
 * setViewModel. Until a model is set, the views are bound with null text and false flags.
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

public abstract class FragmentGetHelpBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button confirmButton;

  @NonNull
  public final android.widget.Button dismissButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView helpMethods;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText inputComments;

  @NonNull
  public final android.widget.TextView message;

  @NonNull
  public final android.widget.TextView ongoingDescription;

  @NonNull
  public final android.widget.TextView ongoingTitle;

  @NonNull
  public final android.widget.Button submitButton;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.ImageView titleIcon;

  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.gethelp.GetHelpViewModel mViewModel;

  /**
   * The last three parameters are title, titleIcon and submitButton, which differs from the field
   * order. FragmentGetHelpBindingImpl casts its bindings array in this parameter order, so
   * reordering here means changing those casts as well.
   */
  protected FragmentGetHelpBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button confirmButton, android.widget.Button dismissButton, androidx.recyclerview.widget.RecyclerView helpMethods, com.google.android.material.textfield.TextInputEditText inputComments, android.widget.TextView message, android.widget.TextView ongoingDescription, android.widget.TextView ongoingTitle, android.widget.TextView title, android.widget.ImageView titleIcon, android.widget.Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.dismissButton = dismissButton;
    this.helpMethods = helpMethods;
    this.inputComments = inputComments;
    this.message = message;
    this.ongoingDescription = ongoingDescription;
    this.ongoingTitle = ongoingTitle;
    this.title = title;
    this.titleIcon = titleIcon;
    this.submitButton = submitButton;
  }

  /**
   * The implementation registers the model for change tracking, stores it, marks the binding dirty
   * and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.gethelp.GetHelpViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.gethelp.GetHelpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGetHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGetHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that accepts a chosen component; the public root-taking overload routes
    // through here.
    return ViewDataBinding.<FragmentGetHelpBinding>inflateInternal(inflater, R.layout.fragment_get_help, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGetHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGetHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent gives a detached root view that has no parent layout params.
    return ViewDataBinding.<FragmentGetHelpBinding>inflateInternal(inflater, R.layout.fragment_get_help, null, false, component);
  }

  public static FragmentGetHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGetHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for views inflated from fragment_get_help.
    return (FragmentGetHelpBinding)bind(component, view, R.layout.fragment_get_help);
  }
}
