/*
 * Shows the signed-in loyalty member's name, level, points balance, points expiring this month, up
 * to three summary rows (gift card, messages, rewards) and a tappable membership barcode.
 * updateViews is the single refresh path: it reads the member from LoyaltyService and fills each
 * section in turn. It runs animated from onActivityCreated and onResume, and without animation
 * whenever the repository's loyalty data observable emits. Both repository subscriptions live in
 * mDisposables and are cleared in onDestroyView, which also unregisters from the bus and stops the
 * points animation. Injection in onCreate must come first, because onCreateView already reads the
 * barcode format to pick between the QR and non-QR layouts.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.inject.Inject;

import java.util.List;
import java.util.Objects;
import java.util.Stack;

import nz.co.garlerex.android.movie.abc.MenuOption;
import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService;
import nz.co.garlerex.android.movie.abc.databinding.FragmentComponentLoyaltyMemberBinding;
import nz.co.garlerex.android.movie.abc.databinding.FragmentComponentLoyaltyMemberQrCodeBinding;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.LoyaltySettings;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.PaymentSettings;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings;
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;
import nz.co.garlerex.android.movie.abc.eventbus.BusInterface;
import nz.co.garlerex.android.movie.abc.feature.actionbar.ActionBarUtilsKt;
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController;
import nz.co.garlerex.android.movie.abc.feature.application.StringResources;
import nz.co.garlerex.android.movie.abc.feature.loyalty.NumberFormatHelper;
import nz.co.garlerex.android.movie.abc.feature.loyalty.repositories.LoyaltyRepository;
import nz.co.garlerex.android.movie.abc.formatting.CurrencyDisplayFormatter;
import nz.co.garlerex.android.movie.abc.ui.fragments.VistaContentFragmentFactory;
import nz.co.garlerex.android.movie.abc.ui.utils.ButtonUtils;
import nz.co.garlerex.android.movie.abc.ui.utils.RotationManager;
import nz.co.garlerex.android.movie.abc.ui.views.SimpleMembershipCardView;
import nz.co.garlerex.android.movie.abc.utils.MemberBalanceUtils;
import nz.co.garlerex.android.movie.abc.utils.StringUtils;

import unnamed.MemberBalance;
import unnamed.LoyaltyMemberItems;
import unnamed.LoyaltyMember;
import org.joda.time.DateTime;
import unnamed.StringChecks;
import com.google.zxing.BarcodeFormat;
import unnamed.ExpiryPoints;
import io.reactivex.disposables.CompositeDisposable;

public class LoyaltyMemberDetailsComponent extends Fragment {

  /**
   * Caps the extra balance rows listed under the main total; the default balance is shown in the
   * total itself and never counts toward this cap.
   */
  private static final int MAXIMUM_NON_DEFAULT_BALANCE_TYPES_TO_DISPLAY = 3;
  private static int POINTS_ANIMATION_DURATION_MS = 750;
  /**
   * These flags gate the gift card, messages and rewards rows in initLoyaltyItemRows; all start
   * true and are only read here.
   */
  private static boolean SHOW_GIFT_CARD_BALANCE = true;
  private static boolean SHOW_MESSAGES = true;
  private static boolean SHOW_REWARDS = true;

  @Inject private LoyaltyRepository mLoyaltyRepository;
  @Inject private LoyaltyService mLoyaltyService;
  @Inject private RotationManager mRotationManager;
  @Inject private LoyaltySettings mLoyaltySettings;
  @Inject private BusInterface bus;
  @Inject private CurrencyDisplayFormatter currencyDisplayFormatting;
  @Inject private NumberFormatHelper numberFormatHelper;
  @Inject private PaymentSettings paymentSettings;
  @Inject private StringResources stringResources;
  @Inject private VistaContentFragmentFactory fragmentFactory;
  @Inject private UiFlowSettings uiFlowSettings;
  @Inject private NavigationController navigationController;

  /**
   * Holds both repository subscriptions. onDestroyView only clears it, which leaves it reusable;
   * onCreate builds a new one only if it has been disposed.
   */
  private CompositeDisposable mDisposables = new CompositeDisposable();
  /**
   * The running count-up animation, kept so a new updateViews call or onDestroyView can cancel it.
   */
  private ValueAnimator mPointsAnimation;
  /**
   * Taken from whichever layout binding onCreateView inflated, and used by onResume to install the
   * action bar.
   */
  private Toolbar toolbar;

  /**
   * Shared by every messages row that buildMessagesComponent creates, so rows rebuilt on each
   * refresh all open the same screen.
   */
  private View.OnClickListener mMessagesOnClickListener = new View.OnClickListener() {
    @Override
    public void onClick(final View v) {
      openMessages();
    }
  };

  private View.OnClickListener mRewardsOnClickListener = new View.OnClickListener() {
    @Override
    public void onClick(final View v) {
      openRewards();
    }
  };

  private Fragment buildGiftCardBalanceComponent(final double balance) {
    return LoyaltyItemRowComponent.newInstance(
      getResIdFromAttr(R.attr.loyaltyGiftCardIcon),
      getFormattedGiftCardBalance(currencyDisplayFormatting, balance),
      getString(R.string.loyalty_details_giftcard_balance),
      true
    );
  }

  private Fragment buildMessagesComponent(final int messageCount) {
    LoyaltyItemRowComponent messages = LoyaltyItemRowComponent
      .newInstance(
        getResIdFromAttr(R.attr.loyaltyMessagesIcon),
        String.valueOf(messageCount),
        getString(R.string.loyalty_details_messages)
      );

    messages.setOnClickListener(mMessagesOnClickListener);

    return messages;
  }

  private Fragment buildRewardsComponent(final int rewardCount) {
    LoyaltyItemRowComponent rewards = LoyaltyItemRowComponent.newInstance(
      getResIdFromAttr(R.attr.loyaltyRewardsIcon),
      String.valueOf(rewardCount),
      getString(R.string.loyalty_details_rewards)
    );

    rewards.setOnClickListener(mRewardsOnClickListener);

    return rewards;
  }

  /**
   * Returns a currency string only when loyalty point payment is enabled, converting points
   * through the payment balance type's redemption rate; otherwise null, which both formatting
   * helpers use to choose between currency and plain points.
   */
  @Nullable
  private String getCurrencyValueIfApplicable(final double points) {
    return paymentSettings.isLoyaltyPointPaymentEnabled() ?
      numberFormatHelper.convertCurrencyValue(
        points,
        mLoyaltyService.getPaymentBalanceTypeRedemptionRate()
      ) : null;
  }

  /**
   * Non-null only when a currency value exists. In that case the plain points text moves to the
   * secondary line; otherwise the secondary line gets nothing.
   */
  @Nullable
  private String getSecondaryLoyaltyPointsFormatted(final double points) {
    final String currencyValue = getCurrencyValueIfApplicable(points);

    return currencyValue == null ? null : getFormattedLoyaltyPoints(points);
  }

  /**
   * Converts the balance to whole hundredths before formatting. Rounding rather than casting keeps
   * a product that lands just below a whole number, such as 1998.9999…, from truncating to 1998.
   */
  public static String getFormattedGiftCardBalance(
    final CurrencyDisplayFormatter currencyDisplayFormatting,
    final double balance
  ) {
    return currencyDisplayFormatting.formatCurrency(null, (int) Math.round(balance * 100));
  }

  /**
   * Joins the formatted number and the points unit with a space, e.g. "1,250 Points" if the helper
   * groups thousands.
   */
  private String getFormattedLoyaltyPoints(final double points) {
    final String pointsUnit = getResources().getString(R.string.loyalty_login_points);

    return numberFormatHelper.formatPointsValue(points) + " " + pointsUnit;
  }

  /**
   * The main balance text: the currency value when point payment is enabled, else the points text.
   * Either way a string is always returned.
   */
  @NonNull
  private String getPrimaryLoyaltyPointsFormatted(final double points) {
    final String currencyValue = getCurrencyValueIfApplicable(points);

    return currencyValue != null ? currencyValue : getFormattedLoyaltyPoints(points);
  }

  /**
   * Resolves a theme attribute to the resource it points at. It yields 0 when the fragment is
   * detached or the theme leaves the attribute unset, and recycles the TypedArray once the id has
   * been read.
   */
  private int getResIdFromAttr(final int attrId) {
    if (getActivity() == null) {
      return 0;
    }

    final Resources.Theme theme = getActivity().getTheme();
    final TypedArray ta = theme.obtainStyledAttributes(new int[]{ attrId });
    final int resourceId = ta.getResourceId(0, 0);

    ta.recycle();

    return resourceId;
  }

  /**
   * Opens the full barcode screen with the same card number and format the small card was drawn
   * with.
   */
  private void handleBarcodeClick(
    final LoyaltyMember loyaltyMember,
    final BarcodeFormat clickedBarcodeFormat,
    final View view
  ) {
    navigationController.showMemberBarcode(loyaltyMember.getCardNumber(), clickedBarcodeFormat);
  }

  /**
   * The emitted data is not read; the member is fetched again from LoyaltyService and redrawn
   * without the count-up animation.
   */
  private void handleLoyaltyData(final LoyaltyRepository.LoyaltyData loyaltyData) {
    updateViews(false);
  }

  private static void handleLoyaltyError(final Throwable error) {
  }

  private static void handleLoyaltyMember(final LoyaltyMember loyaltyMember) {
  }

  /**
   * Draws the membership card, or hides its container when the member has no card number.
   */
  private void initBarcodeView(final LoyaltyMember loyaltyMember) {
    final View rootView = getView();
    final LinearLayout cardContainer = rootView.findViewById(
      R.id.fragment_component_loyalty_member_card_container);
    final LinearLayout cardLayout = rootView.findViewById(R.id.fragment_component_loyalty_member_card);

    if (cardLayout == null) {
      return;
    }

    // updateViews runs on every resume and every data emission, so any earlier card view is
    // removed first to avoid stacking copies.
    if (cardLayout.getChildCount() > 0) {
      cardLayout.removeAllViews();
    }

    if (!StringChecks.isNullOrEmpty(loyaltyMember.getCardNumber())) {
      final String membershipNumber = loyaltyMember.getCardNumber();
      final BarcodeFormat clickedBarcodeFormat = mLoyaltySettings.getLoyaltyBarcodeFormat();
      final SimpleMembershipCardView cardView = new SimpleMembershipCardView(
        getActivity(),
        membershipNumber,
        clickedBarcodeFormat
      );

      cardView.setLayoutParams(new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
      ));

      cardLayout.addView(cardView);

      ((TextView) rootView.findViewById(R.id.fragment_component_loyalty_member_membership_no))
        .setText(getString(R.string.loyalty_details_membership_number, membershipNumber));

      // The lambda captures this member and format, so a tap opens the barcode that is currently
      // shown.
      cardView.setOnClickListener(view -> handleBarcodeClick(loyaltyMember, clickedBarcodeFormat, view));

      cardContainer.setVisibility(View.VISIBLE);
    } else {
      cardContainer.setVisibility(View.GONE);
    }
  }

  /**
   * Fills up to three fixed layout slots with row fragments, taking the next free slot from a
   * stack.
   */
  private void initLoyaltyItemRows(final LoyaltyMember loyaltyMember) {
    final View rootView = getView();
    final int MAXIMUM_DISPLAYED_ITEMS = 3;
    final Integer[] loyaltyMemberItemRowIdArray = {
      R.id.fragment_component_loyalty_member_item_1,
      R.id.fragment_component_loyalty_member_item_2,
      R.id.fragment_component_loyalty_member_item_3
    };

    final Stack<Integer> loyaltyMemberItemRowIds = new Stack<Integer>();

    // Only slots present in the layout are pushed. Each is made visible again because a previous
    // refresh may have hidden it.
    for (int i = 0; i < MAXIMUM_DISPLAYED_ITEMS; i++) {
      final int memberRowId = loyaltyMemberItemRowIdArray[i];
      final View memberView = rootView.findViewById(memberRowId);
      if (memberView != null) {
        loyaltyMemberItemRowIds.push(memberRowId);
        rootView.findViewById(memberRowId).setVisibility(View.VISIBLE);
      }
    }

    /** place the gift card in the highest position marked as stack will be popped before messages and reward */
    if (!loyaltyMemberItemRowIds.isEmpty() && SHOW_GIFT_CARD_BALANCE && loyaltyMember.getHasGiftCard()) {
      // Slot ids are pushed in order 1, 2, 3, so pops return 3, 2, 1. For example, a gift card
      // balance above 0, 2 unread messages and no rewards puts the gift card in slot 3 and
      // messages in slot 2, and slot 1 is hidden below.
      if (loyaltyMember.getGiftCardBalance() > 0) {
        insertFragmentAtPosition(
          buildGiftCardBalanceComponent(loyaltyMember.getGiftCardBalance()),
          loyaltyMemberItemRowIds.pop()
        );
      }
    }

    final int messageCount = mLoyaltyService.getUnreadMessageCount();

    if (!loyaltyMemberItemRowIds.isEmpty() && SHOW_MESSAGES && !mLoyaltySettings.getLoyaltyHideMessages()) {
      if (messageCount > 0) {
        insertFragmentAtPosition(
          buildMessagesComponent(messageCount),
          loyaltyMemberItemRowIds.pop()
        );
      }
    }

    final LoyaltyMemberItems loyaltyMemberItems = mLoyaltyService.getLoyaltyMemberItems();
    // Null member items count as zero rewards, so the rewards row is skipped.
    final int rewardCount = loyaltyMemberItems != null ? loyaltyMemberItems.getLoyaltyRewards().size() : 0;

    if (!loyaltyMemberItemRowIds.isEmpty() && SHOW_REWARDS) {
      if (rewardCount > 0) {
        insertFragmentAtPosition(
          buildRewardsComponent(rewardCount),
          loyaltyMemberItemRowIds.pop()
        );
      }
    }

    /** hide the remaining stack if any values left */
    for (final int remainingRowId: loyaltyMemberItemRowIds) {
      final View memberView = rootView.findViewById(remainingRowId);

      if (memberView != null) {
        memberView.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Sets the full name and picks a level label: member level name first, then club name, and it
   * hides the field when both are null or empty.
   */
  private void initMemberNameAndLevel(final LoyaltyMember loyaltyMember) {
    final View rootView = getView();

    ((TextView) rootView.findViewById(R.id.fragment_component_loyalty_member_full_name))
      .setText(StringUtils.joinNullableStrings(
        loyaltyMember.getFirstName(),
        loyaltyMember.getLastName()
      ));

    final TextView levelField = rootView.findViewById(R.id.fragment_component_loyalty_member_level);
    // Reset to visible first, since a previous refresh may have hidden it.
    levelField.setVisibility(View.VISIBLE);

    final String primaryLevel = loyaltyMember.getMemberLevelName();
    if (!StringChecks.isNullOrEmpty(primaryLevel)) {
      levelField.setText(primaryLevel);
    } else {
      final String secondaryLevel = loyaltyMember.getClubName();
      if (!StringChecks.isNullOrEmpty(secondaryLevel)) {
        levelField.setText(secondaryLevel);
      } else {
        levelField.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Sums points that expire in the current calendar month and year, for the default balance type
   * only. For example, with default type "5", entries (5, this month, 100), (5, next month, 50)
   * and (7, this month, 30) sum to 100.
   */
  private void initPointsExpiryView(final LoyaltyMember loyaltyMember) {
    double expiringPoints = 0.0;
    if (loyaltyMember.getExpiringPoints() != null) {
      final DateTime now = new DateTime();
      final MemberBalance defaultMemberBalance = MemberBalanceUtils.INSTANCE.getDefaultMemberBalance(loyaltyMember.balances);
      if (defaultMemberBalance != null) {
        for (final ExpiryPoints expiryPoints : loyaltyMember.getExpiringPoints()) {
          // The default balance's id is a string, so the expiry entry's id is turned into a string
          // before comparing.
          if (defaultMemberBalance.getBalanceTypeId() != null && defaultMemberBalance.getBalanceTypeId().equals(String.valueOf(
            expiryPoints.balanceTypeId
          ))) {
            final DateTime expiryDate = expiryPoints.expiryDate;
            if (expiryDate != null) {
              if (expiryDate.getYear() == now.getYear() && expiryDate.getMonthOfYear() == now.getMonthOfYear()) {
                expiringPoints += expiryPoints.points;
              }
            }
          }
        }
      }
    }

    final View rootView = getView();
    final TextView pointsExpireLabel = rootView
      .findViewById(R.id.fragment_component_loyalty_member_points_expire_label);
    final TextView pointsExpireValue = rootView
      .findViewById(R.id.fragment_component_loyalty_member_points_expire_value);

    // With nothing expiring this month, both the label and the value are hidden.
    if (expiringPoints > 0.0) {
      pointsExpireLabel.setVisibility(View.VISIBLE);
      pointsExpireValue.setVisibility(View.VISIBLE);
      pointsExpireValue.setText(numberFormatHelper.formatPointsValue(expiringPoints));
    } else {
      pointsExpireLabel.setVisibility(View.GONE);
      pointsExpireValue.setVisibility(View.GONE);
    }
  }

  private void initPointsView(final LoyaltyMember loyaltyMember, final boolean animate) {
    final View rootView = getView();
    final TextView pointsTextView = rootView
      .findViewById(R.id.fragment_component_loyalty_member_points_balance);
    final ViewGroup pointsDetailsContainer = rootView
      .findViewById(R.id.fragment_component_loyalty_member_points_details);

    // The details list is cleared so rows are never duplicated. It is made INVISIBLE rather than
    // GONE, so it keeps its space while the total counts up, and is revealed when the count
    // finishes.
    pointsTextView.setVisibility(View.VISIBLE);
    pointsDetailsContainer.removeAllViews();
    pointsDetailsContainer.setVisibility(View.INVISIBLE);

    final MemberBalance memberBalance = MemberBalanceUtils.INSTANCE.getDefaultMemberBalance(loyaltyMember.balances);
    // A member with no default balance shows 0.
    final double pointsValue = memberBalance != null ? memberBalance.getPointsRemaining() : 0;

    final TextView pointsExtraTextView = rootView
      .findViewById(R.id.fragment_component_loyalty_member_points_balance_extra);
    final String decimalPointsFormatted = getSecondaryLoyaltyPointsFormatted(pointsValue);

    // The extra line is set only when the layout has it and point payment yields a currency value.
    if (pointsExtraTextView != null && decimalPointsFormatted != null) {
      pointsExtraTextView.setText(decimalPointsFormatted);
      pointsExtraTextView.setVisibility(View.VISIBLE);
    }

    final List<MemberBalance> balances = loyaltyMember.balances;

    int displayedNonDefaultBalanceTypes = 0;
    if (balances != null) {
      for (final MemberBalance balance : balances) {
        // Checked before anything else, so at most three non-default rows are added however many
        // balances exist.
        if (displayedNonDefaultBalanceTypes >= MAXIMUM_NON_DEFAULT_BALANCE_TYPES_TO_DISPLAY) {
          break;
        }

        // The default balance, shown above, is skipped without counting toward the cap.
        if (balance.isDefault()) {
          continue;
        }

        final TextView pointsView = (TextView) View.inflate(
          getContext(),
          R.layout.fragment_loyalty_member_points_balance_type,
          null
        );

        pointsView.setText(
          String.format(
            "%s %s",
            numberFormatHelper.formatPointsValue(balance.getPointsRemaining()),
            balance.getName()
          )
        );

        pointsDetailsContainer.addView(pointsView);

        displayedNonDefaultBalanceTypes += 1;
      }
    }
    // Captured as a final flag because the animation listener below needs it when the count
    // finishes.
    final boolean decimalPointsTypesToBeDisplayed = displayedNonDefaultBalanceTypes > 0;
    if (!decimalPointsTypesToBeDisplayed) {
      pointsDetailsContainer.setVisibility(View.GONE);
    }

    if (animate) {
      // Cancelling the previous animation runs its end handling and stops it writing into
      // pointsTextView alongside the new one.
      if (mPointsAnimation != null) {
        mPointsAnimation.cancel();
      }

      // Counts from 0 up to the balance over 750 ms, slowing toward the end.
      mPointsAnimation = ValueAnimator.ofFloat(0, (float) pointsValue);
      mPointsAnimation.setDuration(POINTS_ANIMATION_DURATION_MS);
      mPointsAnimation.setInterpolator(new DecelerateInterpolator());
      mPointsAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(final ValueAnimator animation) {
          // Each frame goes through the primary formatter, so with point payment enabled the total
          // counts up as currency.
          final float animatedValue = (Float) animation.getAnimatedValue();

          pointsTextView.setText(getPrimaryLoyaltyPointsFormatted(animatedValue));
        }
      });

      mPointsAnimation.addListener(new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(final Animator animation) {
        }

        @Override
        public void onAnimationEnd(final Animator animation) {
          // Drops frame updates and then reveals the non-default balances, if any were added.
          mPointsAnimation.removeAllUpdateListeners();
          if (decimalPointsTypesToBeDisplayed) {
            pointsDetailsContainer.setVisibility(View.VISIBLE);
          }
        }

        @Override
        public void onAnimationCancel(final Animator animation) {
          // A cancelled count still reveals the details list, so the list is not left invisible.
          onAnimationEnd(animation);
        }

        @Override
        public void onAnimationRepeat(final Animator animation) {
        }
      });

      mPointsAnimation.start();
    } else {
      // Without animation the final text is set at once and the details are shown immediately.
      pointsTextView.setText(getPrimaryLoyaltyPointsFormatted(pointsValue));

      if (decimalPointsTypesToBeDisplayed) {
        pointsDetailsContainer.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * The position is a slot container id. replace swaps out whatever row fragment a previous
   * refresh put there. commitAllowingStateLoss does not throw after state has been saved, but the
   * change may then be lost on restore.
   */
  private void insertFragmentAtPosition(final Fragment fragment, final int position) {
    final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    transaction.replace(position, fragment);
    transaction.commitAllowingStateLoss();
  }

  /**
   * Swaps the activity's main content for the chosen screen and adds it to the back stack, so Back
   * returns here. executePendingTransactions applies it at once. Nothing happens while detached.
   */
  private void openFragment(final MenuOption menuOption) {
    final Fragment fragment = fragmentFactory.getFragment(menuOption);

    final FragmentActivity activity = getActivity();

    if (activity != null) {
      final FragmentManager fragmentManager = activity.getSupportFragmentManager();
      fragmentManager.beginTransaction()
        .replace(R.id.activity_main_content_frame, fragment)
        .addToBackStack(null)
        .commit();
      fragmentManager.executePendingTransactions();
    }
  }

  private void openMessages() {
    openFragment(MenuOption.LoyaltyMessages);
  }

  private void openRewards() {
    openFragment(MenuOption.LoyaltyRewards);
  }

  /**
   * Does nothing when there is no member or no view. The member's sections are filled in this
   * fixed order from the same member object.
   */
  private void updateViews(final boolean animatePoints) {
    final LoyaltyMember loyaltyMember = mLoyaltyService.getLoyaltyMember();

    if (loyaltyMember == null) {
      return;
    }

    if (getView() == null) {
      return;
    }

    initMemberNameAndLevel(loyaltyMember);

    initPointsExpiryView(loyaltyMember);

    initPointsView(loyaltyMember, animatePoints);

    initLoyaltyItemRows(loyaltyMember);

    initBarcodeView(loyaltyMember);
  }

  @Override
  public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Registered here and unregistered in onDestroyView, so each view lifetime has one
    // registration.
    bus.register(this);

    // The first animated fill uses whatever member data the service already holds.
    updateViews(true);

    // Later emissions redraw the screen without animation. Errors go to an empty handler, so a
    // failure does not end the screen.
    mDisposables.add(
      mLoyaltyRepository.getLoyaltyDataObservable()
        .subscribe(this::handleLoyaltyData, LoyaltyMemberDetailsComponent::handleLoyaltyError)
    );

    // Asks the repository for fresh member details; the result itself is passed to an empty
    // handler.
    mDisposables.add(
      mLoyaltyRepository.refreshCurrentLoyaltyMemberDetails()
        .subscribe(LoyaltyMemberDetailsComponent::handleLoyaltyMember, LoyaltyMemberDetailsComponent::handleLoyaltyError)
    );
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before onCreateView, which reads mLoyaltySettings, and before any other injected
    // field is used.
    Injection.getInjector().injectMembers(this);

    if (mDisposables.isDisposed()) {
      mDisposables = new CompositeDisposable();
    }
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    View view;
    // A QR code format gets its own layout, and any other format gets the standard one. Both
    // expose the same toolbar.
    if (mLoyaltySettings.getLoyaltyBarcodeFormat() == BarcodeFormat.QR_CODE) {
      FragmentComponentLoyaltyMemberQrCodeBinding binding =
        FragmentComponentLoyaltyMemberQrCodeBinding.inflate(inflater, container, false);
      view = binding.getRoot();
      toolbar = binding.actionBar.toolbar;
    } else {
      final FragmentComponentLoyaltyMemberBinding binding =
        FragmentComponentLoyaltyMemberBinding.inflate(inflater, container, false);
      view = binding.getRoot();
      toolbar = binding.actionBar.toolbar;
    }
    ButtonUtils.initBottomButton(uiFlowSettings, stringResources
      , view, navigationController);
    // Locks this screen to portrait through the rotation manager.
    mRotationManager.setRequestedOrientation(getActivity(), ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing the subscriptions stops data emissions from driving updates once the view is gone.
    bus.unregister(this);
    mDisposables.clear();

    if (mPointsAnimation != null) {
      // Frame listeners are removed before cancelling, so no more text is written into the
      // destroyed view.
      mPointsAnimation.removeAllUpdateListeners();
      mPointsAnimation.cancel();
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // Without a view there is nothing to set up, so the action bar and the refresh are skipped.
    final View rootView = getView();
    if (rootView == null) {
      return;
    }
    // requireNonNull throws if the fragment is not attached to an activity at this point.
    AppCompatActivity appCompatActivity = (AppCompatActivity) Objects.requireNonNull(getActivity());
    ActionBarUtilsKt.setupActionBar(appCompatActivity, toolbar);
    toolbar.setTitle(R.string.app_name);

    updateViews(true);

    // Runs once after the next layout pass, because the listener removes itself. It hides the
    // member icon when layout places it above the top of the root view (negative y).
    rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        final View memberIcon = rootView.findViewById(R.id.fragment_component_loyalty_member_icon);
        /** If the view is displayed out above the header frame, hide the icon */
        if (memberIcon.getY() < 0) {
          memberIcon.setVisibility(View.GONE);
        }
      }
    });
  }
}
