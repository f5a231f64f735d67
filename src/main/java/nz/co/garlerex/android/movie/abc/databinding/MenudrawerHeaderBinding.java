/*
 * Declares the views and the two bindable values, barcode text and barcode format, of the menu
 * drawer header layout, along with the static factories that build a binding for
 * R.layout.menudrawer_header. Callers get an instance through inflate or bind, and each of these
 * ends in ViewDataBinding's layout-id based helpers. The setters are left abstract and are
 * supplied by MenudrawerHeaderBindingImpl, which stores into mFormat and mBarcode and schedules a
 * rebind. The getters therefore return whatever was last set, or null before any set.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.BarcodeImageView;

import com.google.zxing.BarcodeFormat;

public abstract class MenudrawerHeaderBinding extends ViewDataBinding {
  @NonNull
  public final BarcodeImageView MenuItemMemberBarcode;

  @NonNull
  public final CardView MenuItemMemberBarcodeContainer;

  @NonNull
  public final View arrowPadding;

  @NonNull
  public final View bottomPadding;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final ConstraintLayout clMenudrawerProfile;

  @NonNull
  public final ImageView ivMenudrawerArrow;

  @NonNull
  public final ImageView menudrawerLoyaltyIcon;

  @NonNull
  public final TextView tvMenudrawerLevel;

  @NonNull
  public final TextView tvMenudrawerPrimaryValue;

  @NonNull
  public final TextView tvMenudrawerSecondaryValue;

  @NonNull
  public final TextView tvMenudrawerTitle;

  @NonNull
  public final View vMenudrawerBottomseparator;

  /**
   * Holds the value passed to setFormat. MenudrawerHeaderBindingImpl reads it together with
   * mBarcode in one pass, so setting both before the next rebind gives a single barcode update.
   */
  @Bindable
  protected BarcodeFormat mFormat;

  @Bindable
  protected String mBarcode;

  /**
   * Only stores the view references it receives. _localFieldCount goes to ViewDataBinding as the
   * number of observable slots the subclass may register, and MenudrawerHeaderBindingImpl passes
   * 0.
   */
  public MenudrawerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarcodeImageView MenuItemMemberBarcode, CardView MenuItemMemberBarcodeContainer,
      View arrowPadding, View bottomPadding, TextView btnLogin,
      ConstraintLayout clMenudrawerProfile, ImageView ivMenudrawerArrow,
      ImageView menudrawerLoyaltyIcon, TextView tvMenudrawerLevel,
      TextView tvMenudrawerPrimaryValue, TextView tvMenudrawerSecondaryValue,
      TextView tvMenudrawerTitle, View vMenudrawerBottomseparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.MenuItemMemberBarcode = MenuItemMemberBarcode;
    this.MenuItemMemberBarcodeContainer = MenuItemMemberBarcodeContainer;
    this.arrowPadding = arrowPadding;
    this.bottomPadding = bottomPadding;
    this.btnLogin = btnLogin;
    this.clMenudrawerProfile = clMenudrawerProfile;
    this.ivMenudrawerArrow = ivMenudrawerArrow;
    this.menudrawerLoyaltyIcon = menudrawerLoyaltyIcon;
    this.tvMenudrawerLevel = tvMenudrawerLevel;
    this.tvMenudrawerPrimaryValue = tvMenudrawerPrimaryValue;
    this.tvMenudrawerSecondaryValue = tvMenudrawerSecondaryValue;
    this.tvMenudrawerTitle = tvMenudrawerTitle;
    this.vMenudrawerBottomseparator = vMenudrawerBottomseparator;
  }

  /**
   * The subclass stores the value in mFormat and marks it dirty. Null is accepted and is handed
   * unchanged to the barcode view at the next binding pass.
   */
  public abstract void setFormat(@Nullable BarcodeFormat Format);

  @Nullable
  public BarcodeFormat getFormat() {
    return mFormat;
  }

  /**
   * Same contract as setFormat, but for mBarcode. The text and the format always reach the barcode
   * view together, never one without the other.
   */
  public abstract void setBarcode(@Nullable String Barcode);

  @Nullable
  public String getBarcode() {
    return mBarcode;
  }

  /**
   * Uses the default binding component and attaches the inflated tree to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static MenudrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take an explicit component do the actual inflating of
   * R.layout.menudrawer_header. The other overloads reach them with the default component.
   */
  @Deprecated
  @NonNull
  public static MenudrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MenudrawerHeaderBinding>inflateInternal(inflater, R.layout.menudrawer_header, root, attachToRoot, component);
  }

  /**
   * Passes no parent and attachToRoot false, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static MenudrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenudrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MenudrawerHeaderBinding>inflateInternal(inflater, R.layout.menudrawer_header, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one, again using the
   * default component.
   */
  public static MenudrawerHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenudrawerHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (MenudrawerHeaderBinding)bind(component, view, R.layout.menudrawer_header);
  }
}
