/*
 * Declares the data-binding contract for the concession popup footer: a commit button, a progress
 * bar and a nested LayoutTotalBinding, plus one bindable view model of type
 * IConcessionFooterViewModel. The setter is abstract, so the subclass assigns mViewModel and
 * decides how it drives the views, while getViewModel only returns the stored value. Every bind
 * and inflate overload ends in the library's bind or inflateInternal with the
 * layout_concession_popup_total resource. They use DataBindingUtil's default component when none
 * is passed.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.concessions.base.IConcessionFooterViewModel;

public abstract class LayoutConcessionPopupTotalBinding extends ViewDataBinding {
  @NonNull
  public final Button commitButton;

  /**
   * Holds the binding of an included layout rather than a view, so the views inside it are reached
   * through this object.
   */
  @NonNull
  public final LayoutTotalBinding layoutTotal;

  @NonNull
  public final ProgressBar progressBar;

  @Bindable
  protected IConcessionFooterViewModel mViewModel;

  public LayoutConcessionPopupTotalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button commitButton, LayoutTotalBinding layoutTotal,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitButton = commitButton;
    this.layoutTotal = layoutTotal;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable IConcessionFooterViewModel viewModel);

  @Nullable
  public IConcessionFooterViewModel getViewModel() {
    // Returns null until setViewModel has been called with a value.
    return mViewModel;
  }

  public static LayoutConcessionPopupTotalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutConcessionPopupTotalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that the library's binding for this layout id is of this type.
    return (LayoutConcessionPopupTotalBinding)bind(component, view, R.layout.layout_concession_popup_total);
  }

  @NonNull
  public static LayoutConcessionPopupTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutConcessionPopupTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutConcessionPopupTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutConcessionPopupTotalBinding)inflateInternal(inflater, R.layout.layout_concession_popup_total, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutConcessionPopupTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root comes back detached and gets no layout params from a
    // parent.
    return (LayoutConcessionPopupTotalBinding)inflateInternal(inflater, R.layout.layout_concession_popup_total, null, false, component);
  }
}
