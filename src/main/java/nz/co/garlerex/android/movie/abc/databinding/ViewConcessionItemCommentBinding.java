/*
 * Declares the typed holder for a concession comment layout, with one multi-line edit text and a
 * concession delivery view model variable. Each static inflate and bind overload passes this
 * layout's resource to the data binding library and casts the result back to this type. When no
 * binding component is given, the overload uses the default one. The concrete subclass supplies
 * setViewModel and the actual view updates.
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
import nz.co.garlerex.android.movie.abc.feature.concessions.MultilineDoneButtonEditText;
import nz.co.garlerex.android.movie.abc.feature.concessions.base.IConcessionDeliveryViewModel;

public abstract class ViewConcessionItemCommentBinding extends ViewDataBinding {
  @NonNull
  public final MultilineDoneButtonEditText viewConcessionItemCommentEditText;

  /**
   * Written only by the subclass's setViewModel and read by getViewModel and the bind pass; null
   * means no view model has been set.
   */
  @Bindable
  protected IConcessionDeliveryViewModel mViewModel;

  /**
   * localFieldCount goes straight to the library, which uses it to size its tracking of observable
   * fields.
   */
  public ViewConcessionItemCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MultilineDoneButtonEditText viewConcessionItemCommentEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewConcessionItemCommentEditText = viewConcessionItemCommentEditText;
  }

  public abstract void setViewModel(@Nullable IConcessionDeliveryViewModel viewModel);

  @Nullable
  public IConcessionDeliveryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewConcessionItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewConcessionItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewConcessionItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is passed, so the inflated view is never attached here.
    return (ViewConcessionItemCommentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_concession_item_comment, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewConcessionItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewConcessionItemCommentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_concession_item_comment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewConcessionItemCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewConcessionItemCommentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must already be inflated from this layout, because the library resolves the binding
    // class by the layout resource.
    return (ViewConcessionItemCommentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.view_concession_item_comment);
  }
}
