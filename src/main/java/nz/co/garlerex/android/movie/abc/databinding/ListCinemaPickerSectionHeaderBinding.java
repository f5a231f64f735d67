/*
 * Declares the data-binding contract for a section header whose single view is tvHeader and whose
 * single variable is a nullable title string. Every inflate and bind factory passes this header's
 * layout to the data-binding library and returns what it builds. setTitle is left abstract so the
 * concrete binding can store the value and schedule a rebind.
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

public abstract class ListCinemaPickerSectionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHeader;

  @Bindable
  protected String mTitle;

  public ListCinemaPickerSectionHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHeader = tvHeader;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ListCinemaPickerSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, the default one from DataBindingUtil is used; the deprecated
    // overloads take the component directly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListCinemaPickerSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListCinemaPickerSectionHeaderBinding>inflateInternal(inflater, R.layout.list_cinema_picker_section_header, root, attachToRoot, component);
  }

  @NonNull
  public static ListCinemaPickerSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListCinemaPickerSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListCinemaPickerSectionHeaderBinding>inflateInternal(inflater, R.layout.list_cinema_picker_section_header, null, false, component);
  }

  /**
   * Binds a view already inflated from this header layout instead of inflating a new one.
   */
  public static ListCinemaPickerSectionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListCinemaPickerSectionHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListCinemaPickerSectionHeaderBinding)bind(component, view, R.layout.list_cinema_picker_section_header);
  }
}
