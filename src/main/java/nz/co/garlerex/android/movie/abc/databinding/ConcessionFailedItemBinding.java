/*
 * Declares the data-binding holder for one failed concession row: two TextViews and a bindable
 * ConcessionFailedViewData. Every static inflate and bind method delegates to ViewDataBinding with
 * the row layout id. The overloads without a component pass DataBindingUtil's default component.
 * The view data is changed only through the abstract setViewData, whose concrete form records the
 * value and schedules the texts to be rebound.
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

public abstract class ConcessionFailedItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView itemName;

  @NonNull
  public final android.widget.TextView itemReason;

  /**
   * Holds whatever setViewData last received. Null is allowed, and getViewData returns the value
   * unchanged.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits.ConcessionFailedViewData mViewData;

  protected ConcessionFailedItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView itemName, android.widget.TextView itemReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemName = itemName;
    this.itemReason = itemReason;
  }

  /**
   * ConcessionFailedItemBindingImpl stores the value in mViewData and requests a rebind, so
   * getViewData and the shown text come from the same object.
   */
  public abstract void setViewData(@Nullable nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits.ConcessionFailedViewData viewData);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits.ConcessionFailedViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static ConcessionFailedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConcessionFailedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the row layout and returns its binding. When attachToRoot is true
    // the row is also added to root; otherwise root, if given, only supplies layout parameters.
    return ViewDataBinding.<ConcessionFailedItemBinding>inflateInternal(inflater, R.layout.concession_failed_item, root, attachToRoot, component);
  }

  @NonNull
  public static ConcessionFailedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConcessionFailedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, for callers that place the row themselves.
    return ViewDataBinding.<ConcessionFailedItemBinding>inflateInternal(inflater, R.layout.concession_failed_item, null, false, component);
  }

  public static ConcessionFailedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConcessionFailedItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind returns the binding for this layout id. The cast assumes the
    // view came from the concession failed item layout.
    return (ConcessionFailedItemBinding)bind(component, view, R.layout.concession_failed_item);
  }
}
