/*
 * Declares the typed views and the bound LoyaltyRewardViewData for the loyalty reward list item.
 * It also offers static factories that inflate or bind the list_item_loyalty_reward layout through
 * ViewDataBinding. A subclass supplies setViewData and hands the located views to the constructor,
 * which only stores them.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.loyaltyrewards.LoyaltyRewardViewData;

public abstract class ListItemLoyaltyRewardBinding extends ViewDataBinding {
  @NonNull
  public final Chip chip;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final TextView rewardDetailInfo;

  @NonNull
  public final ImageView rewardImage;

  @NonNull
  public final TextView rewardTitle;

  @Bindable
  protected LoyaltyRewardViewData mViewData;

  public ListItemLoyaltyRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip chip, Guideline guidelineBottom, Guideline guidelineEnd, TextView rewardDetailInfo,
      ImageView rewardImage, TextView rewardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chip = chip;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.rewardDetailInfo = rewardDetailInfo;
    this.rewardImage = rewardImage;
    this.rewardTitle = rewardTitle;
  }

  /**
   * In the shown implementation this stores the value and schedules a rebind. A null value makes
   * the next bind push nulls into the title and image.
   */
  public abstract void setViewData(@Nullable LoyaltyRewardViewData viewData);

  @Nullable
  public LoyaltyRewardViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static ListItemLoyaltyRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; root and attachToRoot act as they do in
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemLoyaltyRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemLoyaltyRewardBinding>inflateInternal(inflater, R.layout.list_item_loyalty_reward, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemLoyaltyRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout is inflated detached, so the parent's layout params are not
    // applied to its root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemLoyaltyRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemLoyaltyRewardBinding>inflateInternal(inflater, R.layout.list_item_loyalty_reward, null, false, component);
  }

  public static ListItemLoyaltyRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemLoyaltyRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a list_item_loyalty_reward layout for this cast to hold.
    return (ListItemLoyaltyRewardBinding)bind(component, view, R.layout.list_item_loyalty_reward);
  }
}
