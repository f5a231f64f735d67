/*
 * Declares the binding for the section_heading_row layout: one title TextView plus a bindable
 * ISectionHeadingRowViewModel. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which builds the SectionHeadingRowBindingImpl subclass. That subclass
 * implements setViewModel and fills the title from the view model. getViewModel returns whatever
 * was last set, which may be null.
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

public abstract class SectionHeadingRowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView title;

  /**
   * Only the subclass setter writes this field, and the title text is derived from it on each
   * rebind.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.selection.ISectionHeadingRowViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; for this layout it
   * is one, the view model's title.
   */
  protected SectionHeadingRowBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.selection.ISectionHeadingRowViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.selection.ISectionHeadingRowViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SectionHeadingRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionHeadingRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take an explicit binding component in place of DataBindingUtil's
    // default.
    return ViewDataBinding.<SectionHeadingRowBinding>inflateInternal(inflater, R.layout.section_heading_row, root, attachToRoot, component);
  }

  @NonNull
  public static SectionHeadingRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionHeadingRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SectionHeadingRowBinding>inflateInternal(inflater, R.layout.section_heading_row, null, false, component);
  }

  public static SectionHeadingRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionHeadingRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from section_heading_row; the cast assumes
    // the view came from that layout.
    return (SectionHeadingRowBinding)bind(component, view, R.layout.section_heading_row);
  }
}
