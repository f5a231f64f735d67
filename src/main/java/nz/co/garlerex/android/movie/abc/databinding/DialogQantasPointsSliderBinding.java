/*
 * Declares the typed view fields and the view model slot for the dialog_qantas_points_slider
 * layout: a background view, an editable points field, a seek bar, a submit button with a progress
 * indicator, and a pay text view. mViewModel is the single bindable variable. setViewModel is
 * abstract, so the subclass stores the model and schedules a rebind, while getViewModel only reads
 * the field back. All the inflate and bind overloads pass this layout id to ViewDataBinding, and
 * use DataBindingUtil.getDefaultComponent() when no component is given.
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

public abstract class DialogQantasPointsSliderBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View dialogBackground;

  @NonNull
  public final android.widget.EditText etCurrentPoints;

  @NonNull
  public final android.widget.SeekBar pointsSlider;

  @NonNull
  public final android.widget.Button submitButton;

  @NonNull
  public final android.widget.ProgressBar submitProgress;

  @NonNull
  public final android.widget.TextView tvCurrentPay;

  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.payments.qantas.models.QantasPointsViewModel mViewModel;

  protected DialogQantasPointsSliderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View dialogBackground, android.widget.EditText etCurrentPoints, android.widget.SeekBar pointsSlider, android.widget.Button submitButton, android.widget.ProgressBar submitProgress, android.widget.TextView tvCurrentPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogBackground = dialogBackground;
    this.etCurrentPoints = etCurrentPoints;
    this.pointsSlider = pointsSlider;
    this.submitButton = submitButton;
    this.submitProgress = submitProgress;
    this.tvCurrentPay = tvCurrentPay;
  }

  /**
   * An implementation must write the model into mViewModel, because getViewModel and the
   * subclass's binding passes read only that field.
   */
  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.payments.qantas.models.QantasPointsViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.payments.qantas.models.QantasPointsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument overload with the default component. With attachToRoot true,
   * the root becomes the parent of the inflated layout.
   */
  @NonNull
  public static DialogQantasPointsSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQantasPointsSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogQantasPointsSliderBinding>inflateInternal(inflater, R.layout.dialog_qantas_points_slider, root, attachToRoot, component);
  }

  @NonNull
  public static DialogQantasPointsSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQantasPointsSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attach is false, so the returned root view is detached until the
    // caller adds it.
    return ViewDataBinding.<DialogQantasPointsSliderBinding>inflateInternal(inflater, R.layout.dialog_qantas_points_slider, null, false, component);
  }

  public static DialogQantasPointsSliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQantasPointsSliderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from this layout, because the runtime resolves the
    // binding type from the layout id it is given.
    return (DialogQantasPointsSliderBinding)bind(component, view, R.layout.dialog_qantas_points_slider);
  }
}
