/*
 * Base type for the cinema picker screen binding. It holds final references to the layout's
 * id-bearing views, a toolbar among them, and a bindable ICinemaPickerViewModel. Instances come
 * from the static inflate or bind methods. The concrete subclass implements setViewModel and
 * writes the protected field that getViewModel returns.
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

public abstract class FragmentCinemaPickerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView emptyText;

  /**
   * The subclass hands this container to BindingSnackbar.showSnackbar together with the model's
   * retry message.
   */
  @NonNull
  public final android.widget.FrameLayout listContainer;

  @NonNull
  public final android.widget.ProgressBar progress;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Null until setViewModel is called. The subclass reads it on every bind pass and on every
   * checked-change callback.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.filter.cinemas.popup.ICinemaPickerViewModel mViewModel;

  /**
   * Stores the views as given. The count argument tells ViewDataBinding how many observable slots
   * the subclass uses.
   */
  protected FragmentCinemaPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView emptyText, android.widget.FrameLayout listContainer, android.widget.ProgressBar progress, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.listContainer = listContainer;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.filter.cinemas.popup.ICinemaPickerViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.filter.cinemas.popup.ICinemaPickerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies the default binding component, so callers need only the inflater, the parent and the
   * attach flag.
   */
  @NonNull
  public static FragmentCinemaPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCinemaPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCinemaPickerBinding>inflateInternal(inflater, R.layout.fragment_cinema_picker, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCinemaPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always inflates with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentCinemaPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCinemaPickerBinding>inflateInternal(inflater, R.layout.fragment_cinema_picker, null, false, component);
  }

  /**
   * Wraps an existing view inflated from fragment_cinema_picker and casts the result to this type.
   */
  public static FragmentCinemaPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCinemaPickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCinemaPickerBinding)bind(component, view, R.layout.fragment_cinema_picker);
  }
}
