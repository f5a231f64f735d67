/*
 * Declares the view references and the viewData variable for a concession grid cell, plus static
 * factories that inflate or bind the concession_grid_item layout and cast the result to this type.
 * The concrete subclass implements setViewData and the binding work, while callers use inflate for
 * a new cell or bind for an inflated one.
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
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionItemViewData;

/**
 * The ten views are exposed as final fields, so callers can reach them directly without looking
 * them up by id.
 */
public abstract class ConcessionGridItemBinding extends ViewDataBinding {
	@NonNull public final CardView cardViewConcession;
	@NonNull public final ImageView helpIcon;
	@NonNull public final ImageView imageViewConcession;
	@NonNull public final TextView textViewBadge;
	@NonNull public final TextView textViewConcessionLoyaltyPoints;
	@NonNull public final TextView textViewConcessionName;
	@NonNull public final TextView textViewConcessionPrice;
	@NonNull public final TextView unavailableLabel;
	@NonNull public final ConstraintLayout unavailableLabelOverlay;
	@NonNull public final View unavailableOverlay;
	/**
	 * Holds the current view data; getViewData returns this field as it stands.
	 */
	@Bindable protected ConcessionItemViewData mViewData;

  /**
   * Stores the views passed in by the subclass after the base constructor has set up the root and
   * the number of observable slots.
   */
  public ConcessionGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardViewConcession, ImageView helpIcon, ImageView imageViewConcession, TextView textViewBadge, TextView textViewConcessionLoyaltyPoints, TextView textViewConcessionName, TextView textViewConcessionPrice, TextView unavailableLabel, ConstraintLayout unavailableLabelOverlay, View unavailableOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
		this.cardViewConcession = cardViewConcession;
		this.helpIcon = helpIcon;
		this.imageViewConcession = imageViewConcession;
		this.textViewBadge = textViewBadge;
		this.textViewConcessionLoyaltyPoints = textViewConcessionLoyaltyPoints;
		this.textViewConcessionName = textViewConcessionName;
		this.textViewConcessionPrice = textViewConcessionPrice;
		this.unavailableLabel = unavailableLabel;
		this.unavailableLabelOverlay = unavailableLabelOverlay;
		this.unavailableOverlay = unavailableOverlay;
  }

  /**
   * Left to the concrete binding; the annotation allows null.
   */
  public abstract void setViewData(@Nullable ConcessionItemViewData ViewData);

  @Nullable
  public ConcessionItemViewData getViewData() {
    return mViewData;
	}

  /**
   * Uses the default component. With attachToRoot true the cell is added to root; otherwise root
   * only supplies layout parameters.
   */
  @NonNull
  public static ConcessionGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
  @Deprecated
  @NonNull
  public static ConcessionGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates concession_grid_item and returns its binding, and the cast relies
    // on that layout's binding being a subclass of this type.
    return (ConcessionGridItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.concession_grid_item, root, attachToRoot, bindingComponent);
	}
  /**
   * With no parent, the cell is inflated detached and without parent layout parameters.
   */
  @NonNull
  public static ConcessionGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
  @Deprecated
  @NonNull
  public static ConcessionGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (ConcessionGridItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.concession_grid_item, null, false, bindingComponent);
	}
  /**
   * Binds an already inflated view, which must be the root of the concession_grid_item layout for
   * the lookup and cast to succeed.
   */
  public static ConcessionGridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
	}
  @Deprecated
  public static ConcessionGridItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ConcessionGridItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.concession_grid_item);
	}
}
