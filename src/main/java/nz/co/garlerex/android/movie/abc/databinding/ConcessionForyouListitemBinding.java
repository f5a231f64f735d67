/*
 * Declares the data-binding holder for a concession list item in the for-you list, exposing its
 * eleven views as public final fields. Two bindable values feed the layout: a sold-out message
 * string and a ForYouConcessionItemViewModel. Each value has an abstract setter and a getter that
 * returns the stored field, and the two are independent, so either may be set without the other.
 * As with the other holders, every inflate and bind overload ends in a ViewDataBinding call with
 * the list item layout id. The overloads without a component pass DataBindingUtil's default
 * component.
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

public abstract class ConcessionForyouListitemBinding extends ViewDataBinding {
  /**
   * Each view field is set once by the constructor from the views found in the layout. Callers can
   * read the fields directly but cannot replace them.
   */
  @NonNull
  public final androidx.cardview.widget.CardView ForYouItem;

  @NonNull
  public final android.widget.TextView ForYouItemModifiers;

  @NonNull
  public final android.widget.TextView ForYouItemName;

  @NonNull
  public final android.widget.Button ForYouMinus;

  @NonNull
  public final android.widget.Button ForYouPlus;

  @NonNull
  public final android.widget.TextView ForYouQuantity;

  @NonNull
  public final android.widget.Button ForYouRoundPlus;

  @NonNull
  public final android.widget.ImageView imageViewConcession;

  /**
   * soldOutOverlay is typed as plain View, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final android.view.View soldOutOverlay;

  @NonNull
  public final android.widget.TextView unavailableLabel;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout unavailableLabelOverlay;

  /**
   * Holds the last value given to setSoldOutMessage. Null is allowed and is returned as is by
   * getSoldOutMessage.
   */
  @Bindable
  protected String mSoldOutMessage;

  /**
   * Holds the last model given to setViewModel. It is stored separately from mSoldOutMessage, so
   * replacing one leaves the other untouched.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.foryouconcessions.ForYouConcessionItemViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve for this layout.
   * The view arguments are stored exactly as passed, so a subclass must supply them in this
   * parameter order.
   */
  protected ConcessionForyouListitemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView ForYouItem, android.widget.TextView ForYouItemModifiers, android.widget.TextView ForYouItemName, android.widget.Button ForYouMinus, android.widget.Button ForYouPlus, android.widget.TextView ForYouQuantity, android.widget.Button ForYouRoundPlus, android.widget.ImageView imageViewConcession, android.view.View soldOutOverlay, android.widget.TextView unavailableLabel, androidx.constraintlayout.widget.ConstraintLayout unavailableLabelOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ForYouItem = ForYouItem;
    this.ForYouItemModifiers = ForYouItemModifiers;
    this.ForYouItemName = ForYouItemName;
    this.ForYouMinus = ForYouMinus;
    this.ForYouPlus = ForYouPlus;
    this.ForYouQuantity = ForYouQuantity;
    this.ForYouRoundPlus = ForYouRoundPlus;
    this.imageViewConcession = imageViewConcession;
    this.soldOutOverlay = soldOutOverlay;
    this.unavailableLabel = unavailableLabel;
    this.unavailableLabelOverlay = unavailableLabelOverlay;
  }

  /**
   * Abstract, so the concrete binding class decides how a new message reaches the layout. The
   * getter below only returns the field.
   */
  public abstract void setSoldOutMessage(@Nullable String soldOutMessage);

  @Nullable
  public String getSoldOutMessage() {
    return mSoldOutMessage;
  }

  /**
   * Abstract like setSoldOutMessage. The getter reflects only what the concrete setter has stored
   * in mViewModel.
   */
  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.foryouconcessions.ForYouConcessionItemViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.foryouconcessions.ForYouConcessionItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ConcessionForyouListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConcessionForyouListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the for-you list item layout and returns its binding. When
    // attachToRoot is true the item is also added to root; otherwise root, if non-null, only
    // supplies layout parameters.
    return ViewDataBinding.<ConcessionForyouListitemBinding>inflateInternal(inflater, R.layout.concession_foryou_listitem, root, attachToRoot, component);
  }

  @NonNull
  public static ConcessionForyouListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConcessionForyouListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must size and attach the item
    // itself.
    return ViewDataBinding.<ConcessionForyouListitemBinding>inflateInternal(inflater, R.layout.concession_foryou_listitem, null, false, component);
  }

  public static ConcessionForyouListitemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConcessionForyouListitemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind returns the binding for this layout id. The cast assumes the
    // view was inflated from the for-you list item layout.
    return (ConcessionForyouListitemBinding)bind(component, view, R.layout.concession_foryou_listitem);
  }
}
