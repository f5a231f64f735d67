/*
 * Declares the binding for a screen that shows three lists of concessions, deals and personalised
 * concessions, together with the header texts of two of them. The three int values are the
 * visibility of each section; the subclass applies them in its setters. The static inflate and
 * bind methods all lead to ViewDataBinding.inflateInternal or bind with the
 * concession_itemlist_main layout, using the default component unless one is given.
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
import androidx.recyclerview.widget.RecyclerView;

import nz.co.garlerex.android.movie.abc.R;

public abstract class ConcessionItemlistMainBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView concessions;

  @NonNull
  public final RecyclerView deals;

  @NonNull
  public final RecyclerView foryouconcession;

  @NonNull
  public final TextView tvDealsHeader;

  @NonNull
  public final TextView tvForyouconcessionsHeader;

  /**
   * These hold the values last passed to the setters. They are used directly as View visibility
   * values, so callers pass values such as View.VISIBLE or View.GONE.
   */
  @Bindable
  protected int mShowConcessions;

  @Bindable
  protected int mShowDeals;

  @Bindable
  protected int mShowForYouConcessions;

  /**
   * The views arrive already located and cast by the subclass, so the order of these parameters
   * must match its slot mapping.
   */
  public ConcessionItemlistMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView concessions, RecyclerView deals, RecyclerView foryouconcession,
      TextView tvDealsHeader, TextView tvForyouconcessionsHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.concessions = concessions;
    this.deals = deals;
    this.foryouconcession = foryouconcession;
    this.tvDealsHeader = tvDealsHeader;
    this.tvForyouconcessionsHeader = tvForyouconcessionsHeader;
  }

  /**
   * The subclass stores the value, marks the matching dirty bit and requests a rebind; the getter
   * only returns the stored value.
   */
  public abstract void setShowConcessions(int showConcessions);

  public int getShowConcessions() {
    return mShowConcessions;
  }

  public abstract void setShowDeals(int showDeals);

  public int getShowDeals() {
    return mShowDeals;
  }

  public abstract void setShowForYouConcessions(int showForYouConcessions);

  public int getShowForYouConcessions() {
    return mShowForYouConcessions;
  }

  /**
   * Passing attachToRoot as true adds the inflated layout to root, while false uses root only for
   * layout parameters.
   */
  @NonNull
  public static ConcessionItemlistMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConcessionItemlistMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ConcessionItemlistMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.concession_itemlist_main, root, attachToRoot, bindingComponent);
  }

  /**
   * This form inflates with no parent and does not attach the result.
   */
  @NonNull
  public static ConcessionItemlistMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConcessionItemlistMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ConcessionItemlistMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.concession_itemlist_main, null, false, bindingComponent);
  }

  /**
   * This wraps a view that is already inflated from this layout, instead of inflating a new one.
   */
  public static ConcessionItemlistMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConcessionItemlistMainBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ConcessionItemlistMainBinding)bind(bindingComponent, view, R.layout.concession_itemlist_main);
  }
}
