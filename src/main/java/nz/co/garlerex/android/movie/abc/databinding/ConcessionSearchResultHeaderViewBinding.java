/*
 * Declares the binding for a search result section header, which is a single TextView whose text
 * comes from a ConcessionSearchResultHeaderModel. The subclass sets the model, marks it dirty and
 * writes its main text in the next binding pass. The static inflate and bind methods all resolve
 * to the concession_search_result_header_view layout, using the default component unless one is
 * passed.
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
import nz.co.garlerex.android.movie.abc.feature.concessions.search.ConcessionSearchResultHeaderModel;

public abstract class ConcessionSearchResultHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView listSectionDividerText;

  /**
   * This holds the model last given to setModel. It may be null, which leaves the header text
   * null.
   */
  @Bindable
  protected ConcessionSearchResultHeaderModel mModel;

  /**
   * The subclass passes the one bound view, which is also the root of the layout.
   */
  public ConcessionSearchResultHeaderViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView listSectionDividerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listSectionDividerText = listSectionDividerText;
  }

  /**
   * The subclass defines how a new model is applied; the getter only returns the stored model.
   */
  public abstract void setModel(@Nullable ConcessionSearchResultHeaderModel model);

  @Nullable
  public ConcessionSearchResultHeaderModel getModel() {
    return mModel;
  }

  /**
   * Passing attachToRoot as true adds the header to root, while false uses root only for layout
   * parameters.
   */
  @NonNull
  public static ConcessionSearchResultHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConcessionSearchResultHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ConcessionSearchResultHeaderViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.concession_search_result_header_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ConcessionSearchResultHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConcessionSearchResultHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ConcessionSearchResultHeaderViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.concession_search_result_header_view, null, false, bindingComponent);
  }

  /**
   * This wraps a view that is already inflated from this layout, instead of inflating a new one.
   */
  public static ConcessionSearchResultHeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConcessionSearchResultHeaderViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ConcessionSearchResultHeaderViewBinding)bind(bindingComponent, view, R.layout.concession_search_result_header_view);
  }
}
