/*
 * Abstract data-binding base for the cinema picker dialog: it holds the views the dialog's code
 * reaches and the bindable view controller, while DialogCinemaPickerBindingImpl supplies
 * setViewCtrl and the expression logic. Each inflate and bind overload resolves a binding
 * component, defaulting to DataBindingUtil.getDefaultComponent(). Each one ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_cinema_picker. Callers set the
 * controller after inflating; until then getViewCtrl returns null.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.homepage.WatchNowCinemaPickerViewController;

public abstract class DialogCinemaPickerBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyStateMessage;

  @NonNull
  public final TextView emptyStateTitle;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ProgressBar listEmptyLoadingGenericProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Set by setViewCtrl in DialogCinemaPickerBindingImpl, which also flags the bindings dirty so
   * the visibilities are recomputed.
   */
  @Bindable
  protected WatchNowCinemaPickerViewController mViewCtrl;

  /**
   * _localFieldCount is how many observable slots the base keeps for registrations; the subclass
   * passes 2, one each for the controller's loading and emptySearchResults fields.
   */
  public DialogCinemaPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyStateMessage, TextView emptyStateTitle, Guideline guidelineLeft,
      Guideline guidelineRight, ProgressBar listEmptyLoadingGenericProgress,
      RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStateMessage = emptyStateMessage;
    this.emptyStateTitle = emptyStateTitle;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.listEmptyLoadingGenericProgress = listEmptyLoadingGenericProgress;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the subclass, which stores the controller, marks it changed and requests a
   * rebind.
   */
  public abstract void setViewCtrl(@Nullable WatchNowCinemaPickerViewController viewCtrl);

  @Nullable
  public WatchNowCinemaPickerViewController getViewCtrl() {
    return mViewCtrl;
  }

  @NonNull
  public static DialogCinemaPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCinemaPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCinemaPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching; the component is handed through to the new
    // binding.
    return ViewDataBinding.<DialogCinemaPickerBinding>inflateInternal(inflater, R.layout.dialog_cinema_picker, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogCinemaPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return ViewDataBinding.<DialogCinemaPickerBinding>inflateInternal(inflater, R.layout.dialog_cinema_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCinemaPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCinemaPickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCinemaPickerBinding)bind(component, view, R.layout.dialog_cinema_picker);
  }
}
