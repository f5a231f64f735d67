/*
 * Abstract data-binding base for the text entry row: it holds the MultilineDoneButtonEditText and
 * the bindable view-model field, while a concrete subclass made through ViewDataBinding writes
 * mViewModel in setViewModel and binds it. All the static inflate and bind methods go through the
 * text_entry_row layout. They use the default binding component unless a deprecated overload is
 * given one.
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
import nz.co.garlerex.android.movie.abc.feature.concessions.MultilineDoneButtonEditText;
import nz.co.garlerex.android.movie.abc.feature.selection.ITextEntryRowViewModel;

public abstract class TextEntryRowBinding extends ViewDataBinding {
  @NonNull
  public final MultilineDoneButtonEditText textEntry;

  /**
   * Only read here, through getViewModel; writing it is the job of the subclass's setViewModel.
   */
  @Bindable
  protected ITextEntryRowViewModel mViewModel;

  public TextEntryRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultilineDoneButtonEditText textEntry) {
    // _localFieldCount is how many observable registration slots the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.textEntry = textEntry;
  }

  public abstract void setViewModel(@Nullable ITextEntryRowViewModel viewModel);

  @Nullable
  public ITextEntryRowViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TextEntryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextEntryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static TextEntryRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextEntryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding made for it, typed as this class.
    return ViewDataBinding.<TextEntryRowBinding>inflateInternal(inflater, R.layout.text_entry_row, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TextEntryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TextEntryRowBinding>inflateInternal(inflater, R.layout.text_entry_row, null, false, component);
  }

  @Deprecated
  public static TextEntryRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id and casts the result to this type.
    return (TextEntryRowBinding)bind(component, view, R.layout.text_entry_row);
  }
}
