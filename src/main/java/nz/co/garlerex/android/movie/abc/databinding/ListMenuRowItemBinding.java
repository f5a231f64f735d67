/*
 * Declares the typed view fields and the bindable entryText property for the menu row layout, and
 * leaves setEntryText abstract for the implementing class. Every static inflate and bind method
 * funnels into ViewDataBinding's inflateInternal or bind with the layout id list_menu_row_item.
 * DataBindingUtil's default component is supplied whenever the caller passes none.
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

public abstract class ListMenuRowItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView listMenuRowItemTitle;

  @NonNull
  public final View menuSelected;

  /**
   * Written by setEntryText in the subclass, which also schedules a rebind; getEntryText returns
   * it as stored.
   */
  @Bindable
  protected String mEntryText;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
   * implementation passes 0.
   */
  public ListMenuRowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView listMenuRowItemTitle, View menuSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listMenuRowItemTitle = listMenuRowItemTitle;
    this.menuSelected = menuSelected;
  }

  public abstract void setEntryText(@Nullable String entryText);

  @Nullable
  public String getEntryText() {
    return mEntryText;
  }

  @NonNull
  public static ListMenuRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListMenuRowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attaching, the root view gets no layout params from a parent.
    return ViewDataBinding.<ListMenuRowItemBinding>inflateInternal(inflater, R.layout.list_menu_row_item, null, false, component);
  }

  @NonNull
  public static ListMenuRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListMenuRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListMenuRowItemBinding>inflateInternal(inflater, R.layout.list_menu_row_item, root, attachToRoot, component);
  }

  public static ListMenuRowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListMenuRowItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to this binding type.
    return (ListMenuRowItemBinding)bind(component, view, R.layout.list_menu_row_item);
  }
}
