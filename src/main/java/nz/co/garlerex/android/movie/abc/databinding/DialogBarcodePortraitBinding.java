/*
 * Declares the data-binding holder for the portrait barcode dialog: an ImageView and two plain
 * TextViews. There are no bindable variables, so callers write the barcode image and texts
 * straight into the public fields. Instances come from inflate or bind, which delegate to
 * ViewDataBinding with the portrait layout id. The overloads without a component pass
 * DataBindingUtil's default component.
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

public abstract class DialogBarcodePortraitBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgBarcode;

  /**
   * Typed as TextView here, whereas the landscape binding uses VerticalTextView under the same
   * name. Code that reaches these fields must use the binding class matching the inflated layout.
   */
  @NonNull
  public final android.widget.TextView tvBarcode;

  @NonNull
  public final android.widget.TextView tvCloseMessage;

  /**
   * The views are stored exactly as passed and never replaced after construction.
   */
  protected DialogBarcodePortraitBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imgBarcode, android.widget.TextView tvBarcode, android.widget.TextView tvCloseMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBarcode = imgBarcode;
    this.tvBarcode = tvBarcode;
    this.tvCloseMessage = tvCloseMessage;
  }

  @NonNull
  public static DialogBarcodePortraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBarcodePortraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the portrait barcode layout and returns its binding, adding it to
    // root only when attachToRoot is true.
    return ViewDataBinding.<DialogBarcodePortraitBinding>inflateInternal(inflater, R.layout.dialog_barcode_portrait, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBarcodePortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBarcodePortraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<DialogBarcodePortraitBinding>inflateInternal(inflater, R.layout.dialog_barcode_portrait, null, false, component);
  }

  public static DialogBarcodePortraitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBarcodePortraitBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind returns the binding for this layout id. The cast assumes the
    // view came from the portrait barcode layout.
    return (DialogBarcodePortraitBinding)bind(component, view, R.layout.dialog_barcode_portrait);
  }
}
