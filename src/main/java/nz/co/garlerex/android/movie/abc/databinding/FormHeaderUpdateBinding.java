/*
 * Abstract data binding for the form_header_update layout, exposing a title TextView and a
 * description TextView and holding a HeadingFormElement as the bound view model. Overloads without
 * a component use DataBindingUtil's default component and delegate to the component-taking
 * versions. Those versions inflate R.layout.form_header_update or bind an existing view through
 * ViewDataBinding. A subclass supplies setViewModel.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.HeadingFormElement;

public abstract class FormHeaderUpdateBinding extends ViewDataBinding {
  @NonNull
  public final TextView formDescription;

  @NonNull
  public final TextView formTitle;

  @Bindable
  protected HeadingFormElement mViewModel;

  /**
   * _localFieldCount is how many observable slots the base class tracks for this binding.
   */
  public FormHeaderUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView formDescription, TextView formTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formDescription = formDescription;
    this.formTitle = formTitle;
  }

  public abstract void setViewModel(@Nullable HeadingFormElement viewModel);

  @Nullable
  public HeadingFormElement getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FormHeaderUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the root and the attachToRoot flag pass through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FormHeaderUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormHeaderUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FormHeaderUpdateBinding>inflateInternal(inflater, R.layout.form_header_update, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FormHeaderUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FormHeaderUpdateBinding>inflateInternal(inflater, R.layout.form_header_update, root, attachToRoot, component);
  }

  public static FormHeaderUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormHeaderUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view against layout form_header_update and casts the result to
    // this type.
    return (FormHeaderUpdateBinding)bind(component, view, R.layout.form_header_update);
  }
}
