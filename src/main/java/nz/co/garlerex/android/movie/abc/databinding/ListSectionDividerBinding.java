/*
 * Declares the abstract binding for the list_section_divider layout: one TextView plus a bindable
 * title string that subclasses push into that view. The static inflate and bind overloads that
 * take no component fall back to DataBindingUtil's default component. They then delegate to the
 * deprecated overloads, which call the ViewDataBinding helpers with R.layout.list_section_divider
 * to build the concrete binding.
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

public abstract class ListSectionDividerBinding extends ViewDataBinding {
  @NonNull
  public final TextView listSectionDividerText;

  /**
   * Written by the subclass's setTitle; getTitle only reads it, so it stays null until a title is
   * set.
   */
  @Bindable
  protected String mTitle;

  public ListSectionDividerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView listSectionDividerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listSectionDividerText = listSectionDividerText;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ListSectionDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListSectionDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflater adds the new view to root; otherwise root only
    // supplies the layout params.
    return ViewDataBinding.<ListSectionDividerBinding>inflateInternal(inflater, R.layout.list_section_divider, root, attachToRoot, component);
  }

  @NonNull
  public static ListSectionDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListSectionDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is neither attached nor given layout
    // params from a parent.
    return ViewDataBinding.<ListSectionDividerBinding>inflateInternal(inflater, R.layout.list_section_divider, null, false, component);
  }

  public static ListSectionDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListSectionDividerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the list_section_divider layout on this view and casts it to this
    // type.
    return (ListSectionDividerBinding)bind(component, view, R.layout.list_section_divider);
  }
}
