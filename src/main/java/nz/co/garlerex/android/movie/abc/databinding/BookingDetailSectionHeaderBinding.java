/*
 * Binding type for the section-header layout, with one title TextView and an
 * ISectionHeadingRowViewModel. Static inflate and bind helpers create or attach instances for
 * R.layout.booking_detail_section_header. The simple overloads fill in DataBindingUtil's default
 * component before delegating. The concrete subclass implements setViewModel and observes the
 * title.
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

public abstract class BookingDetailSectionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView title;

  /**
   * Set through the concrete setViewModel and returned by getViewModel; null until set.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.selection.ISectionHeadingRowViewModel mViewModel;

  /**
   * The local field count passed here sizes the observable slots; the concrete class reserves one
   * for the title.
   */
  protected BookingDetailSectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.selection.ISectionHeadingRowViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.selection.ISectionHeadingRowViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BookingDetailSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingDetailSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the header layout by id and returns its binding; with attachToRoot
    // false, root only supplies layout parameters.
    return ViewDataBinding.<BookingDetailSectionHeaderBinding>inflateInternal(inflater, R.layout.booking_detail_section_header, root, attachToRoot, component);
  }

  @NonNull
  public static BookingDetailSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingDetailSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the caller attaches the returned root itself.
    return ViewDataBinding.<BookingDetailSectionHeaderBinding>inflateInternal(inflater, R.layout.booking_detail_section_header, null, false, component);
  }

  public static BookingDetailSectionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookingDetailSectionHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a section-header layout.
    return (BookingDetailSectionHeaderBinding)bind(component, view, R.layout.booking_detail_section_header);
  }
}
