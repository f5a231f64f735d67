/*
 * Declares the data-binding base for the reward detail layout. It holds the layout's views as
 * public final fields, the bindable LoyaltyRewardDetailsViewData, and static inflate and bind
 * factories, while setViewData is left to a subclass. Every factory ends in ViewDataBinding's
 * inflateInternal or bind with fragment_reward_detail, using DataBindingUtil's default component
 * when none is passed.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.loyaltyrewards.LoyaltyRewardDetailsViewData;

public abstract class FragmentRewardDetailBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarStandardBinding actionBar;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView expireDate;

  @NonNull
  public final ImageView flexibleSpaceImage;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final Button navigationButton;

  @NonNull
  public final Chip remaining;

  @NonNull
  public final TextView rewardDetail;

  @NonNull
  public final TextView rewardPrice;

  @NonNull
  public final TextView rewardTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Barrier tags;

  @Bindable
  protected LoyaltyRewardDetailsViewData mViewData;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to set up; each view argument
   * is stored unchanged in its field.
   */
  public FragmentRewardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarStandardBinding actionBar, View divider, TextView expireDate,
      ImageView flexibleSpaceImage, ConstraintLayout footer, TextView helpText,
      Button navigationButton, Chip remaining, TextView rewardDetail, TextView rewardPrice,
      TextView rewardTitle, NestedScrollView scrollView, Barrier tags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.divider = divider;
    this.expireDate = expireDate;
    this.flexibleSpaceImage = flexibleSpaceImage;
    this.footer = footer;
    this.helpText = helpText;
    this.navigationButton = navigationButton;
    this.remaining = remaining;
    this.rewardDetail = rewardDetail;
    this.rewardPrice = rewardPrice;
    this.rewardTitle = rewardTitle;
    this.scrollView = scrollView;
    this.tags = tags;
  }

  @Nullable
  public LoyaltyRewardDetailsViewData getViewData() {
    return mViewData;
  }

  /**
   * Supplied by the subclass; getViewData only returns the stored field.
   */
  public abstract void setViewData(@Nullable LoyaltyRewardDetailsViewData viewData);

  /**
   * The convenience overloads forward to the deprecated component-taking ones, passing
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static FragmentRewardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRewardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRewardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_reward_detail into root when attachToRoot is set and
    // returns the binding created for it, typed by the explicit type argument.
    return ViewDataBinding.<FragmentRewardDetailBinding>inflateInternal(inflater, R.layout.fragment_reward_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRewardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRewardDetailBinding>inflateInternal(inflater, R.layout.fragment_reward_detail, null, false, component);
  }

  public static FragmentRewardDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRewardDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for a view inflated from fragment_reward_detail and returns it as
    // a ViewDataBinding, which is cast here.
    return (FragmentRewardDetailBinding)bind(component, view, R.layout.fragment_reward_detail);
  }
}
