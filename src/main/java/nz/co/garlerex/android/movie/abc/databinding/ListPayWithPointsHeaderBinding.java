/*
 * Holds the views of the pay-with-points list header, which has only one TextView and no bindable
 * variables. The inflate overloads end in ViewDataBinding.inflateInternal with this layout's id.
 * The bind overloads re-wrap an already inflated view. The overloads without a component use
 * DataBindingUtil's default one.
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

public abstract class ListPayWithPointsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvHeader;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, which sizes its tracking of observable
   * fields from it.
   */
  protected ListPayWithPointsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHeader = tvHeader;
  }

  @NonNull
  public static ListPayWithPointsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListPayWithPointsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root, so root must be non-null.
    return ViewDataBinding.<ListPayWithPointsHeaderBinding>inflateInternal(inflater, R.layout.list_pay_with_points_header, root, attachToRoot, component);
  }

  @NonNull
  public static ListPayWithPointsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListPayWithPointsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This overload never attaches: it uses a null parent and false, so the returned root has no
    // parent.
    return ViewDataBinding.<ListPayWithPointsHeaderBinding>inflateInternal(inflater, R.layout.list_pay_with_points_header, null, false, component);
  }

  public static ListPayWithPointsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListPayWithPointsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view whose layout is list_pay_with_points_header.
    return (ListPayWithPointsHeaderBinding)bind(component, view, R.layout.list_pay_with_points_header);
  }
}
