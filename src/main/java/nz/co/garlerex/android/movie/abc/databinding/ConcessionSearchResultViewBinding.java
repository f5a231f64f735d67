/*
 * Declares the typed handle for the concession search result row: one public view field per
 * element of the concession_search_result_view layout, plus the model and click listener the row
 * displays. Callers get an instance through an inflate or bind overload, and every overload passes
 * that layout id to the DataBinding library. Data then goes in through setModel and setListener,
 * whose concrete implementation decides which views to refresh.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.concessions.search.ConcessionSearchResultClickListener;
import nz.co.garlerex.android.movie.abc.feature.concessions.search.ConcessionSearchResultModel;

/**
 * The views are fixed at construction and never reassigned, so only the two bindable variables
 * change during the binding's life.
 */
public abstract class ConcessionSearchResultViewBinding extends ViewDataBinding {
  @NonNull
  public final CardView TEMPABooking;

  @NonNull
  public final ImageView concessionSearchResultViewImage;

  @NonNull
  public final TextView concessionSearchResultViewPrice;

  @NonNull
  public final TextView concessionSearchResultViewSubtext;

  @NonNull
  public final TextView concessionSearchResultViewTitle;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final TextView textViewBadge;

  @NonNull
  public final TextView textViewConcessionLoyaltyPoints;

  @NonNull
  public final TextView unavailableLabel;

  @NonNull
  public final ConstraintLayout unavailableLabelOverlay;

  @NonNull
  public final View unavailableOverlay;

  /**
   * Read back by getModel and by the subclass's click callback, and written only through the
   * subclass's setModel so the matching dirty flag is raised.
   */
  @Bindable
  protected ConcessionSearchResultModel mModel;

  @Bindable
  protected ConcessionSearchResultClickListener mListener;

  /**
   * The third argument tells the base class how many observable fields the subclass will register
   * change listeners for.
   */
  public ConcessionSearchResultViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView TEMPABooking, ImageView concessionSearchResultViewImage,
      TextView concessionSearchResultViewPrice, TextView concessionSearchResultViewSubtext,
      TextView concessionSearchResultViewTitle, Guideline guidelineLeft, ImageView helpIcon,
      TextView textViewBadge, TextView textViewConcessionLoyaltyPoints, TextView unavailableLabel,
      ConstraintLayout unavailableLabelOverlay, View unavailableOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.TEMPABooking = TEMPABooking;
    this.concessionSearchResultViewImage = concessionSearchResultViewImage;
    this.concessionSearchResultViewPrice = concessionSearchResultViewPrice;
    this.concessionSearchResultViewSubtext = concessionSearchResultViewSubtext;
    this.concessionSearchResultViewTitle = concessionSearchResultViewTitle;
    this.guidelineLeft = guidelineLeft;
    this.helpIcon = helpIcon;
    this.textViewBadge = textViewBadge;
    this.textViewConcessionLoyaltyPoints = textViewConcessionLoyaltyPoints;
    this.unavailableLabel = unavailableLabel;
    this.unavailableLabelOverlay = unavailableLabelOverlay;
    this.unavailableOverlay = unavailableOverlay;
  }

  /**
   * Abstract so that the implementation can mark its dirty state and schedule a rebind as it
   * stores the value.
   */
  public abstract void setModel(@Nullable ConcessionSearchResultModel model);

  @Nullable
  public ConcessionSearchResultModel getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable ConcessionSearchResultClickListener listener);

  @Nullable
  public ConcessionSearchResultClickListener getListener() {
    return mListener;
  }

  /**
   * Passing attachToRoot as true adds the inflated row to root; every inflate overload ends in the
   * four-argument form with a binding component.
   */
  @NonNull
  public static ConcessionSearchResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConcessionSearchResultViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConcessionSearchResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return inflate(inflater, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ConcessionSearchResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds because the library maps this layout id to this binding type.
    return (ConcessionSearchResultViewBinding)inflateInternal(inflater, R.layout.concession_search_result_view, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout, such as a recycled row, instead of inflating a
   * new one.
   */
  public static ConcessionSearchResultViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConcessionSearchResultViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must come from concession_search_result_view, because the layout id passed here
    // tells the library which binding class to build.
    return (ConcessionSearchResultViewBinding)bind(bindingComponent, view, R.layout.concession_search_result_view);
  }
}
