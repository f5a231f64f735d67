/*
 * Declares the data-binding surface for one row of the selling-time list: two text views, a
 * guideline, and a single bindable SellingTimeViewData. setViewData is abstract.
 * ConcessionSellingTimeItemBindingImpl implements it and reads the day-of-week and availability
 * strings from the view data during its deferred executeBindings. Instances come from the inflate
 * overloads or from bind on an existing view.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits.SellingTimeViewData;

public abstract class ConcessionSellingTimeItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView availabilityLabel;

  @NonNull
  public final TextView dayOfWeekLabel;

  @NonNull
  public final Guideline guide;

  /**
   * Held as one object rather than two strings, so replacing it marks both row texts for refresh
   * together.
   */
  @Bindable
  protected SellingTimeViewData mViewData;

  /**
   * The views arrive already resolved from the inflated layout. The guideline has no binding
   * expression and is exposed only as a field.
   */
  public ConcessionSellingTimeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView availabilityLabel, TextView dayOfWeekLabel, Guideline guide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availabilityLabel = availabilityLabel;
    this.dayOfWeekLabel = dayOfWeekLabel;
    this.guide = guide;
  }

  /**
   * Implemented in the subclass, which sets a dirty bit and notifies listeners.
   */
  public abstract void setViewData(@Nullable SellingTimeViewData viewData);

  @Nullable
  public SellingTimeViewData getViewData() {
    return mViewData;
  }

  /**
   * Delegates with the default binding component; the deprecated four-argument form inflates
   * R.layout.concession_selling_time_item.
   */
  @NonNull
  public static ConcessionSellingTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConcessionSellingTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConcessionSellingTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConcessionSellingTimeItemBinding>inflateInternal(inflater, R.layout.concession_selling_time_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ConcessionSellingTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConcessionSellingTimeItemBinding>inflateInternal(inflater, R.layout.concession_selling_time_item, null, false, component);
  }

  /**
   * Wraps a row view that was already inflated from this layout instead of creating a new one.
   */
  public static ConcessionSellingTimeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConcessionSellingTimeItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ConcessionSellingTimeItemBinding)bind(component, view, R.layout.concession_selling_time_item);
  }
}
