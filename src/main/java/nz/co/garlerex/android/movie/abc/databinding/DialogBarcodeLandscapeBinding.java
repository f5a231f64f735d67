/*
 * Declares the data-binding holder for the landscape barcode dialog: an ImageView and two
 * VerticalTextViews. The layout has no bindable variables, so no data reaches it through binding
 * and callers fill the views directly through the public fields. An instance is obtained through
 * inflate or bind, each delegating to ViewDataBinding with the landscape layout id. The overloads
 * without a component pass DataBindingUtil's default component.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public abstract class DialogBarcodeLandscapeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgBarcode;

  /**
   * The portrait binding has fields with these same names typed as TextView. The two classes share
   * no type below ViewDataBinding, so each orientation is handled through its own binding class.
   */
  @NonNull
  public final nz.co.garlerex.android.movie.abc.ui.views.VerticalTextView tvBarcode;

  @NonNull
  public final nz.co.garlerex.android.movie.abc.ui.views.VerticalTextView tvCloseMessage;

  /**
   * The three views are stored exactly as passed and never replaced.
   */
  protected DialogBarcodeLandscapeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imgBarcode, nz.co.garlerex.android.movie.abc.ui.views.VerticalTextView tvBarcode, nz.co.garlerex.android.movie.abc.ui.views.VerticalTextView tvCloseMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBarcode = imgBarcode;
    this.tvBarcode = tvBarcode;
    this.tvCloseMessage = tvCloseMessage;
  }

  @NonNull
  public static DialogBarcodeLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBarcodeLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the landscape barcode layout and returns its binding, adding it to
    // root only when attachToRoot is true.
    return ViewDataBinding.<DialogBarcodeLandscapeBinding>inflateInternal(inflater, R.layout.dialog_barcode_landscape, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBarcodeLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBarcodeLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<DialogBarcodeLandscapeBinding>inflateInternal(inflater, R.layout.dialog_barcode_landscape, null, false, component);
  }

  public static DialogBarcodeLandscapeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBarcodeLandscapeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind returns the binding for this layout id. The cast assumes the
    // view came from the landscape barcode layout.
    return (DialogBarcodeLandscapeBinding)bind(component, view, R.layout.dialog_barcode_landscape);
  }
}
