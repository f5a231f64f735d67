/*
 * Maps Android layout resource ids and root-view tags to the data-binding classes of 190 layouts,
 * and maps binding ids back to their names. getDataBinder first turns an R.layout id into a dense
 * local number through INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that number and builds the
 * matching BindingImpl only if the root view's tag names the same layout. getLayoutId goes the
 * other way, from a tag string to an R.layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString reads InnerBrLookup, whose ids match BR. The LAYOUT_ constants, the lookup
 * table and the switch cases must stay in step.
 */
package nz.co.garlerex.android.movie.abc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ActivityConcessionPopupBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ActivityEditCustomerDetailBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ActivityFeedbackBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ActivityGethelpBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ActivityLoginBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ActivityMainBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ActivityPurchaseFlowBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ActivityRatingBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ActivityRefundBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ActivitySelectionListBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ActivityTextEntryBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.AddTipFragmentBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.AttributeItemBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.BookingDetailBookingFeeBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.BookingDetailBookingFeeAltBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.BookingDetailCinemaInformation2BindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.BookingDetailCinemaInformationCollapsedBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.BookingDetailCinemaInformationSimpleBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.BookingDetailCinemaUnallocatedSeatsBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.BookingDetailInSeatDeliveryFeeBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.BookingDetailPickupNumberBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.BookingDetailPrimaryInfoBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.BookingDetailSectionHeaderBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.BookingDetailTicketsBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.BookingDetailTrackingOrderBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.BookingInfoBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.BookingInfoCollapsingToolbarOverlayLayoutBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.BookingInfoInviteBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.BookingInfoInviteProgressLayoutBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.BookingInfoLinkedConcessionCardViewBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.BookingInfoLinkedTicketCardViewBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.BookingInfoRefundedBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.BookingInfoStartMyOrderBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.CinemaSessionsDetailsBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.CollapsingToolbarLayoutBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ConcessionDetailRowSummaryBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ConcessionFailedItemBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ConcessionForyouListitemBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ConcessionGridItemBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ConcessionItemlistMainBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ConcessionSearchResultHeaderViewBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ConcessionSearchResultViewBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ConcessionSellingTimeDialogBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ConcessionSellingTimeItemBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.DetailRowLayoutBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.DialogBarcodeLandscapeBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.DialogBarcodePortraitBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.DialogCinemaPickerBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.DialogFriendSubscriptionSavedCardsBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.DialogQantasPointsSliderBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.DialogSocialSignOnLoyaltyNotFoundBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ExpandableDescriptionBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FeedbackPromptViewBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FilmDetailsRatingsBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FilmSessionsDetailsBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FormDateBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FormHeaderSignupBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FormHeaderUpdateBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FormMultiChoiceBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FormPasswordEntryBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FormStringEntryBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentCardWalletBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentCinemaPickerBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentComponentConcessionDeliverySeatsBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentComponentCustomerDetailsBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentComponentFilmDetailBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentComponentFilmDetailInfoBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentComponentLoyaltyLoginBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentComponentLoyaltyMemberQrCodeBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentComponentPurchasesBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentConcessionGridBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentConcessionListOptionsBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentConcessionPickupOrDeliverySelectionBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentConcessionPopupBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentCustomerDetailBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentFilmContentBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentFilmListBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentFilterCinemaBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentFilterListHeaderBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentGetHelpBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentLoyaltyMessageBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentLoyaltyMessageChooserListBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentLoyaltyMessageChooserNoneBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentLoyaltySignupFormBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentLoyaltySocialSignOnBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentLoyaltyUpdateFormBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentLoyaltyUpdatePasswordBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentNowShowingFilmListBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentPayWithPointsBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentPaymentOptionsBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentRefundBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentRewardDetailBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentWizardItemSelectBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentWizardListFooterBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentWizardSeatSelectBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentWizardTicketSelectBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FriendSubscriptionSavedCardBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.GridItemGetHelpBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.KeyboardTopBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.LayoutBadgeBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.LayoutConcessionPopupTotalBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.LayoutFloatingButtonBarSingleActionBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.LayoutFloatingButtonBarTwoLinesActionBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.LayoutFloatingButtonBarViewBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.LayoutFooterContinueBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.LayoutInAppMessageBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.LayoutNextBookingRadioButtonViewBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.LayoutSummaryTotalBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.LayoutTotalBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListCinemaPickerSectionHeaderBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListEmptyLoadingGenericBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListEmptyLoadingTicketListBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListEmptyRetryBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListHeadingRowBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListHomePageRetryButtonItemBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListItemAdvertComponentBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListItemBookingDeliveryOptionBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListItemCinemaPickerBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListItemCustomerDetailBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListItemDealBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListItemDisabledPaymentOptionsBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListItemFilmBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListItemFilmWatchlistBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListItemHomePageRecommendedFilmBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListItemHomePageWatchNowSessionsBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListItemLoyaltyRewardBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListItemPartialPaymentBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListItemPaymentBraintreeBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListItemPaymentCreditCardBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListItemPaymentGiftCardBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListItemPaymentLoyaltyGiftCardBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListItemPaymentLoyaltyPointsBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListItemPaymentMasterpassBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListItemPaymentOcbcBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListItemPaymentQantasPointsBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListItemPaymentSavedCardBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListItemPaymentWebRedirectBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListItemSubscriptionTicketRowItemBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListItemThirdPartyTicketRowItemBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListItemWatchNowSessionBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListMenuRowItemBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListPayWithPointsHeaderBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListSectionDividerBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListTicketSubscriptionItemBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListTicketThirdPartyItemBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListTicketVoucherItemBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ManualSeatInputBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.MenuDrawerLayoutBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.MenudrawerHeaderBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.NumericStepperBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.OrdersummaryMainLayoutBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.OrdersummaryRowCommentBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.OrdersummaryRowConcessionBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.OrdersummaryRowMessageBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.OrdersummaryRowSectionBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.OrdersummaryRowTicketsBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.OrdersummaryRowTitleBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.OrdersummaryRowTotalsBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.OrdersummaryRowVoucherBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.OrdersummaryRowVoucherItemBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.PayWithPointsConcessionItemBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.RadioButtonViewBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.RatingViewBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.SectionHeadingRowBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.SelectionCheckboxRowBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.SelectionEditIngredientsRowBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.SelectionInfoRowBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.SelectionQuantityStepperRowBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.SelectionRadioRowBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.SessionFilmImageHeaderBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.SessionHeaderRowViewBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.SessionTileBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.SessionsAdvancedBookingBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.SessionsEmptyContainerBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ShareBookingImageBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ShareImageBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ShareImageNormalBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ShareMovieImageBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.SmartModifierHeaderBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.SmartModifierItemRowBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.TextEntryRowBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.TitleHeaderBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.TitleHeaderWithBookmarkBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ToolbarLayoutBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ViewConcessionItemCommentBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ViewConcessionsFlexibleSpaceHeaderBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ViewDeliveryInfoEditableBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ViewTicketCounterBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ViewTicketVoucherEntryBindingImpl;

/**
 * Holds no instance state. Every table is static and filled once when the class loads, so one
 * instance behaves the same as many.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 190 with no gaps and leave 0 unused, because SparseIntArray.get
   * returns 0 for ids it does not hold and getDataBinder treats any value not above 0 as an
   * unknown layout. This one is for action_bar_standard; the switch builds
   * ActionBarStandardBindingImpl from it.
   */
  private static final int LAYOUT_ACTIONBARSTANDARD = 1;

  /**
   * Number for activity_concession_popup; the switch builds ActivityConcessionPopupBindingImpl
   * from it.
   */
  private static final int LAYOUT_ACTIVITYCONCESSIONPOPUP = 2;

  /**
   * Number for activity_edit_customer_detail; the switch builds
   * ActivityEditCustomerDetailBindingImpl from it.
   */
  private static final int LAYOUT_ACTIVITYEDITCUSTOMERDETAIL = 3;

  /**
   * Number for activity_feedback; the switch builds ActivityFeedbackBindingImpl from it.
   */
  private static final int LAYOUT_ACTIVITYFEEDBACK = 4;

  /**
   * Number for activity_gethelp; the switch builds ActivityGethelpBindingImpl from it.
   */
  private static final int LAYOUT_ACTIVITYGETHELP = 5;

  /**
   * Number for activity_login; the switch builds ActivityLoginBindingImpl from it.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 6;

  /**
   * Number for activity_main; the switch builds ActivityMainBindingImpl from it.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 7;

  /**
   * Number for activity_purchase_flow; the switch builds ActivityPurchaseFlowBindingImpl from it.
   */
  private static final int LAYOUT_ACTIVITYPURCHASEFLOW = 8;

  /**
   * Number for activity_rating; the switch builds ActivityRatingBindingImpl from it.
   */
  private static final int LAYOUT_ACTIVITYRATING = 9;

  /**
   * Number for activity_refund; the switch builds ActivityRefundBindingImpl from it.
   */
  private static final int LAYOUT_ACTIVITYREFUND = 10;

  /**
   * Number for activity_selection_list; the switch builds ActivitySelectionListBindingImpl from
   * it.
   */
  private static final int LAYOUT_ACTIVITYSELECTIONLIST = 11;

  /**
   * Number for activity_text_entry; the switch builds ActivityTextEntryBindingImpl from it.
   */
  private static final int LAYOUT_ACTIVITYTEXTENTRY = 12;

  /**
   * Number for add_tip_fragment; the switch builds AddTipFragmentBindingImpl from it.
   */
  private static final int LAYOUT_ADDTIPFRAGMENT = 13;

  /**
   * Number for attribute_item; the switch builds AttributeItemBindingImpl from it.
   */
  private static final int LAYOUT_ATTRIBUTEITEM = 14;

  /**
   * Number for booking_detail_booking_fee; the switch builds BookingDetailBookingFeeBindingImpl
   * from it.
   */
  private static final int LAYOUT_BOOKINGDETAILBOOKINGFEE = 15;

  /**
   * Number for booking_detail_booking_fee_alt; the switch builds
   * BookingDetailBookingFeeAltBindingImpl from it.
   */
  private static final int LAYOUT_BOOKINGDETAILBOOKINGFEEALT = 16;

  /**
   * Number for booking_detail_cinema_information_2; the switch builds
   * BookingDetailCinemaInformation2BindingImpl from it.
   */
  private static final int LAYOUT_BOOKINGDETAILCINEMAINFORMATION2 = 17;

  /**
   * Number for booking_detail_cinema_information_collapsed; the switch builds
   * BookingDetailCinemaInformationCollapsedBindingImpl from it.
   */
  private static final int LAYOUT_BOOKINGDETAILCINEMAINFORMATIONCOLLAPSED = 18;

  /**
   * Number for booking_detail_cinema_information_simple; the switch builds
   * BookingDetailCinemaInformationSimpleBindingImpl from it.
   */
  private static final int LAYOUT_BOOKINGDETAILCINEMAINFORMATIONSIMPLE = 19;

  /**
   * Number for booking_detail_cinema_unallocated_seats; the switch builds
   * BookingDetailCinemaUnallocatedSeatsBindingImpl from it.
   */
  private static final int LAYOUT_BOOKINGDETAILCINEMAUNALLOCATEDSEATS = 20;

  /**
   * Number for booking_detail_in_seat_delivery_fee; the switch builds
   * BookingDetailInSeatDeliveryFeeBindingImpl from it.
   */
  private static final int LAYOUT_BOOKINGDETAILINSEATDELIVERYFEE = 21;

  /**
   * Number for booking_detail_pickup_number; the switch builds
   * BookingDetailPickupNumberBindingImpl from it.
   */
  private static final int LAYOUT_BOOKINGDETAILPICKUPNUMBER = 22;

  /**
   * Number for booking_detail_primary_info; the switch builds BookingDetailPrimaryInfoBindingImpl
   * from it.
   */
  private static final int LAYOUT_BOOKINGDETAILPRIMARYINFO = 23;

  /**
   * Number for booking_detail_section_header; the switch builds
   * BookingDetailSectionHeaderBindingImpl from it.
   */
  private static final int LAYOUT_BOOKINGDETAILSECTIONHEADER = 24;

  /**
   * Number for booking_detail_tickets; the switch builds BookingDetailTicketsBindingImpl from it.
   */
  private static final int LAYOUT_BOOKINGDETAILTICKETS = 25;

  /**
   * Number for booking_detail_tracking_order; the switch builds
   * BookingDetailTrackingOrderBindingImpl from it.
   */
  private static final int LAYOUT_BOOKINGDETAILTRACKINGORDER = 26;

  /**
   * Number for booking_info; the switch builds BookingInfoBindingImpl from it.
   */
  private static final int LAYOUT_BOOKINGINFO = 27;

  /**
   * Number for booking_info_collapsing_toolbar_overlay_layout; the switch builds
   * BookingInfoCollapsingToolbarOverlayLayoutBindingImpl from it.
   */
  private static final int LAYOUT_BOOKINGINFOCOLLAPSINGTOOLBAROVERLAYLAYOUT = 28;

  /**
   * Number for booking_info_invite; the switch builds BookingInfoInviteBindingImpl from it.
   */
  private static final int LAYOUT_BOOKINGINFOINVITE = 29;

  /**
   * Number for booking_info_invite_progress_layout; the switch builds
   * BookingInfoInviteProgressLayoutBindingImpl from it.
   */
  private static final int LAYOUT_BOOKINGINFOINVITEPROGRESSLAYOUT = 30;

  /**
   * Number for booking_info_linked_concession_card_view; the switch builds
   * BookingInfoLinkedConcessionCardViewBindingImpl from it.
   */
  private static final int LAYOUT_BOOKINGINFOLINKEDCONCESSIONCARDVIEW = 31;

  /**
   * Number for booking_info_linked_ticket_card_view; the switch builds
   * BookingInfoLinkedTicketCardViewBindingImpl from it.
   */
  private static final int LAYOUT_BOOKINGINFOLINKEDTICKETCARDVIEW = 32;

  /**
   * Number for booking_info_refunded; the switch builds BookingInfoRefundedBindingImpl from it.
   */
  private static final int LAYOUT_BOOKINGINFOREFUNDED = 33;

  /**
   * Number for booking_info_start_my_order; the switch builds BookingInfoStartMyOrderBindingImpl
   * from it.
   */
  private static final int LAYOUT_BOOKINGINFOSTARTMYORDER = 34;

  /**
   * Number for cinema_sessions_details; the switch builds CinemaSessionsDetailsBindingImpl from
   * it.
   */
  private static final int LAYOUT_CINEMASESSIONSDETAILS = 35;

  /**
   * Number for collapsing_toolbar_layout; the switch builds CollapsingToolbarLayoutBindingImpl
   * from it.
   */
  private static final int LAYOUT_COLLAPSINGTOOLBARLAYOUT = 36;

  /**
   * Number for concession_detail_row_summary; the switch builds
   * ConcessionDetailRowSummaryBindingImpl from it.
   */
  private static final int LAYOUT_CONCESSIONDETAILROWSUMMARY = 37;

  /**
   * Number for concession_failed_item; the switch builds ConcessionFailedItemBindingImpl from it.
   */
  private static final int LAYOUT_CONCESSIONFAILEDITEM = 38;

  /**
   * Number for concession_foryou_listitem; the switch builds ConcessionForyouListitemBindingImpl
   * from it.
   */
  private static final int LAYOUT_CONCESSIONFORYOULISTITEM = 39;

  /**
   * Number for concession_grid_item; the switch builds ConcessionGridItemBindingImpl from it.
   */
  private static final int LAYOUT_CONCESSIONGRIDITEM = 40;

  /**
   * Number for concession_itemlist_main; the switch builds ConcessionItemlistMainBindingImpl from
   * it.
   */
  private static final int LAYOUT_CONCESSIONITEMLISTMAIN = 41;

  /**
   * Number for concession_search_result_header_view; the switch builds
   * ConcessionSearchResultHeaderViewBindingImpl from it.
   */
  private static final int LAYOUT_CONCESSIONSEARCHRESULTHEADERVIEW = 42;

  /**
   * Number for concession_search_result_view; the switch builds
   * ConcessionSearchResultViewBindingImpl from it.
   */
  private static final int LAYOUT_CONCESSIONSEARCHRESULTVIEW = 43;

  /**
   * Number for concession_selling_time_dialog; the switch builds
   * ConcessionSellingTimeDialogBindingImpl from it.
   */
  private static final int LAYOUT_CONCESSIONSELLINGTIMEDIALOG = 44;

  /**
   * Number for concession_selling_time_item; the switch builds
   * ConcessionSellingTimeItemBindingImpl from it.
   */
  private static final int LAYOUT_CONCESSIONSELLINGTIMEITEM = 45;

  /**
   * Number for detail_row_layout; the switch builds DetailRowLayoutBindingImpl from it.
   */
  private static final int LAYOUT_DETAILROWLAYOUT = 46;

  /**
   * Number for dialog_barcode_landscape; the switch builds DialogBarcodeLandscapeBindingImpl from
   * it.
   */
  private static final int LAYOUT_DIALOGBARCODELANDSCAPE = 47;

  /**
   * Number for dialog_barcode_portrait; the switch builds DialogBarcodePortraitBindingImpl from
   * it.
   */
  private static final int LAYOUT_DIALOGBARCODEPORTRAIT = 48;

  /**
   * Number for dialog_cinema_picker; the switch builds DialogCinemaPickerBindingImpl from it.
   */
  private static final int LAYOUT_DIALOGCINEMAPICKER = 49;

  /**
   * Number for dialog_friend_subscription_saved_cards; the switch builds
   * DialogFriendSubscriptionSavedCardsBindingImpl from it.
   */
  private static final int LAYOUT_DIALOGFRIENDSUBSCRIPTIONSAVEDCARDS = 50;

  /**
   * Number for the points slider dialog layout; the switch builds that dialog's binding from it.
   */
  private static final int LAYOUT_DIALOGQANTASPOINTSSLIDER = 51;

  /**
   * Number for dialog_social_sign_on_loyalty_not_found; the switch builds
   * DialogSocialSignOnLoyaltyNotFoundBindingImpl from it.
   */
  private static final int LAYOUT_DIALOGSOCIALSIGNONLOYALTYNOTFOUND = 52;

  /**
   * Number for expandable_description; the switch builds ExpandableDescriptionBindingImpl from it.
   */
  private static final int LAYOUT_EXPANDABLEDESCRIPTION = 53;

  /**
   * Number for feedback_prompt_view; the switch builds FeedbackPromptViewBindingImpl from it.
   */
  private static final int LAYOUT_FEEDBACKPROMPTVIEW = 54;

  /**
   * Number for film_details_ratings; the switch builds FilmDetailsRatingsBindingImpl from it.
   */
  private static final int LAYOUT_FILMDETAILSRATINGS = 55;

  /**
   * Number for film_sessions_details; the switch builds FilmSessionsDetailsBindingImpl from it.
   */
  private static final int LAYOUT_FILMSESSIONSDETAILS = 56;

  /**
   * Number for form_date; the switch builds FormDateBindingImpl from it.
   */
  private static final int LAYOUT_FORMDATE = 57;

  /**
   * Number for form_header_signup; the switch builds FormHeaderSignupBindingImpl from it.
   */
  private static final int LAYOUT_FORMHEADERSIGNUP = 58;

  /**
   * Number for form_header_update; the switch builds FormHeaderUpdateBindingImpl from it.
   */
  private static final int LAYOUT_FORMHEADERUPDATE = 59;

  /**
   * Number for form_multi_choice; the switch builds FormMultiChoiceBindingImpl from it.
   */
  private static final int LAYOUT_FORMMULTICHOICE = 60;

  /**
   * Number for form_password_entry; the switch builds FormPasswordEntryBindingImpl from it.
   */
  private static final int LAYOUT_FORMPASSWORDENTRY = 61;

  /**
   * Number for form_string_entry; the switch builds FormStringEntryBindingImpl from it.
   */
  private static final int LAYOUT_FORMSTRINGENTRY = 62;

  /**
   * Number for fragment_card_wallet; the switch builds FragmentCardWalletBindingImpl from it.
   */
  private static final int LAYOUT_FRAGMENTCARDWALLET = 63;

  /**
   * Number for fragment_cinema_picker; the switch builds FragmentCinemaPickerBindingImpl from it.
   */
  private static final int LAYOUT_FRAGMENTCINEMAPICKER = 64;

  /**
   * Number for fragment_component_concession_delivery_seats; the switch builds
   * FragmentComponentConcessionDeliverySeatsBindingImpl from it.
   */
  private static final int LAYOUT_FRAGMENTCOMPONENTCONCESSIONDELIVERYSEATS = 65;

  /**
   * Number for fragment_component_customer_details; the switch builds
   * FragmentComponentCustomerDetailsBindingImpl from it.
   */
  private static final int LAYOUT_FRAGMENTCOMPONENTCUSTOMERDETAILS = 66;

  /**
   * Number for fragment_component_film_detail; the switch builds
   * FragmentComponentFilmDetailBindingImpl from it.
   */
  private static final int LAYOUT_FRAGMENTCOMPONENTFILMDETAIL = 67;

  /**
   * Number for fragment_component_film_detail_info; the switch builds
   * FragmentComponentFilmDetailInfoBindingImpl from it.
   */
  private static final int LAYOUT_FRAGMENTCOMPONENTFILMDETAILINFO = 68;

  /**
   * Number for fragment_component_loyalty_login; the switch builds
   * FragmentComponentLoyaltyLoginBindingImpl from it.
   */
  private static final int LAYOUT_FRAGMENTCOMPONENTLOYALTYLOGIN = 69;

  /**
   * Number for fragment_component_loyalty_member_qr_code; the switch builds
   * FragmentComponentLoyaltyMemberQrCodeBindingImpl from it.
   */
  private static final int LAYOUT_FRAGMENTCOMPONENTLOYALTYMEMBERQRCODE = 70;

  /**
   * Number for fragment_component_purchases; the switch builds
   * FragmentComponentPurchasesBindingImpl from it.
   */
  private static final int LAYOUT_FRAGMENTCOMPONENTPURCHASES = 71;

  /**
   * Number for fragment_concession_grid; the switch builds FragmentConcessionGridBindingImpl from
   * it.
   */
  private static final int LAYOUT_FRAGMENTCONCESSIONGRID = 72;

  /**
   * Number for fragment_concession_list_options; the switch builds
   * FragmentConcessionListOptionsBindingImpl from it.
   */
  private static final int LAYOUT_FRAGMENTCONCESSIONLISTOPTIONS = 73;

  /**
   * Number for fragment_concession_pickup_or_delivery_selection; the switch builds
   * FragmentConcessionPickupOrDeliverySelectionBindingImpl from it.
   */
  private static final int LAYOUT_FRAGMENTCONCESSIONPICKUPORDELIVERYSELECTION = 74;

  /**
   * Number for fragment_concession_popup; the switch builds FragmentConcessionPopupBindingImpl
   * from it.
   */
  private static final int LAYOUT_FRAGMENTCONCESSIONPOPUP = 75;

  /**
   * Number for fragment_customer_detail; the switch builds FragmentCustomerDetailBindingImpl from
   * it.
   */
  private static final int LAYOUT_FRAGMENTCUSTOMERDETAIL = 76;

  /**
   * Number for fragment_film_content; the switch builds FragmentFilmContentBindingImpl from it.
   */
  private static final int LAYOUT_FRAGMENTFILMCONTENT = 77;

  /**
   * Number for fragment_film_list; the switch builds FragmentFilmListBindingImpl from it.
   */
  private static final int LAYOUT_FRAGMENTFILMLIST = 78;

  /**
   * Number for fragment_filter_cinema; the switch builds FragmentFilterCinemaBindingImpl from it.
   */
  private static final int LAYOUT_FRAGMENTFILTERCINEMA = 79;

  /**
   * Number for fragment_filter_list_header; the switch builds FragmentFilterListHeaderBindingImpl
   * from it.
   */
  private static final int LAYOUT_FRAGMENTFILTERLISTHEADER = 80;

  /**
   * Number for fragment_get_help; the switch builds FragmentGetHelpBindingImpl from it.
   */
  private static final int LAYOUT_FRAGMENTGETHELP = 81;

  /**
   * Number for fragment_loyalty_message; the switch builds FragmentLoyaltyMessageBindingImpl from
   * it.
   */
  private static final int LAYOUT_FRAGMENTLOYALTYMESSAGE = 82;

  /**
   * Number for fragment_loyalty_message_chooser_list; the switch builds
   * FragmentLoyaltyMessageChooserListBindingImpl from it.
   */
  private static final int LAYOUT_FRAGMENTLOYALTYMESSAGECHOOSERLIST = 83;

  /**
   * Number for fragment_loyalty_message_chooser_none; the switch builds
   * FragmentLoyaltyMessageChooserNoneBindingImpl from it.
   */
  private static final int LAYOUT_FRAGMENTLOYALTYMESSAGECHOOSERNONE = 84;

  /**
   * Number for fragment_loyalty_signup_form; the switch builds
   * FragmentLoyaltySignupFormBindingImpl from it.
   */
  private static final int LAYOUT_FRAGMENTLOYALTYSIGNUPFORM = 85;

  /**
   * Number for fragment_loyalty_social_sign_on; the switch builds
   * FragmentLoyaltySocialSignOnBindingImpl from it.
   */
  private static final int LAYOUT_FRAGMENTLOYALTYSOCIALSIGNON = 86;

  /**
   * Number for fragment_loyalty_update_form; the switch builds
   * FragmentLoyaltyUpdateFormBindingImpl from it.
   */
  private static final int LAYOUT_FRAGMENTLOYALTYUPDATEFORM = 87;

  /**
   * Number for fragment_loyalty_update_password; the switch builds
   * FragmentLoyaltyUpdatePasswordBindingImpl from it.
   */
  private static final int LAYOUT_FRAGMENTLOYALTYUPDATEPASSWORD = 88;

  /**
   * Number for fragment_now_showing_film_list; the switch builds
   * FragmentNowShowingFilmListBindingImpl from it.
   */
  private static final int LAYOUT_FRAGMENTNOWSHOWINGFILMLIST = 89;

  /**
   * Number for fragment_pay_with_points; the switch builds FragmentPayWithPointsBindingImpl from
   * it.
   */
  private static final int LAYOUT_FRAGMENTPAYWITHPOINTS = 90;

  /**
   * Number for fragment_payment_options; the switch builds FragmentPaymentOptionsBindingImpl from
   * it.
   */
  private static final int LAYOUT_FRAGMENTPAYMENTOPTIONS = 91;

  /**
   * Number for fragment_refund; the switch builds FragmentRefundBindingImpl from it.
   */
  private static final int LAYOUT_FRAGMENTREFUND = 92;

  /**
   * Number for fragment_reward_detail; the switch builds FragmentRewardDetailBindingImpl from it.
   */
  private static final int LAYOUT_FRAGMENTREWARDDETAIL = 93;

  /**
   * Number for fragment_wizard_item_select; the switch builds FragmentWizardItemSelectBindingImpl
   * from it.
   */
  private static final int LAYOUT_FRAGMENTWIZARDITEMSELECT = 94;

  /**
   * Number for fragment_wizard_list_footer; the switch builds FragmentWizardListFooterBindingImpl
   * from it.
   */
  private static final int LAYOUT_FRAGMENTWIZARDLISTFOOTER = 95;

  /**
   * Number for fragment_wizard_seat_select; the switch builds FragmentWizardSeatSelectBindingImpl
   * from it.
   */
  private static final int LAYOUT_FRAGMENTWIZARDSEATSELECT = 96;

  /**
   * Number for fragment_wizard_ticket_select; the switch builds
   * FragmentWizardTicketSelectBindingImpl from it.
   */
  private static final int LAYOUT_FRAGMENTWIZARDTICKETSELECT = 97;

  /**
   * Number for friend_subscription_saved_card; the switch builds
   * FriendSubscriptionSavedCardBindingImpl from it.
   */
  private static final int LAYOUT_FRIENDSUBSCRIPTIONSAVEDCARD = 98;

  /**
   * Number for grid_item_get_help; the switch builds GridItemGetHelpBindingImpl from it.
   */
  private static final int LAYOUT_GRIDITEMGETHELP = 99;

  /**
   * Number for keyboard_top; the switch builds KeyboardTopBindingImpl from it.
   */
  private static final int LAYOUT_KEYBOARDTOP = 100;

  /**
   * Number for layout_badge; the switch builds LayoutBadgeBindingImpl from it.
   */
  private static final int LAYOUT_LAYOUTBADGE = 101;

  /**
   * Number for layout_concession_popup_total; the switch builds
   * LayoutConcessionPopupTotalBindingImpl from it.
   */
  private static final int LAYOUT_LAYOUTCONCESSIONPOPUPTOTAL = 102;

  /**
   * Number for layout_floating_button_bar_single_action; the switch builds
   * LayoutFloatingButtonBarSingleActionBindingImpl from it.
   */
  private static final int LAYOUT_LAYOUTFLOATINGBUTTONBARSINGLEACTION = 103;

  /**
   * Number for layout_floating_button_bar_two_lines_action; the switch builds
   * LayoutFloatingButtonBarTwoLinesActionBindingImpl from it.
   */
  private static final int LAYOUT_LAYOUTFLOATINGBUTTONBARTWOLINESACTION = 104;

  /**
   * Number for layout_floating_button_bar_view; the switch builds
   * LayoutFloatingButtonBarViewBindingImpl from it.
   */
  private static final int LAYOUT_LAYOUTFLOATINGBUTTONBARVIEW = 105;

  /**
   * Number for layout_footer_continue; the switch builds LayoutFooterContinueBindingImpl from it.
   */
  private static final int LAYOUT_LAYOUTFOOTERCONTINUE = 106;

  /**
   * Number for layout_in_app_message; the switch builds LayoutInAppMessageBindingImpl from it.
   */
  private static final int LAYOUT_LAYOUTINAPPMESSAGE = 107;

  /**
   * Number for layout_next_booking_radio_button_view; the switch builds
   * LayoutNextBookingRadioButtonViewBindingImpl from it.
   */
  private static final int LAYOUT_LAYOUTNEXTBOOKINGRADIOBUTTONVIEW = 108;

  /**
   * Number for layout_summary_total; the switch builds LayoutSummaryTotalBindingImpl from it.
   */
  private static final int LAYOUT_LAYOUTSUMMARYTOTAL = 109;

  /**
   * Number for layout_total; the switch builds LayoutTotalBindingImpl from it.
   */
  private static final int LAYOUT_LAYOUTTOTAL = 110;

  /**
   * Number for list_cinema_picker_section_header; the switch builds
   * ListCinemaPickerSectionHeaderBindingImpl from it.
   */
  private static final int LAYOUT_LISTCINEMAPICKERSECTIONHEADER = 111;

  /**
   * Number for list_empty_loading_generic; the switch builds ListEmptyLoadingGenericBindingImpl
   * from it.
   */
  private static final int LAYOUT_LISTEMPTYLOADINGGENERIC = 112;

  /**
   * Number for list_empty_loading_ticket_list; the switch builds
   * ListEmptyLoadingTicketListBindingImpl from it.
   */
  private static final int LAYOUT_LISTEMPTYLOADINGTICKETLIST = 113;

  /**
   * Number for list_empty_retry; the switch builds ListEmptyRetryBindingImpl from it.
   */
  private static final int LAYOUT_LISTEMPTYRETRY = 114;

  /**
   * Number for list_heading_row; the switch builds ListHeadingRowBindingImpl from it.
   */
  private static final int LAYOUT_LISTHEADINGROW = 115;

  /**
   * Number for list_home_page_retry_button_item; the switch builds
   * ListHomePageRetryButtonItemBindingImpl from it.
   */
  private static final int LAYOUT_LISTHOMEPAGERETRYBUTTONITEM = 116;

  /**
   * Number for list_item_advert_component; the switch builds ListItemAdvertComponentBindingImpl
   * from it.
   */
  private static final int LAYOUT_LISTITEMADVERTCOMPONENT = 117;

  /**
   * Number for list_item_booking_delivery_option; the switch builds
   * ListItemBookingDeliveryOptionBindingImpl from it.
   */
  private static final int LAYOUT_LISTITEMBOOKINGDELIVERYOPTION = 118;

  /**
   * Number for list_item_cinema_picker; the switch builds ListItemCinemaPickerBindingImpl from it.
   */
  private static final int LAYOUT_LISTITEMCINEMAPICKER = 119;

  /**
   * Number for list_item_customer_detail; the switch builds ListItemCustomerDetailBindingImpl from
   * it.
   */
  private static final int LAYOUT_LISTITEMCUSTOMERDETAIL = 120;

  /**
   * Number for list_item_deal; the switch builds ListItemDealBindingImpl from it.
   */
  private static final int LAYOUT_LISTITEMDEAL = 121;

  /**
   * Number for list_item_disabled_payment_options; the switch builds
   * ListItemDisabledPaymentOptionsBindingImpl from it.
   */
  private static final int LAYOUT_LISTITEMDISABLEDPAYMENTOPTIONS = 122;

  /**
   * Number for list_item_film; the switch builds ListItemFilmBindingImpl from it.
   */
  private static final int LAYOUT_LISTITEMFILM = 123;

  /**
   * Number for list_item_film_watchlist; the switch builds ListItemFilmWatchlistBindingImpl from
   * it.
   */
  private static final int LAYOUT_LISTITEMFILMWATCHLIST = 124;

  /**
   * Number for list_item_home_page_recommended_film; the switch builds
   * ListItemHomePageRecommendedFilmBindingImpl from it.
   */
  private static final int LAYOUT_LISTITEMHOMEPAGERECOMMENDEDFILM = 125;

  /**
   * Number for list_item_home_page_watch_now_sessions; the switch builds
   * ListItemHomePageWatchNowSessionsBindingImpl from it.
   */
  private static final int LAYOUT_LISTITEMHOMEPAGEWATCHNOWSESSIONS = 126;

  /**
   * Number for list_item_loyalty_reward; the switch builds ListItemLoyaltyRewardBindingImpl from
   * it.
   */
  private static final int LAYOUT_LISTITEMLOYALTYREWARD = 127;

  /**
   * Number for list_item_partial_payment; the switch builds ListItemPartialPaymentBindingImpl from
   * it.
   */
  private static final int LAYOUT_LISTITEMPARTIALPAYMENT = 128;

  /**
   * Number for a payment-method list item layout; the switch builds that layout's binding from it.
   */
  private static final int LAYOUT_LISTITEMPAYMENTBRAINTREE = 129;

  /**
   * Number for list_item_payment_credit_card; the switch builds
   * ListItemPaymentCreditCardBindingImpl from it.
   */
  private static final int LAYOUT_LISTITEMPAYMENTCREDITCARD = 130;

  /**
   * Number for list_item_payment_gift_card; the switch builds ListItemPaymentGiftCardBindingImpl
   * from it.
   */
  private static final int LAYOUT_LISTITEMPAYMENTGIFTCARD = 131;

  /**
   * Number for list_item_payment_loyalty_gift_card; the switch builds
   * ListItemPaymentLoyaltyGiftCardBindingImpl from it.
   */
  private static final int LAYOUT_LISTITEMPAYMENTLOYALTYGIFTCARD = 132;

  /**
   * Number for list_item_payment_loyalty_points; the switch builds
   * ListItemPaymentLoyaltyPointsBindingImpl from it.
   */
  private static final int LAYOUT_LISTITEMPAYMENTLOYALTYPOINTS = 133;

  /**
   * Number for another payment-method list item layout; the switch builds that layout's binding
   * from it.
   */
  private static final int LAYOUT_LISTITEMPAYMENTMASTERPASS = 134;

  /**
   * Number for another payment-method list item layout; the switch builds that layout's binding
   * from it.
   */
  private static final int LAYOUT_LISTITEMPAYMENTOCBC = 135;

  /**
   * Number for a points payment list item layout; the switch builds that layout's binding from it.
   */
  private static final int LAYOUT_LISTITEMPAYMENTQANTASPOINTS = 136;

  /**
   * Number for list_item_payment_saved_card; the switch builds ListItemPaymentSavedCardBindingImpl
   * from it.
   */
  private static final int LAYOUT_LISTITEMPAYMENTSAVEDCARD = 137;

  /**
   * Number for list_item_payment_web_redirect; the switch builds
   * ListItemPaymentWebRedirectBindingImpl from it.
   */
  private static final int LAYOUT_LISTITEMPAYMENTWEBREDIRECT = 138;

  /**
   * Number for list_item_subscription_ticket_row_item; the switch builds
   * ListItemSubscriptionTicketRowItemBindingImpl from it.
   */
  private static final int LAYOUT_LISTITEMSUBSCRIPTIONTICKETROWITEM = 139;

  /**
   * Number for list_item_third_party_ticket_row_item; the switch builds
   * ListItemThirdPartyTicketRowItemBindingImpl from it.
   */
  private static final int LAYOUT_LISTITEMTHIRDPARTYTICKETROWITEM = 140;

  /**
   * Number for list_item_watch_now_session; the switch builds ListItemWatchNowSessionBindingImpl
   * from it.
   */
  private static final int LAYOUT_LISTITEMWATCHNOWSESSION = 141;

  /**
   * Number for list_menu_row_item; the switch builds ListMenuRowItemBindingImpl from it.
   */
  private static final int LAYOUT_LISTMENUROWITEM = 142;

  /**
   * Number for list_pay_with_points_header; the switch builds ListPayWithPointsHeaderBindingImpl
   * from it.
   */
  private static final int LAYOUT_LISTPAYWITHPOINTSHEADER = 143;

  /**
   * Number for list_section_divider; the switch builds ListSectionDividerBindingImpl from it.
   */
  private static final int LAYOUT_LISTSECTIONDIVIDER = 144;

  /**
   * Number for list_ticket_subscription_item; the switch builds
   * ListTicketSubscriptionItemBindingImpl from it.
   */
  private static final int LAYOUT_LISTTICKETSUBSCRIPTIONITEM = 145;

  /**
   * Number for list_ticket_third_party_item; the switch builds ListTicketThirdPartyItemBindingImpl
   * from it.
   */
  private static final int LAYOUT_LISTTICKETTHIRDPARTYITEM = 146;

  /**
   * Number for list_ticket_voucher_item; the switch builds ListTicketVoucherItemBindingImpl from
   * it.
   */
  private static final int LAYOUT_LISTTICKETVOUCHERITEM = 147;

  /**
   * Number for manual_seat_input; the switch builds ManualSeatInputBindingImpl from it.
   */
  private static final int LAYOUT_MANUALSEATINPUT = 148;

  /**
   * Number for menu_drawer_layout; the switch builds MenuDrawerLayoutBindingImpl from it.
   */
  private static final int LAYOUT_MENUDRAWERLAYOUT = 149;

  /**
   * Number for menudrawer_header, spelled without the underscore that menu_drawer_layout has; the
   * switch builds MenudrawerHeaderBindingImpl from it.
   */
  private static final int LAYOUT_MENUDRAWERHEADER = 150;

  /**
   * Number for numeric_stepper; the switch builds NumericStepperBindingImpl from it.
   */
  private static final int LAYOUT_NUMERICSTEPPER = 151;

  /**
   * Number for ordersummary_main_layout; the switch builds OrdersummaryMainLayoutBindingImpl from
   * it.
   */
  private static final int LAYOUT_ORDERSUMMARYMAINLAYOUT = 152;

  /**
   * Number for ordersummary_row_comment; the switch builds OrdersummaryRowCommentBindingImpl from
   * it.
   */
  private static final int LAYOUT_ORDERSUMMARYROWCOMMENT = 153;

  /**
   * Number for ordersummary_row_concession; the switch builds OrdersummaryRowConcessionBindingImpl
   * from it.
   */
  private static final int LAYOUT_ORDERSUMMARYROWCONCESSION = 154;

  /**
   * Number for ordersummary_row_message; the switch builds OrdersummaryRowMessageBindingImpl from
   * it.
   */
  private static final int LAYOUT_ORDERSUMMARYROWMESSAGE = 155;

  /**
   * Number for ordersummary_row_section; the switch builds OrdersummaryRowSectionBindingImpl from
   * it.
   */
  private static final int LAYOUT_ORDERSUMMARYROWSECTION = 156;

  /**
   * Number for ordersummary_row_tickets; the switch builds OrdersummaryRowTicketsBindingImpl from
   * it.
   */
  private static final int LAYOUT_ORDERSUMMARYROWTICKETS = 157;

  /**
   * Number for ordersummary_row_title; the switch builds OrdersummaryRowTitleBindingImpl from it.
   */
  private static final int LAYOUT_ORDERSUMMARYROWTITLE = 158;

  /**
   * Number for ordersummary_row_totals; the switch builds OrdersummaryRowTotalsBindingImpl from
   * it.
   */
  private static final int LAYOUT_ORDERSUMMARYROWTOTALS = 159;

  /**
   * Number for ordersummary_row_voucher; the switch builds OrdersummaryRowVoucherBindingImpl from
   * it.
   */
  private static final int LAYOUT_ORDERSUMMARYROWVOUCHER = 160;

  /**
   * Number for ordersummary_row_voucher_item; the switch builds
   * OrdersummaryRowVoucherItemBindingImpl from it.
   */
  private static final int LAYOUT_ORDERSUMMARYROWVOUCHERITEM = 161;

  /**
   * Number for pay_with_points_concession_item; the switch builds
   * PayWithPointsConcessionItemBindingImpl from it.
   */
  private static final int LAYOUT_PAYWITHPOINTSCONCESSIONITEM = 162;

  /**
   * Number for radio_button_view; the switch builds RadioButtonViewBindingImpl from it.
   */
  private static final int LAYOUT_RADIOBUTTONVIEW = 163;

  /**
   * Number for rating_view; the switch builds RatingViewBindingImpl from it.
   */
  private static final int LAYOUT_RATINGVIEW = 164;

  /**
   * Number for section_heading_row; the switch builds SectionHeadingRowBindingImpl from it.
   */
  private static final int LAYOUT_SECTIONHEADINGROW = 165;

  /**
   * Number for selection_checkbox_row; the switch builds SelectionCheckboxRowBindingImpl from it.
   */
  private static final int LAYOUT_SELECTIONCHECKBOXROW = 166;

  /**
   * Number for selection_edit_ingredients_row; the switch builds
   * SelectionEditIngredientsRowBindingImpl from it.
   */
  private static final int LAYOUT_SELECTIONEDITINGREDIENTSROW = 167;

  /**
   * Number for selection_info_row; the switch builds SelectionInfoRowBindingImpl from it.
   */
  private static final int LAYOUT_SELECTIONINFOROW = 168;

  /**
   * Number for selection_quantity_stepper_row; the switch builds
   * SelectionQuantityStepperRowBindingImpl from it.
   */
  private static final int LAYOUT_SELECTIONQUANTITYSTEPPERROW = 169;

  /**
   * Number for selection_radio_row; the switch builds SelectionRadioRowBindingImpl from it.
   */
  private static final int LAYOUT_SELECTIONRADIOROW = 170;

  /**
   * Number for session_film_image_header; the switch builds SessionFilmImageHeaderBindingImpl from
   * it.
   */
  private static final int LAYOUT_SESSIONFILMIMAGEHEADER = 171;

  /**
   * Number for session_header_row_view; the switch builds SessionHeaderRowViewBindingImpl from it.
   */
  private static final int LAYOUT_SESSIONHEADERROWVIEW = 172;

  /**
   * Number for session_tile; the switch builds SessionTileBindingImpl from it.
   */
  private static final int LAYOUT_SESSIONTILE = 173;

  /**
   * Number for sessions_advanced_booking; the switch builds SessionsAdvancedBookingBindingImpl
   * from it.
   */
  private static final int LAYOUT_SESSIONSADVANCEDBOOKING = 174;

  /**
   * Number for sessions_empty_container; the switch builds SessionsEmptyContainerBindingImpl from
   * it.
   */
  private static final int LAYOUT_SESSIONSEMPTYCONTAINER = 175;

  /**
   * Number for share_booking_image; the switch builds ShareBookingImageBindingImpl from it.
   */
  private static final int LAYOUT_SHAREBOOKINGIMAGE = 176;

  /**
   * Number for share_image; the switch builds ShareImageBindingImpl from it.
   */
  private static final int LAYOUT_SHAREIMAGE = 177;

  /**
   * Number for share_image_normal; the switch builds ShareImageNormalBindingImpl from it.
   */
  private static final int LAYOUT_SHAREIMAGENORMAL = 178;

  /**
   * Number for share_movie_image; the switch builds ShareMovieImageBindingImpl from it.
   */
  private static final int LAYOUT_SHAREMOVIEIMAGE = 179;

  /**
   * Number for smart_modifier_header; the switch builds SmartModifierHeaderBindingImpl from it.
   */
  private static final int LAYOUT_SMARTMODIFIERHEADER = 180;

  /**
   * Number for smart_modifier_item_row; the switch builds SmartModifierItemRowBindingImpl from it.
   */
  private static final int LAYOUT_SMARTMODIFIERITEMROW = 181;

  /**
   * Number for text_entry_row; the switch builds TextEntryRowBindingImpl from it.
   */
  private static final int LAYOUT_TEXTENTRYROW = 182;

  /**
   * Number for title_header; the switch builds TitleHeaderBindingImpl from it.
   */
  private static final int LAYOUT_TITLEHEADER = 183;

  /**
   * Number for title_header_with_bookmark; the switch builds TitleHeaderWithBookmarkBindingImpl
   * from it.
   */
  private static final int LAYOUT_TITLEHEADERWITHBOOKMARK = 184;

  /**
   * Number for toolbar_layout; the switch builds ToolbarLayoutBindingImpl from it.
   */
  private static final int LAYOUT_TOOLBARLAYOUT = 185;

  /**
   * Number for view_concession_item_comment; the switch builds
   * ViewConcessionItemCommentBindingImpl from it.
   */
  private static final int LAYOUT_VIEWCONCESSIONITEMCOMMENT = 186;

  /**
   * Number for view_concessions_flexible_space_header; the switch builds
   * ViewConcessionsFlexibleSpaceHeaderBindingImpl from it.
   */
  private static final int LAYOUT_VIEWCONCESSIONSFLEXIBLESPACEHEADER = 187;

  /**
   * Number for view_delivery_info_editable; the switch builds ViewDeliveryInfoEditableBindingImpl
   * from it.
   */
  private static final int LAYOUT_VIEWDELIVERYINFOEDITABLE = 188;

  /**
   * Number for view_ticket_counter; the switch builds ViewTicketCounterBindingImpl from it.
   */
  private static final int LAYOUT_VIEWTICKETCOUNTER = 189;

  /**
   * Highest number, for view_ticket_voucher_entry. It equals the 190 used to size both lookup
   * tables, so a new layout means a new number 191 and larger sizes.
   */
  private static final int LAYOUT_VIEWTICKETVOUCHERENTRY = 190;

  /**
   * Keyed by R.layout id and valued by local number, sized to its 190 entries. The static block
   * below must come after this declaration, because it fills this field.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(190);

  static {
    // R.layout.action_bar_standard maps to 1, the lowest local number; ids never put here read
    // back as 0 and get no binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.action_bar_standard, LAYOUT_ACTIONBARSTANDARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.activity_concession_popup, LAYOUT_ACTIVITYCONCESSIONPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.activity_edit_customer_detail, LAYOUT_ACTIVITYEDITCUSTOMERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.activity_gethelp, LAYOUT_ACTIVITYGETHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.activity_purchase_flow, LAYOUT_ACTIVITYPURCHASEFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.activity_rating, LAYOUT_ACTIVITYRATING);
    // As a worked case, R.layout.activity_refund maps to 10, so getDataBinder lands in case 10 for
    // that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.activity_refund, LAYOUT_ACTIVITYREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.activity_selection_list, LAYOUT_ACTIVITYSELECTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.activity_text_entry, LAYOUT_ACTIVITYTEXTENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.add_tip_fragment, LAYOUT_ADDTIPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.attribute_item, LAYOUT_ATTRIBUTEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.booking_detail_booking_fee, LAYOUT_BOOKINGDETAILBOOKINGFEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.booking_detail_booking_fee_alt, LAYOUT_BOOKINGDETAILBOOKINGFEEALT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.booking_detail_cinema_information_2, LAYOUT_BOOKINGDETAILCINEMAINFORMATION2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.booking_detail_cinema_information_collapsed, LAYOUT_BOOKINGDETAILCINEMAINFORMATIONCOLLAPSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.booking_detail_cinema_information_simple, LAYOUT_BOOKINGDETAILCINEMAINFORMATIONSIMPLE);
    // booking_detail_cinema_unallocated_seats maps to 20. That 20 has nothing to do with
    // BR.formState, which is also 20 but belongs to the separate binding-id space that
    // InnerBrLookup reads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.booking_detail_cinema_unallocated_seats, LAYOUT_BOOKINGDETAILCINEMAUNALLOCATEDSEATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.booking_detail_in_seat_delivery_fee, LAYOUT_BOOKINGDETAILINSEATDELIVERYFEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.booking_detail_pickup_number, LAYOUT_BOOKINGDETAILPICKUPNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.booking_detail_primary_info, LAYOUT_BOOKINGDETAILPRIMARYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.booking_detail_section_header, LAYOUT_BOOKINGDETAILSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.booking_detail_tickets, LAYOUT_BOOKINGDETAILTICKETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.booking_detail_tracking_order, LAYOUT_BOOKINGDETAILTRACKINGORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.booking_info, LAYOUT_BOOKINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.booking_info_collapsing_toolbar_overlay_layout, LAYOUT_BOOKINGINFOCOLLAPSINGTOOLBAROVERLAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.booking_info_invite, LAYOUT_BOOKINGINFOINVITE);
    // booking_info_invite_progress_layout maps to 30, and case 30 builds its binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.booking_info_invite_progress_layout, LAYOUT_BOOKINGINFOINVITEPROGRESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.booking_info_linked_concession_card_view, LAYOUT_BOOKINGINFOLINKEDCONCESSIONCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.booking_info_linked_ticket_card_view, LAYOUT_BOOKINGINFOLINKEDTICKETCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.booking_info_refunded, LAYOUT_BOOKINGINFOREFUNDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.booking_info_start_my_order, LAYOUT_BOOKINGINFOSTARTMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.cinema_sessions_details, LAYOUT_CINEMASESSIONSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.collapsing_toolbar_layout, LAYOUT_COLLAPSINGTOOLBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.concession_detail_row_summary, LAYOUT_CONCESSIONDETAILROWSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.concession_failed_item, LAYOUT_CONCESSIONFAILEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.concession_foryou_listitem, LAYOUT_CONCESSIONFORYOULISTITEM);
    // concession_grid_item maps to 40. The put and the case both use the constant's name, so
    // renumbering a constant moves them together.
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.concession_grid_item, LAYOUT_CONCESSIONGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.concession_itemlist_main, LAYOUT_CONCESSIONITEMLISTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.concession_search_result_header_view, LAYOUT_CONCESSIONSEARCHRESULTHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.concession_search_result_view, LAYOUT_CONCESSIONSEARCHRESULTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.concession_selling_time_dialog, LAYOUT_CONCESSIONSELLINGTIMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.concession_selling_time_item, LAYOUT_CONCESSIONSELLINGTIMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.detail_row_layout, LAYOUT_DETAILROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.dialog_barcode_landscape, LAYOUT_DIALOGBARCODELANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.dialog_barcode_portrait, LAYOUT_DIALOGBARCODEPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.dialog_cinema_picker, LAYOUT_DIALOGCINEMAPICKER);
    // dialog_friend_subscription_saved_cards maps to 50. Each key here is a different R.layout
    // field, so no put replaces an earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.dialog_friend_subscription_saved_cards, LAYOUT_DIALOGFRIENDSUBSCRIPTIONSAVEDCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.dialog_qantas_points_slider, LAYOUT_DIALOGQANTASPOINTSSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.dialog_social_sign_on_loyalty_not_found, LAYOUT_DIALOGSOCIALSIGNONLOYALTYNOTFOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.expandable_description, LAYOUT_EXPANDABLEDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.feedback_prompt_view, LAYOUT_FEEDBACKPROMPTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.film_details_ratings, LAYOUT_FILMDETAILSRATINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.film_sessions_details, LAYOUT_FILMSESSIONSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.form_date, LAYOUT_FORMDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.form_header_signup, LAYOUT_FORMHEADERSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.form_header_update, LAYOUT_FORMHEADERUPDATE);
    // form_multi_choice maps to 60, which case 60 reads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.form_multi_choice, LAYOUT_FORMMULTICHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.form_password_entry, LAYOUT_FORMPASSWORDENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.form_string_entry, LAYOUT_FORMSTRINGENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_card_wallet, LAYOUT_FRAGMENTCARDWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_cinema_picker, LAYOUT_FRAGMENTCINEMAPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_component_concession_delivery_seats, LAYOUT_FRAGMENTCOMPONENTCONCESSIONDELIVERYSEATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_component_customer_details, LAYOUT_FRAGMENTCOMPONENTCUSTOMERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_component_film_detail, LAYOUT_FRAGMENTCOMPONENTFILMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_component_film_detail_info, LAYOUT_FRAGMENTCOMPONENTFILMDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_component_loyalty_login, LAYOUT_FRAGMENTCOMPONENTLOYALTYLOGIN);
    // fragment_component_loyalty_member_qr_code maps to 70, which case 70 reads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_component_loyalty_member_qr_code, LAYOUT_FRAGMENTCOMPONENTLOYALTYMEMBERQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_component_purchases, LAYOUT_FRAGMENTCOMPONENTPURCHASES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_concession_grid, LAYOUT_FRAGMENTCONCESSIONGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_concession_list_options, LAYOUT_FRAGMENTCONCESSIONLISTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_concession_pickup_or_delivery_selection, LAYOUT_FRAGMENTCONCESSIONPICKUPORDELIVERYSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_concession_popup, LAYOUT_FRAGMENTCONCESSIONPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_customer_detail, LAYOUT_FRAGMENTCUSTOMERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_film_content, LAYOUT_FRAGMENTFILMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_film_list, LAYOUT_FRAGMENTFILMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_filter_cinema, LAYOUT_FRAGMENTFILTERCINEMA);
    // fragment_filter_list_header maps to 80, which case 80 reads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_filter_list_header, LAYOUT_FRAGMENTFILTERLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_get_help, LAYOUT_FRAGMENTGETHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_loyalty_message, LAYOUT_FRAGMENTLOYALTYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_loyalty_message_chooser_list, LAYOUT_FRAGMENTLOYALTYMESSAGECHOOSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_loyalty_message_chooser_none, LAYOUT_FRAGMENTLOYALTYMESSAGECHOOSERNONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_loyalty_signup_form, LAYOUT_FRAGMENTLOYALTYSIGNUPFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_loyalty_social_sign_on, LAYOUT_FRAGMENTLOYALTYSOCIALSIGNON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_loyalty_update_form, LAYOUT_FRAGMENTLOYALTYUPDATEFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_loyalty_update_password, LAYOUT_FRAGMENTLOYALTYUPDATEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_now_showing_film_list, LAYOUT_FRAGMENTNOWSHOWINGFILMLIST);
    // fragment_pay_with_points maps to 90, which case 90 reads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_pay_with_points, LAYOUT_FRAGMENTPAYWITHPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_payment_options, LAYOUT_FRAGMENTPAYMENTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_refund, LAYOUT_FRAGMENTREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_reward_detail, LAYOUT_FRAGMENTREWARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_wizard_item_select, LAYOUT_FRAGMENTWIZARDITEMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_wizard_list_footer, LAYOUT_FRAGMENTWIZARDLISTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_wizard_seat_select, LAYOUT_FRAGMENTWIZARDSEATSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_wizard_ticket_select, LAYOUT_FRAGMENTWIZARDTICKETSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.friend_subscription_saved_card, LAYOUT_FRIENDSUBSCRIPTIONSAVEDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.grid_item_get_help, LAYOUT_GRIDITEMGETHELP);
    // keyboard_top maps to 100, the midpoint of the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.keyboard_top, LAYOUT_KEYBOARDTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.layout_badge, LAYOUT_LAYOUTBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.layout_concession_popup_total, LAYOUT_LAYOUTCONCESSIONPOPUPTOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.layout_floating_button_bar_single_action, LAYOUT_LAYOUTFLOATINGBUTTONBARSINGLEACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.layout_floating_button_bar_two_lines_action, LAYOUT_LAYOUTFLOATINGBUTTONBARTWOLINESACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.layout_floating_button_bar_view, LAYOUT_LAYOUTFLOATINGBUTTONBARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.layout_footer_continue, LAYOUT_LAYOUTFOOTERCONTINUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.layout_in_app_message, LAYOUT_LAYOUTINAPPMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.layout_next_booking_radio_button_view, LAYOUT_LAYOUTNEXTBOOKINGRADIOBUTTONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.layout_summary_total, LAYOUT_LAYOUTSUMMARYTOTAL);
    // layout_total maps to 110, which case 110 reads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.layout_total, LAYOUT_LAYOUTTOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_cinema_picker_section_header, LAYOUT_LISTCINEMAPICKERSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_empty_loading_generic, LAYOUT_LISTEMPTYLOADINGGENERIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_empty_loading_ticket_list, LAYOUT_LISTEMPTYLOADINGTICKETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_empty_retry, LAYOUT_LISTEMPTYRETRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_heading_row, LAYOUT_LISTHEADINGROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_home_page_retry_button_item, LAYOUT_LISTHOMEPAGERETRYBUTTONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_item_advert_component, LAYOUT_LISTITEMADVERTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_item_booking_delivery_option, LAYOUT_LISTITEMBOOKINGDELIVERYOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_item_cinema_picker, LAYOUT_LISTITEMCINEMAPICKER);
    // list_item_customer_detail maps to 120, which case 120 reads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_item_customer_detail, LAYOUT_LISTITEMCUSTOMERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_item_deal, LAYOUT_LISTITEMDEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_item_disabled_payment_options, LAYOUT_LISTITEMDISABLEDPAYMENTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_item_film, LAYOUT_LISTITEMFILM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_item_film_watchlist, LAYOUT_LISTITEMFILMWATCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_item_home_page_recommended_film, LAYOUT_LISTITEMHOMEPAGERECOMMENDEDFILM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_item_home_page_watch_now_sessions, LAYOUT_LISTITEMHOMEPAGEWATCHNOWSESSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_item_loyalty_reward, LAYOUT_LISTITEMLOYALTYREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_item_partial_payment, LAYOUT_LISTITEMPARTIALPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_item_payment_braintree, LAYOUT_LISTITEMPAYMENTBRAINTREE);
    // list_item_payment_credit_card maps to 130, which case 130 reads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_item_payment_credit_card, LAYOUT_LISTITEMPAYMENTCREDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_item_payment_gift_card, LAYOUT_LISTITEMPAYMENTGIFTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_item_payment_loyalty_gift_card, LAYOUT_LISTITEMPAYMENTLOYALTYGIFTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_item_payment_loyalty_points, LAYOUT_LISTITEMPAYMENTLOYALTYPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_item_payment_masterpass, LAYOUT_LISTITEMPAYMENTMASTERPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_item_payment_ocbc, LAYOUT_LISTITEMPAYMENTOCBC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_item_payment_qantas_points, LAYOUT_LISTITEMPAYMENTQANTASPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_item_payment_saved_card, LAYOUT_LISTITEMPAYMENTSAVEDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_item_payment_web_redirect, LAYOUT_LISTITEMPAYMENTWEBREDIRECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_item_subscription_ticket_row_item, LAYOUT_LISTITEMSUBSCRIPTIONTICKETROWITEM);
    // list_item_third_party_ticket_row_item maps to 140, which case 140 reads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_item_third_party_ticket_row_item, LAYOUT_LISTITEMTHIRDPARTYTICKETROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_item_watch_now_session, LAYOUT_LISTITEMWATCHNOWSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_menu_row_item, LAYOUT_LISTMENUROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_pay_with_points_header, LAYOUT_LISTPAYWITHPOINTSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_section_divider, LAYOUT_LISTSECTIONDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_ticket_subscription_item, LAYOUT_LISTTICKETSUBSCRIPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_ticket_third_party_item, LAYOUT_LISTTICKETTHIRDPARTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_ticket_voucher_item, LAYOUT_LISTTICKETVOUCHERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.manual_seat_input, LAYOUT_MANUALSEATINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.menu_drawer_layout, LAYOUT_MENUDRAWERLAYOUT);
    // menudrawer_header maps to 150, which case 150 reads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.menudrawer_header, LAYOUT_MENUDRAWERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.numeric_stepper, LAYOUT_NUMERICSTEPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.ordersummary_main_layout, LAYOUT_ORDERSUMMARYMAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.ordersummary_row_comment, LAYOUT_ORDERSUMMARYROWCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.ordersummary_row_concession, LAYOUT_ORDERSUMMARYROWCONCESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.ordersummary_row_message, LAYOUT_ORDERSUMMARYROWMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.ordersummary_row_section, LAYOUT_ORDERSUMMARYROWSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.ordersummary_row_tickets, LAYOUT_ORDERSUMMARYROWTICKETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.ordersummary_row_title, LAYOUT_ORDERSUMMARYROWTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.ordersummary_row_totals, LAYOUT_ORDERSUMMARYROWTOTALS);
    // ordersummary_row_voucher maps to 160, which case 160 reads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.ordersummary_row_voucher, LAYOUT_ORDERSUMMARYROWVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.ordersummary_row_voucher_item, LAYOUT_ORDERSUMMARYROWVOUCHERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.pay_with_points_concession_item, LAYOUT_PAYWITHPOINTSCONCESSIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.radio_button_view, LAYOUT_RADIOBUTTONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.rating_view, LAYOUT_RATINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.section_heading_row, LAYOUT_SECTIONHEADINGROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.selection_checkbox_row, LAYOUT_SELECTIONCHECKBOXROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.selection_edit_ingredients_row, LAYOUT_SELECTIONEDITINGREDIENTSROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.selection_info_row, LAYOUT_SELECTIONINFOROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.selection_quantity_stepper_row, LAYOUT_SELECTIONQUANTITYSTEPPERROW);
    // selection_radio_row maps to 170, which case 170 reads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.selection_radio_row, LAYOUT_SELECTIONRADIOROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.session_film_image_header, LAYOUT_SESSIONFILMIMAGEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.session_header_row_view, LAYOUT_SESSIONHEADERROWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.session_tile, LAYOUT_SESSIONTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.sessions_advanced_booking, LAYOUT_SESSIONSADVANCEDBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.sessions_empty_container, LAYOUT_SESSIONSEMPTYCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.share_booking_image, LAYOUT_SHAREBOOKINGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.share_image, LAYOUT_SHAREIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.share_image_normal, LAYOUT_SHAREIMAGENORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.share_movie_image, LAYOUT_SHAREMOVIEIMAGE);
    // smart_modifier_header maps to 180, which case 180 reads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.smart_modifier_header, LAYOUT_SMARTMODIFIERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.smart_modifier_item_row, LAYOUT_SMARTMODIFIERITEMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.text_entry_row, LAYOUT_TEXTENTRYROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.title_header, LAYOUT_TITLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.title_header_with_bookmark, LAYOUT_TITLEHEADERWITHBOOKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.toolbar_layout, LAYOUT_TOOLBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.view_concession_item_comment, LAYOUT_VIEWCONCESSIONITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.view_concessions_flexible_space_header, LAYOUT_VIEWCONCESSIONSFLEXIBLESPACEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.view_delivery_info_editable, LAYOUT_VIEWDELIVERYINFOEDITABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.view_ticket_counter, LAYOUT_VIEWTICKETCOUNTER);
    // Last entry, view_ticket_voucher_entry to 190, which brings the table to the 190 entries it
    // was sized for.
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.view_ticket_voucher_entry, LAYOUT_VIEWTICKETVOUCHERENTRY);
  }

  /**
   * Builds the binding for a layout with one root. For example, R.layout.form_date gives 57, and
   * case 57 checks the tag and returns a new FormDateBindingImpl(component, view). A layoutId
   * outside this table gives null; a known layout whose root has no tag throws RuntimeException; a
   * known layout with the wrong tag throws IllegalArgumentException naming the tag it got.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The view is touched only after this lookup. A null view therefore gives null for an unknown
    // layout, but for a known one it throws NullPointerException at getTag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An untagged root cannot be checked against any case, so it fails here before the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns or throws, so none falls through into the next.
      switch(localizedLayoutId) {
        // From R.layout.action_bar_standard; a root tagged for any other layout throws.
        case  LAYOUT_ACTIONBARSTANDARD: {
          // The literal is the receiver of equals, so a tag that is not a String, such as an
          // Integer, fails the match and reaches the throw instead of raising ClassCastException.
          if ("layout/action_bar_standard_0".equals(tag)) {
            return new ActionBarStandardBindingImpl(component, view);
          }
          // The message shows the tag's toString, so the failure names the tag the view actually
          // carries.
          throw new IllegalArgumentException("The tag for action_bar_standard is invalid. Received: " + tag);
        }
        // From R.layout.activity_concession_popup; a root tagged for any other layout throws.
        case  LAYOUT_ACTIVITYCONCESSIONPOPUP: {
          if ("layout/activity_concession_popup_0".equals(tag)) {
            return new ActivityConcessionPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_concession_popup is invalid. Received: " + tag);
        }
        // From R.layout.activity_edit_customer_detail; a root tagged for any other layout throws.
        case  LAYOUT_ACTIVITYEDITCUSTOMERDETAIL: {
          if ("layout/activity_edit_customer_detail_0".equals(tag)) {
            return new ActivityEditCustomerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_customer_detail is invalid. Received: " + tag);
        }
        // From R.layout.activity_feedback; a root tagged for any other layout throws.
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        // From R.layout.activity_gethelp; a root tagged for any other layout throws.
        case  LAYOUT_ACTIVITYGETHELP: {
          if ("layout/activity_gethelp_0".equals(tag)) {
            return new ActivityGethelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gethelp is invalid. Received: " + tag);
        }
        // From R.layout.activity_login; a root tagged for any other layout throws.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // From R.layout.activity_main; a root tagged for any other layout throws.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // From R.layout.activity_purchase_flow; a root tagged for any other layout throws.
        case  LAYOUT_ACTIVITYPURCHASEFLOW: {
          if ("layout/activity_purchase_flow_0".equals(tag)) {
            return new ActivityPurchaseFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_flow is invalid. Received: " + tag);
        }
        // From R.layout.activity_rating; a root tagged for any other layout throws.
        case  LAYOUT_ACTIVITYRATING: {
          if ("layout/activity_rating_0".equals(tag)) {
            return new ActivityRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rating is invalid. Received: " + tag);
        }
        // From R.layout.activity_refund; a root tagged for any other layout throws.
        case  LAYOUT_ACTIVITYREFUND: {
          if ("layout/activity_refund_0".equals(tag)) {
            return new ActivityRefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refund is invalid. Received: " + tag);
        }
        // From R.layout.activity_selection_list; a root tagged for any other layout throws.
        case  LAYOUT_ACTIVITYSELECTIONLIST: {
          if ("layout/activity_selection_list_0".equals(tag)) {
            return new ActivitySelectionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_selection_list is invalid. Received: " + tag);
        }
        // From R.layout.activity_text_entry; a root tagged for any other layout throws.
        case  LAYOUT_ACTIVITYTEXTENTRY: {
          if ("layout/activity_text_entry_0".equals(tag)) {
            return new ActivityTextEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_entry is invalid. Received: " + tag);
        }
        // From R.layout.add_tip_fragment; a root tagged for any other layout throws.
        case  LAYOUT_ADDTIPFRAGMENT: {
          if ("layout/add_tip_fragment_0".equals(tag)) {
            return new AddTipFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_tip_fragment is invalid. Received: " + tag);
        }
        // From R.layout.attribute_item; a root tagged for any other layout throws.
        case  LAYOUT_ATTRIBUTEITEM: {
          if ("layout/attribute_item_0".equals(tag)) {
            return new AttributeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attribute_item is invalid. Received: " + tag);
        }
        // From R.layout.booking_detail_booking_fee; a root tagged
        // layout/booking_detail_booking_fee_alt_0 throws here, because equals compares whole
        // strings, not prefixes.
        case  LAYOUT_BOOKINGDETAILBOOKINGFEE: {
          if ("layout/booking_detail_booking_fee_0".equals(tag)) {
            return new BookingDetailBookingFeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for booking_detail_booking_fee is invalid. Received: " + tag);
        }
        // From R.layout.booking_detail_booking_fee_alt; a root tagged for the plain booking fee
        // layout throws here.
        case  LAYOUT_BOOKINGDETAILBOOKINGFEEALT: {
          if ("layout/booking_detail_booking_fee_alt_0".equals(tag)) {
            return new BookingDetailBookingFeeAltBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for booking_detail_booking_fee_alt is invalid. Received: " + tag);
        }
        // From R.layout.booking_detail_cinema_information_2; the name's own trailing 2 still gets
        // the _0 suffix, giving the tag booking_detail_cinema_information_2_0.
        case  LAYOUT_BOOKINGDETAILCINEMAINFORMATION2: {
          if ("layout/booking_detail_cinema_information_2_0".equals(tag)) {
            return new BookingDetailCinemaInformation2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for booking_detail_cinema_information_2 is invalid. Received: " + tag);
        }
        // From R.layout.booking_detail_cinema_information_collapsed; a root tagged for any other
        // layout throws.
        case  LAYOUT_BOOKINGDETAILCINEMAINFORMATIONCOLLAPSED: {
          if ("layout/booking_detail_cinema_information_collapsed_0".equals(tag)) {
            return new BookingDetailCinemaInformationCollapsedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for booking_detail_cinema_information_collapsed is invalid. Received: " + tag);
        }
        // From R.layout.booking_detail_cinema_information_simple; a root tagged for any other
        // layout throws.
        case  LAYOUT_BOOKINGDETAILCINEMAINFORMATIONSIMPLE: {
          if ("layout/booking_detail_cinema_information_simple_0".equals(tag)) {
            return new BookingDetailCinemaInformationSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for booking_detail_cinema_information_simple is invalid. Received: " + tag);
        }
        // From R.layout.booking_detail_cinema_unallocated_seats; a root tagged for any other
        // layout throws.
        case  LAYOUT_BOOKINGDETAILCINEMAUNALLOCATEDSEATS: {
          if ("layout/booking_detail_cinema_unallocated_seats_0".equals(tag)) {
            return new BookingDetailCinemaUnallocatedSeatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for booking_detail_cinema_unallocated_seats is invalid. Received: " + tag);
        }
        // From R.layout.booking_detail_in_seat_delivery_fee; a root tagged for any other layout
        // throws.
        case  LAYOUT_BOOKINGDETAILINSEATDELIVERYFEE: {
          if ("layout/booking_detail_in_seat_delivery_fee_0".equals(tag)) {
            return new BookingDetailInSeatDeliveryFeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for booking_detail_in_seat_delivery_fee is invalid. Received: " + tag);
        }
        // From R.layout.booking_detail_pickup_number; a root tagged for any other layout throws.
        case  LAYOUT_BOOKINGDETAILPICKUPNUMBER: {
          if ("layout/booking_detail_pickup_number_0".equals(tag)) {
            return new BookingDetailPickupNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for booking_detail_pickup_number is invalid. Received: " + tag);
        }
        // From R.layout.booking_detail_primary_info; a root tagged for any other layout throws.
        case  LAYOUT_BOOKINGDETAILPRIMARYINFO: {
          if ("layout/booking_detail_primary_info_0".equals(tag)) {
            return new BookingDetailPrimaryInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for booking_detail_primary_info is invalid. Received: " + tag);
        }
        // From R.layout.booking_detail_section_header; a root tagged for any other layout throws.
        case  LAYOUT_BOOKINGDETAILSECTIONHEADER: {
          if ("layout/booking_detail_section_header_0".equals(tag)) {
            return new BookingDetailSectionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for booking_detail_section_header is invalid. Received: " + tag);
        }
        // From R.layout.booking_detail_tickets; a root tagged for any other layout throws.
        case  LAYOUT_BOOKINGDETAILTICKETS: {
          if ("layout/booking_detail_tickets_0".equals(tag)) {
            return new BookingDetailTicketsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for booking_detail_tickets is invalid. Received: " + tag);
        }
        // From R.layout.booking_detail_tracking_order; a root tagged for any other layout throws.
        case  LAYOUT_BOOKINGDETAILTRACKINGORDER: {
          if ("layout/booking_detail_tracking_order_0".equals(tag)) {
            return new BookingDetailTrackingOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for booking_detail_tracking_order is invalid. Received: " + tag);
        }
        // From R.layout.booking_info; roots tagged for the longer booking_info_ layouts throw
        // here.
        case  LAYOUT_BOOKINGINFO: {
          if ("layout/booking_info_0".equals(tag)) {
            return new BookingInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for booking_info is invalid. Received: " + tag);
        }
        // From R.layout.booking_info_collapsing_toolbar_overlay_layout; a root tagged for any
        // other layout throws.
        case  LAYOUT_BOOKINGINFOCOLLAPSINGTOOLBAROVERLAYLAYOUT: {
          if ("layout/booking_info_collapsing_toolbar_overlay_layout_0".equals(tag)) {
            return new BookingInfoCollapsingToolbarOverlayLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for booking_info_collapsing_toolbar_overlay_layout is invalid. Received: " + tag);
        }
        // From R.layout.booking_info_invite; a root tagged for its progress layout throws here.
        case  LAYOUT_BOOKINGINFOINVITE: {
          if ("layout/booking_info_invite_0".equals(tag)) {
            return new BookingInfoInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for booking_info_invite is invalid. Received: " + tag);
        }
        // From R.layout.booking_info_invite_progress_layout; a root tagged for any other layout
        // throws.
        case  LAYOUT_BOOKINGINFOINVITEPROGRESSLAYOUT: {
          if ("layout/booking_info_invite_progress_layout_0".equals(tag)) {
            return new BookingInfoInviteProgressLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for booking_info_invite_progress_layout is invalid. Received: " + tag);
        }
        // From R.layout.booking_info_linked_concession_card_view; a root tagged for any other
        // layout throws.
        case  LAYOUT_BOOKINGINFOLINKEDCONCESSIONCARDVIEW: {
          if ("layout/booking_info_linked_concession_card_view_0".equals(tag)) {
            return new BookingInfoLinkedConcessionCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for booking_info_linked_concession_card_view is invalid. Received: " + tag);
        }
        // From R.layout.booking_info_linked_ticket_card_view; a root tagged for any other layout
        // throws.
        case  LAYOUT_BOOKINGINFOLINKEDTICKETCARDVIEW: {
          if ("layout/booking_info_linked_ticket_card_view_0".equals(tag)) {
            return new BookingInfoLinkedTicketCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for booking_info_linked_ticket_card_view is invalid. Received: " + tag);
        }
        // From R.layout.booking_info_refunded; a root tagged for any other layout throws.
        case  LAYOUT_BOOKINGINFOREFUNDED: {
          if ("layout/booking_info_refunded_0".equals(tag)) {
            return new BookingInfoRefundedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for booking_info_refunded is invalid. Received: " + tag);
        }
        // From R.layout.booking_info_start_my_order; a root tagged for any other layout throws.
        case  LAYOUT_BOOKINGINFOSTARTMYORDER: {
          if ("layout/booking_info_start_my_order_0".equals(tag)) {
            return new BookingInfoStartMyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for booking_info_start_my_order is invalid. Received: " + tag);
        }
        // From R.layout.cinema_sessions_details; a root tagged for any other layout throws.
        case  LAYOUT_CINEMASESSIONSDETAILS: {
          if ("layout/cinema_sessions_details_0".equals(tag)) {
            return new CinemaSessionsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cinema_sessions_details is invalid. Received: " + tag);
        }
        // From R.layout.collapsing_toolbar_layout; a root tagged for any other layout throws.
        case  LAYOUT_COLLAPSINGTOOLBARLAYOUT: {
          if ("layout/collapsing_toolbar_layout_0".equals(tag)) {
            return new CollapsingToolbarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collapsing_toolbar_layout is invalid. Received: " + tag);
        }
        // From R.layout.concession_detail_row_summary; a root tagged for any other layout throws.
        case  LAYOUT_CONCESSIONDETAILROWSUMMARY: {
          if ("layout/concession_detail_row_summary_0".equals(tag)) {
            return new ConcessionDetailRowSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for concession_detail_row_summary is invalid. Received: " + tag);
        }
        // From R.layout.concession_failed_item; a root tagged for any other layout throws.
        case  LAYOUT_CONCESSIONFAILEDITEM: {
          if ("layout/concession_failed_item_0".equals(tag)) {
            return new ConcessionFailedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for concession_failed_item is invalid. Received: " + tag);
        }
        // From R.layout.concession_foryou_listitem; a root tagged for any other layout throws.
        case  LAYOUT_CONCESSIONFORYOULISTITEM: {
          if ("layout/concession_foryou_listitem_0".equals(tag)) {
            return new ConcessionForyouListitemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for concession_foryou_listitem is invalid. Received: " + tag);
        }
        // From R.layout.concession_grid_item; a root tagged for any other layout throws.
        case  LAYOUT_CONCESSIONGRIDITEM: {
          if ("layout/concession_grid_item_0".equals(tag)) {
            return new ConcessionGridItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for concession_grid_item is invalid. Received: " + tag);
        }
        // From R.layout.concession_itemlist_main; a root tagged for any other layout throws.
        case  LAYOUT_CONCESSIONITEMLISTMAIN: {
          if ("layout/concession_itemlist_main_0".equals(tag)) {
            return new ConcessionItemlistMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for concession_itemlist_main is invalid. Received: " + tag);
        }
        // From R.layout.concession_search_result_header_view; a root tagged for any other layout
        // throws.
        case  LAYOUT_CONCESSIONSEARCHRESULTHEADERVIEW: {
          if ("layout/concession_search_result_header_view_0".equals(tag)) {
            return new ConcessionSearchResultHeaderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for concession_search_result_header_view is invalid. Received: " + tag);
        }
        // From R.layout.concession_search_result_view; a root tagged for any other layout throws.
        case  LAYOUT_CONCESSIONSEARCHRESULTVIEW: {
          if ("layout/concession_search_result_view_0".equals(tag)) {
            return new ConcessionSearchResultViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for concession_search_result_view is invalid. Received: " + tag);
        }
        // From R.layout.concession_selling_time_dialog; a root tagged for any other layout throws.
        case  LAYOUT_CONCESSIONSELLINGTIMEDIALOG: {
          if ("layout/concession_selling_time_dialog_0".equals(tag)) {
            return new ConcessionSellingTimeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for concession_selling_time_dialog is invalid. Received: " + tag);
        }
        // From R.layout.concession_selling_time_item; a root tagged for any other layout throws.
        case  LAYOUT_CONCESSIONSELLINGTIMEITEM: {
          if ("layout/concession_selling_time_item_0".equals(tag)) {
            return new ConcessionSellingTimeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for concession_selling_time_item is invalid. Received: " + tag);
        }
        // From R.layout.detail_row_layout; a root tagged for any other layout throws.
        case  LAYOUT_DETAILROWLAYOUT: {
          if ("layout/detail_row_layout_0".equals(tag)) {
            return new DetailRowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_row_layout is invalid. Received: " + tag);
        }
        // From R.layout.dialog_barcode_landscape; a root tagged for the portrait barcode dialog
        // throws here, as each orientation has its own layout and case.
        case  LAYOUT_DIALOGBARCODELANDSCAPE: {
          if ("layout/dialog_barcode_landscape_0".equals(tag)) {
            return new DialogBarcodeLandscapeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_barcode_landscape is invalid. Received: " + tag);
        }
        // From R.layout.dialog_barcode_portrait; a root tagged for the landscape barcode dialog
        // throws here.
        case  LAYOUT_DIALOGBARCODEPORTRAIT: {
          if ("layout/dialog_barcode_portrait_0".equals(tag)) {
            return new DialogBarcodePortraitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_barcode_portrait is invalid. Received: " + tag);
        }
        // From R.layout.dialog_cinema_picker; a root tagged for fragment_cinema_picker throws
        // here.
        case  LAYOUT_DIALOGCINEMAPICKER: {
          if ("layout/dialog_cinema_picker_0".equals(tag)) {
            return new DialogCinemaPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cinema_picker is invalid. Received: " + tag);
        }
        // From R.layout.dialog_friend_subscription_saved_cards; a root tagged for any other layout
        // throws.
        case  LAYOUT_DIALOGFRIENDSUBSCRIPTIONSAVEDCARDS: {
          if ("layout/dialog_friend_subscription_saved_cards_0".equals(tag)) {
            return new DialogFriendSubscriptionSavedCardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_friend_subscription_saved_cards is invalid. Received: " + tag);
        }
        // From the points slider dialog's R.layout id; a root tagged for any other layout throws.
        case  LAYOUT_DIALOGQANTASPOINTSSLIDER: {
          if ("layout/dialog_qantas_points_slider_0".equals(tag)) {
            return new DialogQantasPointsSliderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_qantas_points_slider is invalid. Received: " + tag);
        }
        // From R.layout.dialog_social_sign_on_loyalty_not_found; a root tagged for any other
        // layout throws.
        case  LAYOUT_DIALOGSOCIALSIGNONLOYALTYNOTFOUND: {
          if ("layout/dialog_social_sign_on_loyalty_not_found_0".equals(tag)) {
            return new DialogSocialSignOnLoyaltyNotFoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_social_sign_on_loyalty_not_found is invalid. Received: " + tag);
        }
        // From R.layout.expandable_description; a root tagged for any other layout throws.
        case  LAYOUT_EXPANDABLEDESCRIPTION: {
          if ("layout/expandable_description_0".equals(tag)) {
            return new ExpandableDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for expandable_description is invalid. Received: " + tag);
        }
        // From R.layout.feedback_prompt_view; a root tagged for any other layout throws.
        case  LAYOUT_FEEDBACKPROMPTVIEW: {
          if ("layout/feedback_prompt_view_0".equals(tag)) {
            return new FeedbackPromptViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_prompt_view is invalid. Received: " + tag);
        }
        // From R.layout.film_details_ratings; a root tagged for any other layout throws.
        case  LAYOUT_FILMDETAILSRATINGS: {
          if ("layout/film_details_ratings_0".equals(tag)) {
            return new FilmDetailsRatingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for film_details_ratings is invalid. Received: " + tag);
        }
        // From R.layout.film_sessions_details; a root tagged for any other layout throws.
        case  LAYOUT_FILMSESSIONSDETAILS: {
          if ("layout/film_sessions_details_0".equals(tag)) {
            return new FilmSessionsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for film_sessions_details is invalid. Received: " + tag);
        }
        // From R.layout.form_date, local number 57; a root tagged for any other layout throws.
        case  LAYOUT_FORMDATE: {
          if ("layout/form_date_0".equals(tag)) {
            return new FormDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for form_date is invalid. Received: " + tag);
        }
        // From R.layout.form_header_signup; a root tagged for form_header_update throws here.
        case  LAYOUT_FORMHEADERSIGNUP: {
          if ("layout/form_header_signup_0".equals(tag)) {
            return new FormHeaderSignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for form_header_signup is invalid. Received: " + tag);
        }
        // From R.layout.form_header_update; a root tagged for form_header_signup throws here.
        case  LAYOUT_FORMHEADERUPDATE: {
          if ("layout/form_header_update_0".equals(tag)) {
            return new FormHeaderUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for form_header_update is invalid. Received: " + tag);
        }
        // From R.layout.form_multi_choice; a root tagged for any other layout throws.
        case  LAYOUT_FORMMULTICHOICE: {
          if ("layout/form_multi_choice_0".equals(tag)) {
            return new FormMultiChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for form_multi_choice is invalid. Received: " + tag);
        }
        // From R.layout.form_password_entry; a root tagged for any other layout throws.
        case  LAYOUT_FORMPASSWORDENTRY: {
          if ("layout/form_password_entry_0".equals(tag)) {
            return new FormPasswordEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for form_password_entry is invalid. Received: " + tag);
        }
        // From R.layout.form_string_entry; a root tagged for any other layout throws.
        case  LAYOUT_FORMSTRINGENTRY: {
          if ("layout/form_string_entry_0".equals(tag)) {
            return new FormStringEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for form_string_entry is invalid. Received: " + tag);
        }
        // From R.layout.fragment_card_wallet; a root tagged for any other layout throws.
        case  LAYOUT_FRAGMENTCARDWALLET: {
          if ("layout/fragment_card_wallet_0".equals(tag)) {
            return new FragmentCardWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_wallet is invalid. Received: " + tag);
        }
        // From R.layout.fragment_cinema_picker; a root tagged for any other layout throws.
        case  LAYOUT_FRAGMENTCINEMAPICKER: {
          if ("layout/fragment_cinema_picker_0".equals(tag)) {
            return new FragmentCinemaPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cinema_picker is invalid. Received: " + tag);
        }
        // From R.layout.fragment_component_concession_delivery_seats; a root tagged for any other
        // layout throws.
        case  LAYOUT_FRAGMENTCOMPONENTCONCESSIONDELIVERYSEATS: {
          if ("layout/fragment_component_concession_delivery_seats_0".equals(tag)) {
            return new FragmentComponentConcessionDeliverySeatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_component_concession_delivery_seats is invalid. Received: " + tag);
        }
        // From R.layout.fragment_component_customer_details; a root tagged for
        // fragment_customer_detail throws here.
        case  LAYOUT_FRAGMENTCOMPONENTCUSTOMERDETAILS: {
          if ("layout/fragment_component_customer_details_0".equals(tag)) {
            return new FragmentComponentCustomerDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_component_customer_details is invalid. Received: " + tag);
        }
        // From R.layout.fragment_component_film_detail; a root tagged for its _info layout throws
        // here.
        case  LAYOUT_FRAGMENTCOMPONENTFILMDETAIL: {
          if ("layout/fragment_component_film_detail_0".equals(tag)) {
            return new FragmentComponentFilmDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_component_film_detail is invalid. Received: " + tag);
        }
        // From R.layout.fragment_component_film_detail_info; a root tagged for any other layout
        // throws.
        case  LAYOUT_FRAGMENTCOMPONENTFILMDETAILINFO: {
          if ("layout/fragment_component_film_detail_info_0".equals(tag)) {
            return new FragmentComponentFilmDetailInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_component_film_detail_info is invalid. Received: " + tag);
        }
        // From R.layout.fragment_component_loyalty_login; a root tagged for any other layout
        // throws.
        case  LAYOUT_FRAGMENTCOMPONENTLOYALTYLOGIN: {
          if ("layout/fragment_component_loyalty_login_0".equals(tag)) {
            return new FragmentComponentLoyaltyLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_component_loyalty_login is invalid. Received: " + tag);
        }
        // From R.layout.fragment_component_loyalty_member_qr_code; a root tagged for any other
        // layout throws.
        case  LAYOUT_FRAGMENTCOMPONENTLOYALTYMEMBERQRCODE: {
          if ("layout/fragment_component_loyalty_member_qr_code_0".equals(tag)) {
            return new FragmentComponentLoyaltyMemberQrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_component_loyalty_member_qr_code is invalid. Received: " + tag);
        }
        // From R.layout.fragment_component_purchases; a root tagged for any other layout throws.
        case  LAYOUT_FRAGMENTCOMPONENTPURCHASES: {
          if ("layout/fragment_component_purchases_0".equals(tag)) {
            return new FragmentComponentPurchasesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_component_purchases is invalid. Received: " + tag);
        }
        // From R.layout.fragment_concession_grid; a root tagged for any other layout throws.
        case  LAYOUT_FRAGMENTCONCESSIONGRID: {
          if ("layout/fragment_concession_grid_0".equals(tag)) {
            return new FragmentConcessionGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_concession_grid is invalid. Received: " + tag);
        }
        // From R.layout.fragment_concession_list_options; a root tagged for any other layout
        // throws.
        case  LAYOUT_FRAGMENTCONCESSIONLISTOPTIONS: {
          if ("layout/fragment_concession_list_options_0".equals(tag)) {
            return new FragmentConcessionListOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_concession_list_options is invalid. Received: " + tag);
        }
        // From R.layout.fragment_concession_pickup_or_delivery_selection; a root tagged for any
        // other layout throws.
        case  LAYOUT_FRAGMENTCONCESSIONPICKUPORDELIVERYSELECTION: {
          if ("layout/fragment_concession_pickup_or_delivery_selection_0".equals(tag)) {
            return new FragmentConcessionPickupOrDeliverySelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_concession_pickup_or_delivery_selection is invalid. Received: " + tag);
        }
        // From R.layout.fragment_concession_popup; a root tagged for activity_concession_popup
        // throws here.
        case  LAYOUT_FRAGMENTCONCESSIONPOPUP: {
          if ("layout/fragment_concession_popup_0".equals(tag)) {
            return new FragmentConcessionPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_concession_popup is invalid. Received: " + tag);
        }
        // From R.layout.fragment_customer_detail; a root tagged for any other layout throws.
        case  LAYOUT_FRAGMENTCUSTOMERDETAIL: {
          if ("layout/fragment_customer_detail_0".equals(tag)) {
            return new FragmentCustomerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customer_detail is invalid. Received: " + tag);
        }
        // From R.layout.fragment_film_content; a root tagged for any other layout throws.
        case  LAYOUT_FRAGMENTFILMCONTENT: {
          if ("layout/fragment_film_content_0".equals(tag)) {
            return new FragmentFilmContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_film_content is invalid. Received: " + tag);
        }
        // From R.layout.fragment_film_list; a root tagged for fragment_now_showing_film_list
        // throws here.
        case  LAYOUT_FRAGMENTFILMLIST: {
          if ("layout/fragment_film_list_0".equals(tag)) {
            return new FragmentFilmListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_film_list is invalid. Received: " + tag);
        }
        // From R.layout.fragment_filter_cinema; a root tagged for any other layout throws.
        case  LAYOUT_FRAGMENTFILTERCINEMA: {
          if ("layout/fragment_filter_cinema_0".equals(tag)) {
            return new FragmentFilterCinemaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_cinema is invalid. Received: " + tag);
        }
        // From R.layout.fragment_filter_list_header; a root tagged for any other layout throws.
        case  LAYOUT_FRAGMENTFILTERLISTHEADER: {
          if ("layout/fragment_filter_list_header_0".equals(tag)) {
            return new FragmentFilterListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_list_header is invalid. Received: " + tag);
        }
        // From R.layout.fragment_get_help; a root tagged for any other layout throws.
        case  LAYOUT_FRAGMENTGETHELP: {
          if ("layout/fragment_get_help_0".equals(tag)) {
            return new FragmentGetHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_get_help is invalid. Received: " + tag);
        }
        // From R.layout.fragment_loyalty_message; a root tagged for either chooser layout throws
        // here.
        case  LAYOUT_FRAGMENTLOYALTYMESSAGE: {
          if ("layout/fragment_loyalty_message_0".equals(tag)) {
            return new FragmentLoyaltyMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loyalty_message is invalid. Received: " + tag);
        }
        // From R.layout.fragment_loyalty_message_chooser_list; a root tagged for any other layout
        // throws.
        case  LAYOUT_FRAGMENTLOYALTYMESSAGECHOOSERLIST: {
          if ("layout/fragment_loyalty_message_chooser_list_0".equals(tag)) {
            return new FragmentLoyaltyMessageChooserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loyalty_message_chooser_list is invalid. Received: " + tag);
        }
        // From R.layout.fragment_loyalty_message_chooser_none; a root tagged for any other layout
        // throws.
        case  LAYOUT_FRAGMENTLOYALTYMESSAGECHOOSERNONE: {
          if ("layout/fragment_loyalty_message_chooser_none_0".equals(tag)) {
            return new FragmentLoyaltyMessageChooserNoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loyalty_message_chooser_none is invalid. Received: " + tag);
        }
        // From R.layout.fragment_loyalty_signup_form; a root tagged for any other layout throws.
        case  LAYOUT_FRAGMENTLOYALTYSIGNUPFORM: {
          if ("layout/fragment_loyalty_signup_form_0".equals(tag)) {
            return new FragmentLoyaltySignupFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loyalty_signup_form is invalid. Received: " + tag);
        }
        // From R.layout.fragment_loyalty_social_sign_on; a root tagged for any other layout
        // throws.
        case  LAYOUT_FRAGMENTLOYALTYSOCIALSIGNON: {
          if ("layout/fragment_loyalty_social_sign_on_0".equals(tag)) {
            return new FragmentLoyaltySocialSignOnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loyalty_social_sign_on is invalid. Received: " + tag);
        }
        // From R.layout.fragment_loyalty_update_form; a root tagged for any other layout throws.
        case  LAYOUT_FRAGMENTLOYALTYUPDATEFORM: {
          if ("layout/fragment_loyalty_update_form_0".equals(tag)) {
            return new FragmentLoyaltyUpdateFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loyalty_update_form is invalid. Received: " + tag);
        }
        // From R.layout.fragment_loyalty_update_password; a root tagged for any other layout
        // throws.
        case  LAYOUT_FRAGMENTLOYALTYUPDATEPASSWORD: {
          if ("layout/fragment_loyalty_update_password_0".equals(tag)) {
            return new FragmentLoyaltyUpdatePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loyalty_update_password is invalid. Received: " + tag);
        }
        // From R.layout.fragment_now_showing_film_list; a root tagged for any other layout throws.
        case  LAYOUT_FRAGMENTNOWSHOWINGFILMLIST: {
          if ("layout/fragment_now_showing_film_list_0".equals(tag)) {
            return new FragmentNowShowingFilmListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_now_showing_film_list is invalid. Received: " + tag);
        }
        // From R.layout.fragment_pay_with_points; a root tagged for any other layout throws.
        case  LAYOUT_FRAGMENTPAYWITHPOINTS: {
          if ("layout/fragment_pay_with_points_0".equals(tag)) {
            return new FragmentPayWithPointsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_with_points is invalid. Received: " + tag);
        }
        // From R.layout.fragment_payment_options; a root tagged for any other layout throws.
        case  LAYOUT_FRAGMENTPAYMENTOPTIONS: {
          if ("layout/fragment_payment_options_0".equals(tag)) {
            return new FragmentPaymentOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_options is invalid. Received: " + tag);
        }
        // From R.layout.fragment_refund; a root tagged for activity_refund throws here.
        case  LAYOUT_FRAGMENTREFUND: {
          if ("layout/fragment_refund_0".equals(tag)) {
            return new FragmentRefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_refund is invalid. Received: " + tag);
        }
        // From R.layout.fragment_reward_detail; a root tagged for any other layout throws.
        case  LAYOUT_FRAGMENTREWARDDETAIL: {
          if ("layout/fragment_reward_detail_0".equals(tag)) {
            return new FragmentRewardDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reward_detail is invalid. Received: " + tag);
        }
        // From R.layout.fragment_wizard_item_select; a root tagged for any other layout throws.
        case  LAYOUT_FRAGMENTWIZARDITEMSELECT: {
          if ("layout/fragment_wizard_item_select_0".equals(tag)) {
            return new FragmentWizardItemSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wizard_item_select is invalid. Received: " + tag);
        }
        // From R.layout.fragment_wizard_list_footer; a root tagged for any other layout throws.
        case  LAYOUT_FRAGMENTWIZARDLISTFOOTER: {
          if ("layout/fragment_wizard_list_footer_0".equals(tag)) {
            return new FragmentWizardListFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wizard_list_footer is invalid. Received: " + tag);
        }
        // From R.layout.fragment_wizard_seat_select; a root tagged for any other layout throws.
        case  LAYOUT_FRAGMENTWIZARDSEATSELECT: {
          if ("layout/fragment_wizard_seat_select_0".equals(tag)) {
            return new FragmentWizardSeatSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wizard_seat_select is invalid. Received: " + tag);
        }
        // From R.layout.fragment_wizard_ticket_select; a root tagged for any other layout throws.
        case  LAYOUT_FRAGMENTWIZARDTICKETSELECT: {
          if ("layout/fragment_wizard_ticket_select_0".equals(tag)) {
            return new FragmentWizardTicketSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wizard_ticket_select is invalid. Received: " + tag);
        }
        // From R.layout.friend_subscription_saved_card; a root tagged for the saved cards dialog
        // throws here.
        case  LAYOUT_FRIENDSUBSCRIPTIONSAVEDCARD: {
          if ("layout/friend_subscription_saved_card_0".equals(tag)) {
            return new FriendSubscriptionSavedCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for friend_subscription_saved_card is invalid. Received: " + tag);
        }
        // From R.layout.grid_item_get_help; a root tagged for any other layout throws.
        case  LAYOUT_GRIDITEMGETHELP: {
          if ("layout/grid_item_get_help_0".equals(tag)) {
            return new GridItemGetHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_item_get_help is invalid. Received: " + tag);
        }
        // From R.layout.keyboard_top; a root tagged for any other layout throws.
        case  LAYOUT_KEYBOARDTOP: {
          if ("layout/keyboard_top_0".equals(tag)) {
            return new KeyboardTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for keyboard_top is invalid. Received: " + tag);
        }
        // From R.layout.layout_badge; a root tagged for any other layout throws.
        case  LAYOUT_LAYOUTBADGE: {
          if ("layout/layout_badge_0".equals(tag)) {
            return new LayoutBadgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_badge is invalid. Received: " + tag);
        }
        // From R.layout.layout_concession_popup_total; a root tagged for any other layout throws.
        case  LAYOUT_LAYOUTCONCESSIONPOPUPTOTAL: {
          if ("layout/layout_concession_popup_total_0".equals(tag)) {
            return new LayoutConcessionPopupTotalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_concession_popup_total is invalid. Received: " + tag);
        }
        // From R.layout.layout_floating_button_bar_single_action; a root tagged for any other
        // layout throws.
        case  LAYOUT_LAYOUTFLOATINGBUTTONBARSINGLEACTION: {
          if ("layout/layout_floating_button_bar_single_action_0".equals(tag)) {
            return new LayoutFloatingButtonBarSingleActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_floating_button_bar_single_action is invalid. Received: " + tag);
        }
        // From R.layout.layout_floating_button_bar_two_lines_action; a root tagged for any other
        // layout throws.
        case  LAYOUT_LAYOUTFLOATINGBUTTONBARTWOLINESACTION: {
          if ("layout/layout_floating_button_bar_two_lines_action_0".equals(tag)) {
            return new LayoutFloatingButtonBarTwoLinesActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_floating_button_bar_two_lines_action is invalid. Received: " + tag);
        }
        // From R.layout.layout_floating_button_bar_view; a root tagged for any other layout
        // throws.
        case  LAYOUT_LAYOUTFLOATINGBUTTONBARVIEW: {
          if ("layout/layout_floating_button_bar_view_0".equals(tag)) {
            return new LayoutFloatingButtonBarViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_floating_button_bar_view is invalid. Received: " + tag);
        }
        // From R.layout.layout_footer_continue; a root tagged for any other layout throws.
        case  LAYOUT_LAYOUTFOOTERCONTINUE: {
          if ("layout/layout_footer_continue_0".equals(tag)) {
            return new LayoutFooterContinueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_footer_continue is invalid. Received: " + tag);
        }
        // From R.layout.layout_in_app_message; a root tagged for any other layout throws.
        case  LAYOUT_LAYOUTINAPPMESSAGE: {
          if ("layout/layout_in_app_message_0".equals(tag)) {
            return new LayoutInAppMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_in_app_message is invalid. Received: " + tag);
        }
        // From R.layout.layout_next_booking_radio_button_view; a root tagged for radio_button_view
        // throws here.
        case  LAYOUT_LAYOUTNEXTBOOKINGRADIOBUTTONVIEW: {
          if ("layout/layout_next_booking_radio_button_view_0".equals(tag)) {
            return new LayoutNextBookingRadioButtonViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_next_booking_radio_button_view is invalid. Received: " + tag);
        }
        // From R.layout.layout_summary_total; a root tagged for layout_total throws here.
        case  LAYOUT_LAYOUTSUMMARYTOTAL: {
          if ("layout/layout_summary_total_0".equals(tag)) {
            return new LayoutSummaryTotalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_summary_total is invalid. Received: " + tag);
        }
        // From R.layout.layout_total; a root tagged for any other layout throws.
        case  LAYOUT_LAYOUTTOTAL: {
          if ("layout/layout_total_0".equals(tag)) {
            return new LayoutTotalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_total is invalid. Received: " + tag);
        }
        // From R.layout.list_cinema_picker_section_header; a root tagged for any other layout
        // throws.
        case  LAYOUT_LISTCINEMAPICKERSECTIONHEADER: {
          if ("layout/list_cinema_picker_section_header_0".equals(tag)) {
            return new ListCinemaPickerSectionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_cinema_picker_section_header is invalid. Received: " + tag);
        }
        // From R.layout.list_empty_loading_generic; a root tagged for any other layout throws.
        case  LAYOUT_LISTEMPTYLOADINGGENERIC: {
          if ("layout/list_empty_loading_generic_0".equals(tag)) {
            return new ListEmptyLoadingGenericBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_empty_loading_generic is invalid. Received: " + tag);
        }
        // From R.layout.list_empty_loading_ticket_list; a root tagged for any other layout throws.
        case  LAYOUT_LISTEMPTYLOADINGTICKETLIST: {
          if ("layout/list_empty_loading_ticket_list_0".equals(tag)) {
            return new ListEmptyLoadingTicketListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_empty_loading_ticket_list is invalid. Received: " + tag);
        }
        // From R.layout.list_empty_retry; a root tagged for any other layout throws.
        case  LAYOUT_LISTEMPTYRETRY: {
          if ("layout/list_empty_retry_0".equals(tag)) {
            return new ListEmptyRetryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_empty_retry is invalid. Received: " + tag);
        }
        // From R.layout.list_heading_row; a root tagged for any other layout throws.
        case  LAYOUT_LISTHEADINGROW: {
          if ("layout/list_heading_row_0".equals(tag)) {
            return new ListHeadingRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_heading_row is invalid. Received: " + tag);
        }
        // From R.layout.list_home_page_retry_button_item; a root tagged for any other layout
        // throws.
        case  LAYOUT_LISTHOMEPAGERETRYBUTTONITEM: {
          if ("layout/list_home_page_retry_button_item_0".equals(tag)) {
            return new ListHomePageRetryButtonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_home_page_retry_button_item is invalid. Received: " + tag);
        }
        // From R.layout.list_item_advert_component; a root tagged for any other layout throws.
        case  LAYOUT_LISTITEMADVERTCOMPONENT: {
          if ("layout/list_item_advert_component_0".equals(tag)) {
            return new ListItemAdvertComponentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_advert_component is invalid. Received: " + tag);
        }
        // From R.layout.list_item_booking_delivery_option; a root tagged for any other layout
        // throws.
        case  LAYOUT_LISTITEMBOOKINGDELIVERYOPTION: {
          if ("layout/list_item_booking_delivery_option_0".equals(tag)) {
            return new ListItemBookingDeliveryOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_booking_delivery_option is invalid. Received: " + tag);
        }
        // From R.layout.list_item_cinema_picker; a root tagged for any other layout throws.
        case  LAYOUT_LISTITEMCINEMAPICKER: {
          if ("layout/list_item_cinema_picker_0".equals(tag)) {
            return new ListItemCinemaPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_cinema_picker is invalid. Received: " + tag);
        }
        // From R.layout.list_item_customer_detail; a root tagged for any other layout throws.
        case  LAYOUT_LISTITEMCUSTOMERDETAIL: {
          if ("layout/list_item_customer_detail_0".equals(tag)) {
            return new ListItemCustomerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_customer_detail is invalid. Received: " + tag);
        }
        // From R.layout.list_item_deal; a root tagged for any other layout throws.
        case  LAYOUT_LISTITEMDEAL: {
          if ("layout/list_item_deal_0".equals(tag)) {
            return new ListItemDealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_deal is invalid. Received: " + tag);
        }
        // From R.layout.list_item_disabled_payment_options; a root tagged for any other layout
        // throws.
        case  LAYOUT_LISTITEMDISABLEDPAYMENTOPTIONS: {
          if ("layout/list_item_disabled_payment_options_0".equals(tag)) {
            return new ListItemDisabledPaymentOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_disabled_payment_options is invalid. Received: " + tag);
        }
        // From R.layout.list_item_film; a root tagged for list_item_film_watchlist throws here.
        case  LAYOUT_LISTITEMFILM: {
          if ("layout/list_item_film_0".equals(tag)) {
            return new ListItemFilmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_film is invalid. Received: " + tag);
        }
        // From R.layout.list_item_film_watchlist; a root tagged for any other layout throws.
        case  LAYOUT_LISTITEMFILMWATCHLIST: {
          if ("layout/list_item_film_watchlist_0".equals(tag)) {
            return new ListItemFilmWatchlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_film_watchlist is invalid. Received: " + tag);
        }
        // From R.layout.list_item_home_page_recommended_film; a root tagged for any other layout
        // throws.
        case  LAYOUT_LISTITEMHOMEPAGERECOMMENDEDFILM: {
          if ("layout/list_item_home_page_recommended_film_0".equals(tag)) {
            return new ListItemHomePageRecommendedFilmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_home_page_recommended_film is invalid. Received: " + tag);
        }
        // From R.layout.list_item_home_page_watch_now_sessions; a root tagged for
        // list_item_watch_now_session throws here.
        case  LAYOUT_LISTITEMHOMEPAGEWATCHNOWSESSIONS: {
          if ("layout/list_item_home_page_watch_now_sessions_0".equals(tag)) {
            return new ListItemHomePageWatchNowSessionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_home_page_watch_now_sessions is invalid. Received: " + tag);
        }
        // From R.layout.list_item_loyalty_reward; a root tagged for any other layout throws.
        case  LAYOUT_LISTITEMLOYALTYREWARD: {
          if ("layout/list_item_loyalty_reward_0".equals(tag)) {
            return new ListItemLoyaltyRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_loyalty_reward is invalid. Received: " + tag);
        }
        // From R.layout.list_item_partial_payment; a root tagged for any other layout throws.
        case  LAYOUT_LISTITEMPARTIALPAYMENT: {
          if ("layout/list_item_partial_payment_0".equals(tag)) {
            return new ListItemPartialPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_partial_payment is invalid. Received: " + tag);
        }
        // From this payment item's R.layout id; a root tagged for any other layout throws.
        case  LAYOUT_LISTITEMPAYMENTBRAINTREE: {
          if ("layout/list_item_payment_braintree_0".equals(tag)) {
            return new ListItemPaymentBraintreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_payment_braintree is invalid. Received: " + tag);
        }
        // From R.layout.list_item_payment_credit_card; a root tagged for
        // list_item_payment_saved_card throws here.
        case  LAYOUT_LISTITEMPAYMENTCREDITCARD: {
          if ("layout/list_item_payment_credit_card_0".equals(tag)) {
            return new ListItemPaymentCreditCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_payment_credit_card is invalid. Received: " + tag);
        }
        // From R.layout.list_item_payment_gift_card; a root tagged for the loyalty gift card item
        // throws here.
        case  LAYOUT_LISTITEMPAYMENTGIFTCARD: {
          if ("layout/list_item_payment_gift_card_0".equals(tag)) {
            return new ListItemPaymentGiftCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_payment_gift_card is invalid. Received: " + tag);
        }
        // From R.layout.list_item_payment_loyalty_gift_card; a root tagged for any other layout
        // throws.
        case  LAYOUT_LISTITEMPAYMENTLOYALTYGIFTCARD: {
          if ("layout/list_item_payment_loyalty_gift_card_0".equals(tag)) {
            return new ListItemPaymentLoyaltyGiftCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_payment_loyalty_gift_card is invalid. Received: " + tag);
        }
        // From R.layout.list_item_payment_loyalty_points; a root tagged for any other layout
        // throws.
        case  LAYOUT_LISTITEMPAYMENTLOYALTYPOINTS: {
          if ("layout/list_item_payment_loyalty_points_0".equals(tag)) {
            return new ListItemPaymentLoyaltyPointsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_payment_loyalty_points is invalid. Received: " + tag);
        }
        // From this payment item's R.layout id; a root tagged for any other layout throws.
        case  LAYOUT_LISTITEMPAYMENTMASTERPASS: {
          if ("layout/list_item_payment_masterpass_0".equals(tag)) {
            return new ListItemPaymentMasterpassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_payment_masterpass is invalid. Received: " + tag);
        }
        // From this payment item's R.layout id; a root tagged for any other layout throws.
        case  LAYOUT_LISTITEMPAYMENTOCBC: {
          if ("layout/list_item_payment_ocbc_0".equals(tag)) {
            return new ListItemPaymentOcbcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_payment_ocbc is invalid. Received: " + tag);
        }
        // From this points payment item's R.layout id; a root tagged for any other layout throws.
        case  LAYOUT_LISTITEMPAYMENTQANTASPOINTS: {
          if ("layout/list_item_payment_qantas_points_0".equals(tag)) {
            return new ListItemPaymentQantasPointsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_payment_qantas_points is invalid. Received: " + tag);
        }
        // From R.layout.list_item_payment_saved_card; a root tagged for any other layout throws.
        case  LAYOUT_LISTITEMPAYMENTSAVEDCARD: {
          if ("layout/list_item_payment_saved_card_0".equals(tag)) {
            return new ListItemPaymentSavedCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_payment_saved_card is invalid. Received: " + tag);
        }
        // From R.layout.list_item_payment_web_redirect; a root tagged for any other layout throws.
        case  LAYOUT_LISTITEMPAYMENTWEBREDIRECT: {
          if ("layout/list_item_payment_web_redirect_0".equals(tag)) {
            return new ListItemPaymentWebRedirectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_payment_web_redirect is invalid. Received: " + tag);
        }
        // From R.layout.list_item_subscription_ticket_row_item; a root tagged for
        // list_ticket_subscription_item throws here.
        case  LAYOUT_LISTITEMSUBSCRIPTIONTICKETROWITEM: {
          if ("layout/list_item_subscription_ticket_row_item_0".equals(tag)) {
            return new ListItemSubscriptionTicketRowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_subscription_ticket_row_item is invalid. Received: " + tag);
        }
        // From R.layout.list_item_third_party_ticket_row_item; a root tagged for
        // list_ticket_third_party_item throws here.
        case  LAYOUT_LISTITEMTHIRDPARTYTICKETROWITEM: {
          if ("layout/list_item_third_party_ticket_row_item_0".equals(tag)) {
            return new ListItemThirdPartyTicketRowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_third_party_ticket_row_item is invalid. Received: " + tag);
        }
        // From R.layout.list_item_watch_now_session; a root tagged for any other layout throws.
        case  LAYOUT_LISTITEMWATCHNOWSESSION: {
          if ("layout/list_item_watch_now_session_0".equals(tag)) {
            return new ListItemWatchNowSessionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_watch_now_session is invalid. Received: " + tag);
        }
        // From R.layout.list_menu_row_item; a root tagged for any other layout throws.
        case  LAYOUT_LISTMENUROWITEM: {
          if ("layout/list_menu_row_item_0".equals(tag)) {
            return new ListMenuRowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_menu_row_item is invalid. Received: " + tag);
        }
        // From R.layout.list_pay_with_points_header; a root tagged for any other layout throws.
        case  LAYOUT_LISTPAYWITHPOINTSHEADER: {
          if ("layout/list_pay_with_points_header_0".equals(tag)) {
            return new ListPayWithPointsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_pay_with_points_header is invalid. Received: " + tag);
        }
        // From R.layout.list_section_divider; a root tagged for any other layout throws.
        case  LAYOUT_LISTSECTIONDIVIDER: {
          if ("layout/list_section_divider_0".equals(tag)) {
            return new ListSectionDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_section_divider is invalid. Received: " + tag);
        }
        // From R.layout.list_ticket_subscription_item; a root tagged for any other layout throws.
        case  LAYOUT_LISTTICKETSUBSCRIPTIONITEM: {
          if ("layout/list_ticket_subscription_item_0".equals(tag)) {
            return new ListTicketSubscriptionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_ticket_subscription_item is invalid. Received: " + tag);
        }
        // From R.layout.list_ticket_third_party_item; a root tagged for any other layout throws.
        case  LAYOUT_LISTTICKETTHIRDPARTYITEM: {
          if ("layout/list_ticket_third_party_item_0".equals(tag)) {
            return new ListTicketThirdPartyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_ticket_third_party_item is invalid. Received: " + tag);
        }
        // From R.layout.list_ticket_voucher_item; a root tagged for any other layout throws.
        case  LAYOUT_LISTTICKETVOUCHERITEM: {
          if ("layout/list_ticket_voucher_item_0".equals(tag)) {
            return new ListTicketVoucherItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_ticket_voucher_item is invalid. Received: " + tag);
        }
        // From R.layout.manual_seat_input; a root tagged for any other layout throws.
        case  LAYOUT_MANUALSEATINPUT: {
          if ("layout/manual_seat_input_0".equals(tag)) {
            return new ManualSeatInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for manual_seat_input is invalid. Received: " + tag);
        }
        // From R.layout.menu_drawer_layout; a root tagged for menudrawer_header throws here.
        case  LAYOUT_MENUDRAWERLAYOUT: {
          if ("layout/menu_drawer_layout_0".equals(tag)) {
            return new MenuDrawerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_drawer_layout is invalid. Received: " + tag);
        }
        // From R.layout.menudrawer_header; the tag keeps the same joined spelling,
        // layout/menudrawer_header_0.
        case  LAYOUT_MENUDRAWERHEADER: {
          if ("layout/menudrawer_header_0".equals(tag)) {
            return new MenudrawerHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menudrawer_header is invalid. Received: " + tag);
        }
        // From R.layout.numeric_stepper; a root tagged for any other layout throws.
        case  LAYOUT_NUMERICSTEPPER: {
          if ("layout/numeric_stepper_0".equals(tag)) {
            return new NumericStepperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for numeric_stepper is invalid. Received: " + tag);
        }
        // From R.layout.ordersummary_main_layout; a root tagged for any ordersummary row throws
        // here.
        case  LAYOUT_ORDERSUMMARYMAINLAYOUT: {
          if ("layout/ordersummary_main_layout_0".equals(tag)) {
            return new OrdersummaryMainLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ordersummary_main_layout is invalid. Received: " + tag);
        }
        // From R.layout.ordersummary_row_comment; a root tagged for any other layout throws.
        case  LAYOUT_ORDERSUMMARYROWCOMMENT: {
          if ("layout/ordersummary_row_comment_0".equals(tag)) {
            return new OrdersummaryRowCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ordersummary_row_comment is invalid. Received: " + tag);
        }
        // From R.layout.ordersummary_row_concession; a root tagged for any other layout throws.
        case  LAYOUT_ORDERSUMMARYROWCONCESSION: {
          if ("layout/ordersummary_row_concession_0".equals(tag)) {
            return new OrdersummaryRowConcessionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ordersummary_row_concession is invalid. Received: " + tag);
        }
        // From R.layout.ordersummary_row_message; a root tagged for any other layout throws.
        case  LAYOUT_ORDERSUMMARYROWMESSAGE: {
          if ("layout/ordersummary_row_message_0".equals(tag)) {
            return new OrdersummaryRowMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ordersummary_row_message is invalid. Received: " + tag);
        }
        // From R.layout.ordersummary_row_section; a root tagged for any other layout throws.
        case  LAYOUT_ORDERSUMMARYROWSECTION: {
          if ("layout/ordersummary_row_section_0".equals(tag)) {
            return new OrdersummaryRowSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ordersummary_row_section is invalid. Received: " + tag);
        }
        // From R.layout.ordersummary_row_tickets; a root tagged for any other layout throws.
        case  LAYOUT_ORDERSUMMARYROWTICKETS: {
          if ("layout/ordersummary_row_tickets_0".equals(tag)) {
            return new OrdersummaryRowTicketsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ordersummary_row_tickets is invalid. Received: " + tag);
        }
        // From R.layout.ordersummary_row_title; a root tagged for any other layout throws.
        case  LAYOUT_ORDERSUMMARYROWTITLE: {
          if ("layout/ordersummary_row_title_0".equals(tag)) {
            return new OrdersummaryRowTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ordersummary_row_title is invalid. Received: " + tag);
        }
        // From R.layout.ordersummary_row_totals; a root tagged for any other layout throws.
        case  LAYOUT_ORDERSUMMARYROWTOTALS: {
          if ("layout/ordersummary_row_totals_0".equals(tag)) {
            return new OrdersummaryRowTotalsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ordersummary_row_totals is invalid. Received: " + tag);
        }
        // From R.layout.ordersummary_row_voucher; a root tagged for ordersummary_row_voucher_item
        // throws here.
        case  LAYOUT_ORDERSUMMARYROWVOUCHER: {
          if ("layout/ordersummary_row_voucher_0".equals(tag)) {
            return new OrdersummaryRowVoucherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ordersummary_row_voucher is invalid. Received: " + tag);
        }
        // From R.layout.ordersummary_row_voucher_item; a root tagged for any other layout throws.
        case  LAYOUT_ORDERSUMMARYROWVOUCHERITEM: {
          if ("layout/ordersummary_row_voucher_item_0".equals(tag)) {
            return new OrdersummaryRowVoucherItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ordersummary_row_voucher_item is invalid. Received: " + tag);
        }
        // From R.layout.pay_with_points_concession_item; a root tagged for any other layout
        // throws.
        case  LAYOUT_PAYWITHPOINTSCONCESSIONITEM: {
          if ("layout/pay_with_points_concession_item_0".equals(tag)) {
            return new PayWithPointsConcessionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_with_points_concession_item is invalid. Received: " + tag);
        }
        // From R.layout.radio_button_view; a root tagged for any other layout throws.
        case  LAYOUT_RADIOBUTTONVIEW: {
          if ("layout/radio_button_view_0".equals(tag)) {
            return new RadioButtonViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_button_view is invalid. Received: " + tag);
        }
        // From R.layout.rating_view; a root tagged for activity_rating throws here.
        case  LAYOUT_RATINGVIEW: {
          if ("layout/rating_view_0".equals(tag)) {
            return new RatingViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rating_view is invalid. Received: " + tag);
        }
        // From R.layout.section_heading_row; a root tagged for list_heading_row throws here.
        case  LAYOUT_SECTIONHEADINGROW: {
          if ("layout/section_heading_row_0".equals(tag)) {
            return new SectionHeadingRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_heading_row is invalid. Received: " + tag);
        }
        // From R.layout.selection_checkbox_row; a root tagged for any other layout throws.
        case  LAYOUT_SELECTIONCHECKBOXROW: {
          if ("layout/selection_checkbox_row_0".equals(tag)) {
            return new SelectionCheckboxRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selection_checkbox_row is invalid. Received: " + tag);
        }
        // From R.layout.selection_edit_ingredients_row; a root tagged for any other layout throws.
        case  LAYOUT_SELECTIONEDITINGREDIENTSROW: {
          if ("layout/selection_edit_ingredients_row_0".equals(tag)) {
            return new SelectionEditIngredientsRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selection_edit_ingredients_row is invalid. Received: " + tag);
        }
        // From R.layout.selection_info_row; a root tagged for any other layout throws.
        case  LAYOUT_SELECTIONINFOROW: {
          if ("layout/selection_info_row_0".equals(tag)) {
            return new SelectionInfoRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selection_info_row is invalid. Received: " + tag);
        }
        // From R.layout.selection_quantity_stepper_row; a root tagged for numeric_stepper throws
        // here.
        case  LAYOUT_SELECTIONQUANTITYSTEPPERROW: {
          if ("layout/selection_quantity_stepper_row_0".equals(tag)) {
            return new SelectionQuantityStepperRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selection_quantity_stepper_row is invalid. Received: " + tag);
        }
        // From R.layout.selection_radio_row; a root tagged for any other layout throws.
        case  LAYOUT_SELECTIONRADIOROW: {
          if ("layout/selection_radio_row_0".equals(tag)) {
            return new SelectionRadioRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selection_radio_row is invalid. Received: " + tag);
        }
        // From R.layout.session_film_image_header; a root tagged for any other layout throws.
        case  LAYOUT_SESSIONFILMIMAGEHEADER: {
          if ("layout/session_film_image_header_0".equals(tag)) {
            return new SessionFilmImageHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for session_film_image_header is invalid. Received: " + tag);
        }
        // From R.layout.session_header_row_view; a root tagged for any other layout throws.
        case  LAYOUT_SESSIONHEADERROWVIEW: {
          if ("layout/session_header_row_view_0".equals(tag)) {
            return new SessionHeaderRowViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for session_header_row_view is invalid. Received: " + tag);
        }
        // From R.layout.session_tile; a root tagged for any other layout throws.
        case  LAYOUT_SESSIONTILE: {
          if ("layout/session_tile_0".equals(tag)) {
            return new SessionTileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for session_tile is invalid. Received: " + tag);
        }
        // From R.layout.sessions_advanced_booking; a root tagged for any other layout throws.
        case  LAYOUT_SESSIONSADVANCEDBOOKING: {
          if ("layout/sessions_advanced_booking_0".equals(tag)) {
            return new SessionsAdvancedBookingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sessions_advanced_booking is invalid. Received: " + tag);
        }
        // From R.layout.sessions_empty_container; a root tagged for any other layout throws.
        case  LAYOUT_SESSIONSEMPTYCONTAINER: {
          if ("layout/sessions_empty_container_0".equals(tag)) {
            return new SessionsEmptyContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sessions_empty_container is invalid. Received: " + tag);
        }
        // From R.layout.share_booking_image; a root tagged for any other layout throws.
        case  LAYOUT_SHAREBOOKINGIMAGE: {
          if ("layout/share_booking_image_0".equals(tag)) {
            return new ShareBookingImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_booking_image is invalid. Received: " + tag);
        }
        // From R.layout.share_image; a root tagged for share_image_normal throws here.
        case  LAYOUT_SHAREIMAGE: {
          if ("layout/share_image_0".equals(tag)) {
            return new ShareImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_image is invalid. Received: " + tag);
        }
        // From R.layout.share_image_normal; a root tagged for any other layout throws.
        case  LAYOUT_SHAREIMAGENORMAL: {
          if ("layout/share_image_normal_0".equals(tag)) {
            return new ShareImageNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_image_normal is invalid. Received: " + tag);
        }
        // From R.layout.share_movie_image; a root tagged for any other layout throws.
        case  LAYOUT_SHAREMOVIEIMAGE: {
          if ("layout/share_movie_image_0".equals(tag)) {
            return new ShareMovieImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_movie_image is invalid. Received: " + tag);
        }
        // From R.layout.smart_modifier_header; a root tagged for smart_modifier_item_row throws
        // here.
        case  LAYOUT_SMARTMODIFIERHEADER: {
          if ("layout/smart_modifier_header_0".equals(tag)) {
            return new SmartModifierHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smart_modifier_header is invalid. Received: " + tag);
        }
        // From R.layout.smart_modifier_item_row; a root tagged for any other layout throws.
        case  LAYOUT_SMARTMODIFIERITEMROW: {
          if ("layout/smart_modifier_item_row_0".equals(tag)) {
            return new SmartModifierItemRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smart_modifier_item_row is invalid. Received: " + tag);
        }
        // From R.layout.text_entry_row; a root tagged for activity_text_entry throws here.
        case  LAYOUT_TEXTENTRYROW: {
          if ("layout/text_entry_row_0".equals(tag)) {
            return new TextEntryRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for text_entry_row is invalid. Received: " + tag);
        }
        // From R.layout.title_header; a root tagged for title_header_with_bookmark throws here.
        case  LAYOUT_TITLEHEADER: {
          if ("layout/title_header_0".equals(tag)) {
            return new TitleHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_header is invalid. Received: " + tag);
        }
        // From R.layout.title_header_with_bookmark; a root tagged for any other layout throws.
        case  LAYOUT_TITLEHEADERWITHBOOKMARK: {
          if ("layout/title_header_with_bookmark_0".equals(tag)) {
            return new TitleHeaderWithBookmarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_header_with_bookmark is invalid. Received: " + tag);
        }
        // From R.layout.toolbar_layout; a root tagged for collapsing_toolbar_layout throws here.
        case  LAYOUT_TOOLBARLAYOUT: {
          if ("layout/toolbar_layout_0".equals(tag)) {
            return new ToolbarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
        }
        // From R.layout.view_concession_item_comment; a root tagged for any other layout throws.
        case  LAYOUT_VIEWCONCESSIONITEMCOMMENT: {
          if ("layout/view_concession_item_comment_0".equals(tag)) {
            return new ViewConcessionItemCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_concession_item_comment is invalid. Received: " + tag);
        }
        // From R.layout.view_concessions_flexible_space_header; a root tagged for any other layout
        // throws.
        case  LAYOUT_VIEWCONCESSIONSFLEXIBLESPACEHEADER: {
          if ("layout/view_concessions_flexible_space_header_0".equals(tag)) {
            return new ViewConcessionsFlexibleSpaceHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_concessions_flexible_space_header is invalid. Received: " + tag);
        }
        // From R.layout.view_delivery_info_editable; a root tagged for any other layout throws.
        case  LAYOUT_VIEWDELIVERYINFOEDITABLE: {
          if ("layout/view_delivery_info_editable_0".equals(tag)) {
            return new ViewDeliveryInfoEditableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_delivery_info_editable is invalid. Received: " + tag);
        }
        // From R.layout.view_ticket_counter; a root tagged for any other layout throws.
        case  LAYOUT_VIEWTICKETCOUNTER: {
          if ("layout/view_ticket_counter_0".equals(tag)) {
            return new ViewTicketCounterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ticket_counter is invalid. Received: " + tag);
        }
        // Last case, number 190 from R.layout.view_ticket_voucher_entry; a root tagged for any
        // other layout throws.
        case  LAYOUT_VIEWTICKETVOUCHERENTRY: {
          if ("layout/view_ticket_voucher_entry_0".equals(tag)) {
            return new ViewTicketVoucherEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ticket_voucher_entry is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, meaning this table does not know layoutId; every known
    // layout has already returned or thrown.
    return null;
  }

  /**
   * Array form, for layouts with several root views, where views[0] supplies the tag. No layout
   * here has a case in this form, so whenever it does not throw, the result is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before any lookup, so an empty array never reaches views[0].
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null first element throws NullPointerException here, but only for a layout this table
      // knows.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Empty: none of the 190 layouts is bound from several roots, so a tagged first view falls
      // through to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check, going from a tag string to an R.layout id. Null and unknown tags
   * both give 0, so the return value alone cannot tell them apart. The first call loads
   * InnerLayoutIdLookup and fills its map.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The boxed result is tested for null before unboxing, so a missing tag cannot throw
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Reads InnerBrLookup: 0 gives "_all", 20 gives "formState", and any other id, such as 1, gives
   * null, because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on each call, so a caller that changes it leaves this mapper
   * untouched. Its only entry is a fresh base-adapters mapper from androidx.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Loaded only when convertBrIdToString first reads sKeys, since Java initializes a nested class
   * on first use of its static field. Its ids match BR._all and BR.formState, so a new BR id needs
   * an entry here too, or its name comes back null.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two entries below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(20, "formState");
    }
  }

  /**
   * Loaded on the first getLayoutId call. Its keys are the same tag strings the switch compares
   * against, each paired with the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP expects; a layout
   * must be in both tables for a tag to round-trip.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap asked for 190 slots rounds up to 256 buckets, and the 0.75 load factor allows 192
     * entries, so the 190 puts below never cause a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(190);

    static {
      // getLayoutId gives R.layout.action_bar_standard for this tag, and the lookup turns that
      // into 1.
      sKeys.put("layout/action_bar_standard_0", nz.co.garlerex.android.movie.abc.R.layout.action_bar_standard);
      // getLayoutId gives R.layout.activity_concession_popup for this tag, and the lookup turns
      // that into 2.
      sKeys.put("layout/activity_concession_popup_0", nz.co.garlerex.android.movie.abc.R.layout.activity_concession_popup);
      // getLayoutId gives R.layout.activity_edit_customer_detail for this tag, and the lookup
      // turns that into 3.
      sKeys.put("layout/activity_edit_customer_detail_0", nz.co.garlerex.android.movie.abc.R.layout.activity_edit_customer_detail);
      // getLayoutId gives R.layout.activity_feedback for this tag, and the lookup turns that into
      // 4.
      sKeys.put("layout/activity_feedback_0", nz.co.garlerex.android.movie.abc.R.layout.activity_feedback);
      // getLayoutId gives R.layout.activity_gethelp for this tag, and the lookup turns that into
      // 5.
      sKeys.put("layout/activity_gethelp_0", nz.co.garlerex.android.movie.abc.R.layout.activity_gethelp);
      // getLayoutId gives R.layout.activity_login for this tag, and the lookup turns that into 6.
      sKeys.put("layout/activity_login_0", nz.co.garlerex.android.movie.abc.R.layout.activity_login);
      // getLayoutId gives R.layout.activity_main for this tag, and the lookup turns that into 7.
      sKeys.put("layout/activity_main_0", nz.co.garlerex.android.movie.abc.R.layout.activity_main);
      // getLayoutId gives R.layout.activity_purchase_flow for this tag, and the lookup turns that
      // into 8.
      sKeys.put("layout/activity_purchase_flow_0", nz.co.garlerex.android.movie.abc.R.layout.activity_purchase_flow);
      // getLayoutId gives R.layout.activity_rating for this tag, and the lookup turns that into 9.
      sKeys.put("layout/activity_rating_0", nz.co.garlerex.android.movie.abc.R.layout.activity_rating);
      // getLayoutId gives R.layout.activity_refund for this tag, and the lookup turns that into
      // 10.
      sKeys.put("layout/activity_refund_0", nz.co.garlerex.android.movie.abc.R.layout.activity_refund);
      // getLayoutId gives R.layout.activity_selection_list for this tag, and the lookup turns that
      // into 11.
      sKeys.put("layout/activity_selection_list_0", nz.co.garlerex.android.movie.abc.R.layout.activity_selection_list);
      // getLayoutId gives R.layout.activity_text_entry for this tag, and the lookup turns that
      // into 12.
      sKeys.put("layout/activity_text_entry_0", nz.co.garlerex.android.movie.abc.R.layout.activity_text_entry);
      // getLayoutId gives R.layout.add_tip_fragment for this tag, and the lookup turns that into
      // 13.
      sKeys.put("layout/add_tip_fragment_0", nz.co.garlerex.android.movie.abc.R.layout.add_tip_fragment);
      // getLayoutId gives R.layout.attribute_item for this tag, and the lookup turns that into 14.
      sKeys.put("layout/attribute_item_0", nz.co.garlerex.android.movie.abc.R.layout.attribute_item);
      // getLayoutId gives R.layout.booking_detail_booking_fee for this tag, and the lookup turns
      // that into 15.
      sKeys.put("layout/booking_detail_booking_fee_0", nz.co.garlerex.android.movie.abc.R.layout.booking_detail_booking_fee);
      // getLayoutId gives R.layout.booking_detail_booking_fee_alt for this tag, and the lookup
      // turns that into 16.
      sKeys.put("layout/booking_detail_booking_fee_alt_0", nz.co.garlerex.android.movie.abc.R.layout.booking_detail_booking_fee_alt);
      // getLayoutId gives R.layout.booking_detail_cinema_information_2 for this tag, and the
      // lookup turns that into 17.
      sKeys.put("layout/booking_detail_cinema_information_2_0", nz.co.garlerex.android.movie.abc.R.layout.booking_detail_cinema_information_2);
      // getLayoutId gives R.layout.booking_detail_cinema_information_collapsed for this tag, and
      // the lookup turns that into 18.
      sKeys.put("layout/booking_detail_cinema_information_collapsed_0", nz.co.garlerex.android.movie.abc.R.layout.booking_detail_cinema_information_collapsed);
      // getLayoutId gives R.layout.booking_detail_cinema_information_simple for this tag, and the
      // lookup turns that into 19.
      sKeys.put("layout/booking_detail_cinema_information_simple_0", nz.co.garlerex.android.movie.abc.R.layout.booking_detail_cinema_information_simple);
      // getLayoutId gives R.layout.booking_detail_cinema_unallocated_seats for this tag, and the
      // lookup turns that into 20.
      sKeys.put("layout/booking_detail_cinema_unallocated_seats_0", nz.co.garlerex.android.movie.abc.R.layout.booking_detail_cinema_unallocated_seats);
      // getLayoutId gives R.layout.booking_detail_in_seat_delivery_fee for this tag, and the
      // lookup turns that into 21.
      sKeys.put("layout/booking_detail_in_seat_delivery_fee_0", nz.co.garlerex.android.movie.abc.R.layout.booking_detail_in_seat_delivery_fee);
      // getLayoutId gives R.layout.booking_detail_pickup_number for this tag, and the lookup turns
      // that into 22.
      sKeys.put("layout/booking_detail_pickup_number_0", nz.co.garlerex.android.movie.abc.R.layout.booking_detail_pickup_number);
      // getLayoutId gives R.layout.booking_detail_primary_info for this tag, and the lookup turns
      // that into 23.
      sKeys.put("layout/booking_detail_primary_info_0", nz.co.garlerex.android.movie.abc.R.layout.booking_detail_primary_info);
      // getLayoutId gives R.layout.booking_detail_section_header for this tag, and the lookup
      // turns that into 24.
      sKeys.put("layout/booking_detail_section_header_0", nz.co.garlerex.android.movie.abc.R.layout.booking_detail_section_header);
      // getLayoutId gives R.layout.booking_detail_tickets for this tag, and the lookup turns that
      // into 25.
      sKeys.put("layout/booking_detail_tickets_0", nz.co.garlerex.android.movie.abc.R.layout.booking_detail_tickets);
      // getLayoutId gives R.layout.booking_detail_tracking_order for this tag, and the lookup
      // turns that into 26.
      sKeys.put("layout/booking_detail_tracking_order_0", nz.co.garlerex.android.movie.abc.R.layout.booking_detail_tracking_order);
      // getLayoutId gives R.layout.booking_info for this tag, and the lookup turns that into 27.
      sKeys.put("layout/booking_info_0", nz.co.garlerex.android.movie.abc.R.layout.booking_info);
      // getLayoutId gives R.layout.booking_info_collapsing_toolbar_overlay_layout for this tag,
      // and the lookup turns that into 28.
      sKeys.put("layout/booking_info_collapsing_toolbar_overlay_layout_0", nz.co.garlerex.android.movie.abc.R.layout.booking_info_collapsing_toolbar_overlay_layout);
      // getLayoutId gives R.layout.booking_info_invite for this tag, and the lookup turns that
      // into 29.
      sKeys.put("layout/booking_info_invite_0", nz.co.garlerex.android.movie.abc.R.layout.booking_info_invite);
      // getLayoutId gives R.layout.booking_info_invite_progress_layout for this tag, and the
      // lookup turns that into 30.
      sKeys.put("layout/booking_info_invite_progress_layout_0", nz.co.garlerex.android.movie.abc.R.layout.booking_info_invite_progress_layout);
      // getLayoutId gives R.layout.booking_info_linked_concession_card_view for this tag, and the
      // lookup turns that into 31.
      sKeys.put("layout/booking_info_linked_concession_card_view_0", nz.co.garlerex.android.movie.abc.R.layout.booking_info_linked_concession_card_view);
      // getLayoutId gives R.layout.booking_info_linked_ticket_card_view for this tag, and the
      // lookup turns that into 32.
      sKeys.put("layout/booking_info_linked_ticket_card_view_0", nz.co.garlerex.android.movie.abc.R.layout.booking_info_linked_ticket_card_view);
      // getLayoutId gives R.layout.booking_info_refunded for this tag, and the lookup turns that
      // into 33.
      sKeys.put("layout/booking_info_refunded_0", nz.co.garlerex.android.movie.abc.R.layout.booking_info_refunded);
      // getLayoutId gives R.layout.booking_info_start_my_order for this tag, and the lookup turns
      // that into 34.
      sKeys.put("layout/booking_info_start_my_order_0", nz.co.garlerex.android.movie.abc.R.layout.booking_info_start_my_order);
      // getLayoutId gives R.layout.cinema_sessions_details for this tag, and the lookup turns that
      // into 35.
      sKeys.put("layout/cinema_sessions_details_0", nz.co.garlerex.android.movie.abc.R.layout.cinema_sessions_details);
      // getLayoutId gives R.layout.collapsing_toolbar_layout for this tag, and the lookup turns
      // that into 36.
      sKeys.put("layout/collapsing_toolbar_layout_0", nz.co.garlerex.android.movie.abc.R.layout.collapsing_toolbar_layout);
      // getLayoutId gives R.layout.concession_detail_row_summary for this tag, and the lookup
      // turns that into 37.
      sKeys.put("layout/concession_detail_row_summary_0", nz.co.garlerex.android.movie.abc.R.layout.concession_detail_row_summary);
      // getLayoutId gives R.layout.concession_failed_item for this tag, and the lookup turns that
      // into 38.
      sKeys.put("layout/concession_failed_item_0", nz.co.garlerex.android.movie.abc.R.layout.concession_failed_item);
      // getLayoutId gives R.layout.concession_foryou_listitem for this tag, and the lookup turns
      // that into 39.
      sKeys.put("layout/concession_foryou_listitem_0", nz.co.garlerex.android.movie.abc.R.layout.concession_foryou_listitem);
      // getLayoutId gives R.layout.concession_grid_item for this tag, and the lookup turns that
      // into 40.
      sKeys.put("layout/concession_grid_item_0", nz.co.garlerex.android.movie.abc.R.layout.concession_grid_item);
      // getLayoutId gives R.layout.concession_itemlist_main for this tag, and the lookup turns
      // that into 41.
      sKeys.put("layout/concession_itemlist_main_0", nz.co.garlerex.android.movie.abc.R.layout.concession_itemlist_main);
      // getLayoutId gives R.layout.concession_search_result_header_view for this tag, and the
      // lookup turns that into 42.
      sKeys.put("layout/concession_search_result_header_view_0", nz.co.garlerex.android.movie.abc.R.layout.concession_search_result_header_view);
      // getLayoutId gives R.layout.concession_search_result_view for this tag, and the lookup
      // turns that into 43.
      sKeys.put("layout/concession_search_result_view_0", nz.co.garlerex.android.movie.abc.R.layout.concession_search_result_view);
      // getLayoutId gives R.layout.concession_selling_time_dialog for this tag, and the lookup
      // turns that into 44.
      sKeys.put("layout/concession_selling_time_dialog_0", nz.co.garlerex.android.movie.abc.R.layout.concession_selling_time_dialog);
      // getLayoutId gives R.layout.concession_selling_time_item for this tag, and the lookup turns
      // that into 45.
      sKeys.put("layout/concession_selling_time_item_0", nz.co.garlerex.android.movie.abc.R.layout.concession_selling_time_item);
      // getLayoutId gives R.layout.detail_row_layout for this tag, and the lookup turns that into
      // 46.
      sKeys.put("layout/detail_row_layout_0", nz.co.garlerex.android.movie.abc.R.layout.detail_row_layout);
      // getLayoutId gives R.layout.dialog_barcode_landscape for this tag, and the lookup turns
      // that into 47.
      sKeys.put("layout/dialog_barcode_landscape_0", nz.co.garlerex.android.movie.abc.R.layout.dialog_barcode_landscape);
      // getLayoutId gives R.layout.dialog_barcode_portrait for this tag, and the lookup turns that
      // into 48.
      sKeys.put("layout/dialog_barcode_portrait_0", nz.co.garlerex.android.movie.abc.R.layout.dialog_barcode_portrait);
      // getLayoutId gives R.layout.dialog_cinema_picker for this tag, and the lookup turns that
      // into 49.
      sKeys.put("layout/dialog_cinema_picker_0", nz.co.garlerex.android.movie.abc.R.layout.dialog_cinema_picker);
      // getLayoutId gives R.layout.dialog_friend_subscription_saved_cards for this tag, and the
      // lookup turns that into 50.
      sKeys.put("layout/dialog_friend_subscription_saved_cards_0", nz.co.garlerex.android.movie.abc.R.layout.dialog_friend_subscription_saved_cards);
      // getLayoutId gives the points slider dialog's R.layout id for this tag, and the lookup
      // turns that into 51.
      sKeys.put("layout/dialog_qantas_points_slider_0", nz.co.garlerex.android.movie.abc.R.layout.dialog_qantas_points_slider);
      // getLayoutId gives R.layout.dialog_social_sign_on_loyalty_not_found for this tag, and the
      // lookup turns that into 52.
      sKeys.put("layout/dialog_social_sign_on_loyalty_not_found_0", nz.co.garlerex.android.movie.abc.R.layout.dialog_social_sign_on_loyalty_not_found);
      // getLayoutId gives R.layout.expandable_description for this tag, and the lookup turns that
      // into 53.
      sKeys.put("layout/expandable_description_0", nz.co.garlerex.android.movie.abc.R.layout.expandable_description);
      // getLayoutId gives R.layout.feedback_prompt_view for this tag, and the lookup turns that
      // into 54.
      sKeys.put("layout/feedback_prompt_view_0", nz.co.garlerex.android.movie.abc.R.layout.feedback_prompt_view);
      // getLayoutId gives R.layout.film_details_ratings for this tag, and the lookup turns that
      // into 55.
      sKeys.put("layout/film_details_ratings_0", nz.co.garlerex.android.movie.abc.R.layout.film_details_ratings);
      // getLayoutId gives R.layout.film_sessions_details for this tag, and the lookup turns that
      // into 56.
      sKeys.put("layout/film_sessions_details_0", nz.co.garlerex.android.movie.abc.R.layout.film_sessions_details);
      // getLayoutId gives R.layout.form_date for this tag, and the lookup turns that into 57, the
      // case that builds FormDateBindingImpl.
      sKeys.put("layout/form_date_0", nz.co.garlerex.android.movie.abc.R.layout.form_date);
      // getLayoutId gives R.layout.form_header_signup for this tag, and the lookup turns that into
      // 58.
      sKeys.put("layout/form_header_signup_0", nz.co.garlerex.android.movie.abc.R.layout.form_header_signup);
      // getLayoutId gives R.layout.form_header_update for this tag, and the lookup turns that into
      // 59.
      sKeys.put("layout/form_header_update_0", nz.co.garlerex.android.movie.abc.R.layout.form_header_update);
      // getLayoutId gives R.layout.form_multi_choice for this tag, and the lookup turns that into
      // 60.
      sKeys.put("layout/form_multi_choice_0", nz.co.garlerex.android.movie.abc.R.layout.form_multi_choice);
      // getLayoutId gives R.layout.form_password_entry for this tag, and the lookup turns that
      // into 61.
      sKeys.put("layout/form_password_entry_0", nz.co.garlerex.android.movie.abc.R.layout.form_password_entry);
      // getLayoutId gives R.layout.form_string_entry for this tag, and the lookup turns that into
      // 62.
      sKeys.put("layout/form_string_entry_0", nz.co.garlerex.android.movie.abc.R.layout.form_string_entry);
      // getLayoutId gives R.layout.fragment_card_wallet for this tag, and the lookup turns that
      // into 63.
      sKeys.put("layout/fragment_card_wallet_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_card_wallet);
      // getLayoutId gives R.layout.fragment_cinema_picker for this tag, and the lookup turns that
      // into 64.
      sKeys.put("layout/fragment_cinema_picker_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_cinema_picker);
      // getLayoutId gives R.layout.fragment_component_concession_delivery_seats for this tag, and
      // the lookup turns that into 65.
      sKeys.put("layout/fragment_component_concession_delivery_seats_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_component_concession_delivery_seats);
      // getLayoutId gives R.layout.fragment_component_customer_details for this tag, and the
      // lookup turns that into 66.
      sKeys.put("layout/fragment_component_customer_details_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_component_customer_details);
      // getLayoutId gives R.layout.fragment_component_film_detail for this tag, and the lookup
      // turns that into 67.
      sKeys.put("layout/fragment_component_film_detail_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_component_film_detail);
      // getLayoutId gives R.layout.fragment_component_film_detail_info for this tag, and the
      // lookup turns that into 68.
      sKeys.put("layout/fragment_component_film_detail_info_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_component_film_detail_info);
      // getLayoutId gives R.layout.fragment_component_loyalty_login for this tag, and the lookup
      // turns that into 69.
      sKeys.put("layout/fragment_component_loyalty_login_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_component_loyalty_login);
      // getLayoutId gives R.layout.fragment_component_loyalty_member_qr_code for this tag, and the
      // lookup turns that into 70.
      sKeys.put("layout/fragment_component_loyalty_member_qr_code_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_component_loyalty_member_qr_code);
      // getLayoutId gives R.layout.fragment_component_purchases for this tag, and the lookup turns
      // that into 71.
      sKeys.put("layout/fragment_component_purchases_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_component_purchases);
      // getLayoutId gives R.layout.fragment_concession_grid for this tag, and the lookup turns
      // that into 72.
      sKeys.put("layout/fragment_concession_grid_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_concession_grid);
      // getLayoutId gives R.layout.fragment_concession_list_options for this tag, and the lookup
      // turns that into 73.
      sKeys.put("layout/fragment_concession_list_options_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_concession_list_options);
      // getLayoutId gives R.layout.fragment_concession_pickup_or_delivery_selection for this tag,
      // and the lookup turns that into 74.
      sKeys.put("layout/fragment_concession_pickup_or_delivery_selection_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_concession_pickup_or_delivery_selection);
      // getLayoutId gives R.layout.fragment_concession_popup for this tag, and the lookup turns
      // that into 75.
      sKeys.put("layout/fragment_concession_popup_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_concession_popup);
      // getLayoutId gives R.layout.fragment_customer_detail for this tag, and the lookup turns
      // that into 76.
      sKeys.put("layout/fragment_customer_detail_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_customer_detail);
      // getLayoutId gives R.layout.fragment_film_content for this tag, and the lookup turns that
      // into 77.
      sKeys.put("layout/fragment_film_content_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_film_content);
      // getLayoutId gives R.layout.fragment_film_list for this tag, and the lookup turns that into
      // 78.
      sKeys.put("layout/fragment_film_list_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_film_list);
      // getLayoutId gives R.layout.fragment_filter_cinema for this tag, and the lookup turns that
      // into 79.
      sKeys.put("layout/fragment_filter_cinema_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_filter_cinema);
      // getLayoutId gives R.layout.fragment_filter_list_header for this tag, and the lookup turns
      // that into 80.
      sKeys.put("layout/fragment_filter_list_header_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_filter_list_header);
      // getLayoutId gives R.layout.fragment_get_help for this tag, and the lookup turns that into
      // 81.
      sKeys.put("layout/fragment_get_help_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_get_help);
      // getLayoutId gives R.layout.fragment_loyalty_message for this tag, and the lookup turns
      // that into 82.
      sKeys.put("layout/fragment_loyalty_message_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_loyalty_message);
      // getLayoutId gives R.layout.fragment_loyalty_message_chooser_list for this tag, and the
      // lookup turns that into 83.
      sKeys.put("layout/fragment_loyalty_message_chooser_list_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_loyalty_message_chooser_list);
      // getLayoutId gives R.layout.fragment_loyalty_message_chooser_none for this tag, and the
      // lookup turns that into 84.
      sKeys.put("layout/fragment_loyalty_message_chooser_none_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_loyalty_message_chooser_none);
      // getLayoutId gives R.layout.fragment_loyalty_signup_form for this tag, and the lookup turns
      // that into 85.
      sKeys.put("layout/fragment_loyalty_signup_form_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_loyalty_signup_form);
      // getLayoutId gives R.layout.fragment_loyalty_social_sign_on for this tag, and the lookup
      // turns that into 86.
      sKeys.put("layout/fragment_loyalty_social_sign_on_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_loyalty_social_sign_on);
      // getLayoutId gives R.layout.fragment_loyalty_update_form for this tag, and the lookup turns
      // that into 87.
      sKeys.put("layout/fragment_loyalty_update_form_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_loyalty_update_form);
      // getLayoutId gives R.layout.fragment_loyalty_update_password for this tag, and the lookup
      // turns that into 88.
      sKeys.put("layout/fragment_loyalty_update_password_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_loyalty_update_password);
      // getLayoutId gives R.layout.fragment_now_showing_film_list for this tag, and the lookup
      // turns that into 89.
      sKeys.put("layout/fragment_now_showing_film_list_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_now_showing_film_list);
      // getLayoutId gives R.layout.fragment_pay_with_points for this tag, and the lookup turns
      // that into 90.
      sKeys.put("layout/fragment_pay_with_points_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_pay_with_points);
      // getLayoutId gives R.layout.fragment_payment_options for this tag, and the lookup turns
      // that into 91.
      sKeys.put("layout/fragment_payment_options_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_payment_options);
      // getLayoutId gives R.layout.fragment_refund for this tag, and the lookup turns that into
      // 92.
      sKeys.put("layout/fragment_refund_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_refund);
      // getLayoutId gives R.layout.fragment_reward_detail for this tag, and the lookup turns that
      // into 93.
      sKeys.put("layout/fragment_reward_detail_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_reward_detail);
      // getLayoutId gives R.layout.fragment_wizard_item_select for this tag, and the lookup turns
      // that into 94.
      sKeys.put("layout/fragment_wizard_item_select_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_wizard_item_select);
      // getLayoutId gives R.layout.fragment_wizard_list_footer for this tag, and the lookup turns
      // that into 95.
      sKeys.put("layout/fragment_wizard_list_footer_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_wizard_list_footer);
      // getLayoutId gives R.layout.fragment_wizard_seat_select for this tag, and the lookup turns
      // that into 96.
      sKeys.put("layout/fragment_wizard_seat_select_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_wizard_seat_select);
      // getLayoutId gives R.layout.fragment_wizard_ticket_select for this tag, and the lookup
      // turns that into 97.
      sKeys.put("layout/fragment_wizard_ticket_select_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_wizard_ticket_select);
      // getLayoutId gives R.layout.friend_subscription_saved_card for this tag, and the lookup
      // turns that into 98.
      sKeys.put("layout/friend_subscription_saved_card_0", nz.co.garlerex.android.movie.abc.R.layout.friend_subscription_saved_card);
      // getLayoutId gives R.layout.grid_item_get_help for this tag, and the lookup turns that into
      // 99.
      sKeys.put("layout/grid_item_get_help_0", nz.co.garlerex.android.movie.abc.R.layout.grid_item_get_help);
      // getLayoutId gives R.layout.keyboard_top for this tag, and the lookup turns that into 100.
      sKeys.put("layout/keyboard_top_0", nz.co.garlerex.android.movie.abc.R.layout.keyboard_top);
      // getLayoutId gives R.layout.layout_badge for this tag, and the lookup turns that into 101.
      sKeys.put("layout/layout_badge_0", nz.co.garlerex.android.movie.abc.R.layout.layout_badge);
      // getLayoutId gives R.layout.layout_concession_popup_total for this tag, and the lookup
      // turns that into 102.
      sKeys.put("layout/layout_concession_popup_total_0", nz.co.garlerex.android.movie.abc.R.layout.layout_concession_popup_total);
      // getLayoutId gives R.layout.layout_floating_button_bar_single_action for this tag, and the
      // lookup turns that into 103.
      sKeys.put("layout/layout_floating_button_bar_single_action_0", nz.co.garlerex.android.movie.abc.R.layout.layout_floating_button_bar_single_action);
      // getLayoutId gives R.layout.layout_floating_button_bar_two_lines_action for this tag, and
      // the lookup turns that into 104.
      sKeys.put("layout/layout_floating_button_bar_two_lines_action_0", nz.co.garlerex.android.movie.abc.R.layout.layout_floating_button_bar_two_lines_action);
      // getLayoutId gives R.layout.layout_floating_button_bar_view for this tag, and the lookup
      // turns that into 105.
      sKeys.put("layout/layout_floating_button_bar_view_0", nz.co.garlerex.android.movie.abc.R.layout.layout_floating_button_bar_view);
      // getLayoutId gives R.layout.layout_footer_continue for this tag, and the lookup turns that
      // into 106.
      sKeys.put("layout/layout_footer_continue_0", nz.co.garlerex.android.movie.abc.R.layout.layout_footer_continue);
      // getLayoutId gives R.layout.layout_in_app_message for this tag, and the lookup turns that
      // into 107.
      sKeys.put("layout/layout_in_app_message_0", nz.co.garlerex.android.movie.abc.R.layout.layout_in_app_message);
      // getLayoutId gives R.layout.layout_next_booking_radio_button_view for this tag, and the
      // lookup turns that into 108.
      sKeys.put("layout/layout_next_booking_radio_button_view_0", nz.co.garlerex.android.movie.abc.R.layout.layout_next_booking_radio_button_view);
      // getLayoutId gives R.layout.layout_summary_total for this tag, and the lookup turns that
      // into 109.
      sKeys.put("layout/layout_summary_total_0", nz.co.garlerex.android.movie.abc.R.layout.layout_summary_total);
      // getLayoutId gives R.layout.layout_total for this tag, and the lookup turns that into 110.
      sKeys.put("layout/layout_total_0", nz.co.garlerex.android.movie.abc.R.layout.layout_total);
      // getLayoutId gives R.layout.list_cinema_picker_section_header for this tag, and the lookup
      // turns that into 111.
      sKeys.put("layout/list_cinema_picker_section_header_0", nz.co.garlerex.android.movie.abc.R.layout.list_cinema_picker_section_header);
      // getLayoutId gives R.layout.list_empty_loading_generic for this tag, and the lookup turns
      // that into 112.
      sKeys.put("layout/list_empty_loading_generic_0", nz.co.garlerex.android.movie.abc.R.layout.list_empty_loading_generic);
      // getLayoutId gives R.layout.list_empty_loading_ticket_list for this tag, and the lookup
      // turns that into 113.
      sKeys.put("layout/list_empty_loading_ticket_list_0", nz.co.garlerex.android.movie.abc.R.layout.list_empty_loading_ticket_list);
      // getLayoutId gives R.layout.list_empty_retry for this tag, and the lookup turns that into
      // 114.
      sKeys.put("layout/list_empty_retry_0", nz.co.garlerex.android.movie.abc.R.layout.list_empty_retry);
      // getLayoutId gives R.layout.list_heading_row for this tag, and the lookup turns that into
      // 115.
      sKeys.put("layout/list_heading_row_0", nz.co.garlerex.android.movie.abc.R.layout.list_heading_row);
      // getLayoutId gives R.layout.list_home_page_retry_button_item for this tag, and the lookup
      // turns that into 116.
      sKeys.put("layout/list_home_page_retry_button_item_0", nz.co.garlerex.android.movie.abc.R.layout.list_home_page_retry_button_item);
      // getLayoutId gives R.layout.list_item_advert_component for this tag, and the lookup turns
      // that into 117.
      sKeys.put("layout/list_item_advert_component_0", nz.co.garlerex.android.movie.abc.R.layout.list_item_advert_component);
      // getLayoutId gives R.layout.list_item_booking_delivery_option for this tag, and the lookup
      // turns that into 118.
      sKeys.put("layout/list_item_booking_delivery_option_0", nz.co.garlerex.android.movie.abc.R.layout.list_item_booking_delivery_option);
      // getLayoutId gives R.layout.list_item_cinema_picker for this tag, and the lookup turns that
      // into 119.
      sKeys.put("layout/list_item_cinema_picker_0", nz.co.garlerex.android.movie.abc.R.layout.list_item_cinema_picker);
      // getLayoutId gives R.layout.list_item_customer_detail for this tag, and the lookup turns
      // that into 120.
      sKeys.put("layout/list_item_customer_detail_0", nz.co.garlerex.android.movie.abc.R.layout.list_item_customer_detail);
      // getLayoutId gives R.layout.list_item_deal for this tag, and the lookup turns that into
      // 121.
      sKeys.put("layout/list_item_deal_0", nz.co.garlerex.android.movie.abc.R.layout.list_item_deal);
      // getLayoutId gives R.layout.list_item_disabled_payment_options for this tag, and the lookup
      // turns that into 122.
      sKeys.put("layout/list_item_disabled_payment_options_0", nz.co.garlerex.android.movie.abc.R.layout.list_item_disabled_payment_options);
      // getLayoutId gives R.layout.list_item_film for this tag, and the lookup turns that into
      // 123.
      sKeys.put("layout/list_item_film_0", nz.co.garlerex.android.movie.abc.R.layout.list_item_film);
      // getLayoutId gives R.layout.list_item_film_watchlist for this tag, and the lookup turns
      // that into 124.
      sKeys.put("layout/list_item_film_watchlist_0", nz.co.garlerex.android.movie.abc.R.layout.list_item_film_watchlist);
      // getLayoutId gives R.layout.list_item_home_page_recommended_film for this tag, and the
      // lookup turns that into 125.
      sKeys.put("layout/list_item_home_page_recommended_film_0", nz.co.garlerex.android.movie.abc.R.layout.list_item_home_page_recommended_film);
      // getLayoutId gives R.layout.list_item_home_page_watch_now_sessions for this tag, and the
      // lookup turns that into 126.
      sKeys.put("layout/list_item_home_page_watch_now_sessions_0", nz.co.garlerex.android.movie.abc.R.layout.list_item_home_page_watch_now_sessions);
      // getLayoutId gives R.layout.list_item_loyalty_reward for this tag, and the lookup turns
      // that into 127.
      sKeys.put("layout/list_item_loyalty_reward_0", nz.co.garlerex.android.movie.abc.R.layout.list_item_loyalty_reward);
      // getLayoutId gives R.layout.list_item_partial_payment for this tag, and the lookup turns
      // that into 128.
      sKeys.put("layout/list_item_partial_payment_0", nz.co.garlerex.android.movie.abc.R.layout.list_item_partial_payment);
      // getLayoutId gives this payment item's R.layout id for its tag, and the lookup turns that
      // into 129.
      sKeys.put("layout/list_item_payment_braintree_0", nz.co.garlerex.android.movie.abc.R.layout.list_item_payment_braintree);
      // getLayoutId gives R.layout.list_item_payment_credit_card for this tag, and the lookup
      // turns that into 130.
      sKeys.put("layout/list_item_payment_credit_card_0", nz.co.garlerex.android.movie.abc.R.layout.list_item_payment_credit_card);
      // getLayoutId gives R.layout.list_item_payment_gift_card for this tag, and the lookup turns
      // that into 131.
      sKeys.put("layout/list_item_payment_gift_card_0", nz.co.garlerex.android.movie.abc.R.layout.list_item_payment_gift_card);
      // getLayoutId gives R.layout.list_item_payment_loyalty_gift_card for this tag, and the
      // lookup turns that into 132.
      sKeys.put("layout/list_item_payment_loyalty_gift_card_0", nz.co.garlerex.android.movie.abc.R.layout.list_item_payment_loyalty_gift_card);
      // getLayoutId gives R.layout.list_item_payment_loyalty_points for this tag, and the lookup
      // turns that into 133.
      sKeys.put("layout/list_item_payment_loyalty_points_0", nz.co.garlerex.android.movie.abc.R.layout.list_item_payment_loyalty_points);
      // getLayoutId gives this payment item's R.layout id for its tag, and the lookup turns that
      // into 134.
      sKeys.put("layout/list_item_payment_masterpass_0", nz.co.garlerex.android.movie.abc.R.layout.list_item_payment_masterpass);
      // getLayoutId gives this payment item's R.layout id for its tag, and the lookup turns that
      // into 135.
      sKeys.put("layout/list_item_payment_ocbc_0", nz.co.garlerex.android.movie.abc.R.layout.list_item_payment_ocbc);
      // getLayoutId gives this points payment item's R.layout id for its tag, and the lookup turns
      // that into 136.
      sKeys.put("layout/list_item_payment_qantas_points_0", nz.co.garlerex.android.movie.abc.R.layout.list_item_payment_qantas_points);
      // getLayoutId gives R.layout.list_item_payment_saved_card for this tag, and the lookup turns
      // that into 137.
      sKeys.put("layout/list_item_payment_saved_card_0", nz.co.garlerex.android.movie.abc.R.layout.list_item_payment_saved_card);
      // getLayoutId gives R.layout.list_item_payment_web_redirect for this tag, and the lookup
      // turns that into 138.
      sKeys.put("layout/list_item_payment_web_redirect_0", nz.co.garlerex.android.movie.abc.R.layout.list_item_payment_web_redirect);
      // getLayoutId gives R.layout.list_item_subscription_ticket_row_item for this tag, and the
      // lookup turns that into 139.
      sKeys.put("layout/list_item_subscription_ticket_row_item_0", nz.co.garlerex.android.movie.abc.R.layout.list_item_subscription_ticket_row_item);
      // getLayoutId gives R.layout.list_item_third_party_ticket_row_item for this tag, and the
      // lookup turns that into 140.
      sKeys.put("layout/list_item_third_party_ticket_row_item_0", nz.co.garlerex.android.movie.abc.R.layout.list_item_third_party_ticket_row_item);
      // getLayoutId gives R.layout.list_item_watch_now_session for this tag, and the lookup turns
      // that into 141.
      sKeys.put("layout/list_item_watch_now_session_0", nz.co.garlerex.android.movie.abc.R.layout.list_item_watch_now_session);
      // getLayoutId gives R.layout.list_menu_row_item for this tag, and the lookup turns that into
      // 142.
      sKeys.put("layout/list_menu_row_item_0", nz.co.garlerex.android.movie.abc.R.layout.list_menu_row_item);
      // getLayoutId gives R.layout.list_pay_with_points_header for this tag, and the lookup turns
      // that into 143.
      sKeys.put("layout/list_pay_with_points_header_0", nz.co.garlerex.android.movie.abc.R.layout.list_pay_with_points_header);
      // getLayoutId gives R.layout.list_section_divider for this tag, and the lookup turns that
      // into 144.
      sKeys.put("layout/list_section_divider_0", nz.co.garlerex.android.movie.abc.R.layout.list_section_divider);
      // getLayoutId gives R.layout.list_ticket_subscription_item for this tag, and the lookup
      // turns that into 145.
      sKeys.put("layout/list_ticket_subscription_item_0", nz.co.garlerex.android.movie.abc.R.layout.list_ticket_subscription_item);
      // getLayoutId gives R.layout.list_ticket_third_party_item for this tag, and the lookup turns
      // that into 146.
      sKeys.put("layout/list_ticket_third_party_item_0", nz.co.garlerex.android.movie.abc.R.layout.list_ticket_third_party_item);
      // getLayoutId gives R.layout.list_ticket_voucher_item for this tag, and the lookup turns
      // that into 147.
      sKeys.put("layout/list_ticket_voucher_item_0", nz.co.garlerex.android.movie.abc.R.layout.list_ticket_voucher_item);
      // getLayoutId gives R.layout.manual_seat_input for this tag, and the lookup turns that into
      // 148.
      sKeys.put("layout/manual_seat_input_0", nz.co.garlerex.android.movie.abc.R.layout.manual_seat_input);
      // getLayoutId gives R.layout.menu_drawer_layout for this tag, and the lookup turns that into
      // 149.
      sKeys.put("layout/menu_drawer_layout_0", nz.co.garlerex.android.movie.abc.R.layout.menu_drawer_layout);
      // getLayoutId gives R.layout.menudrawer_header for this tag, and the lookup turns that into
      // 150.
      sKeys.put("layout/menudrawer_header_0", nz.co.garlerex.android.movie.abc.R.layout.menudrawer_header);
      // getLayoutId gives R.layout.numeric_stepper for this tag, and the lookup turns that into
      // 151.
      sKeys.put("layout/numeric_stepper_0", nz.co.garlerex.android.movie.abc.R.layout.numeric_stepper);
      // getLayoutId gives R.layout.ordersummary_main_layout for this tag, and the lookup turns
      // that into 152.
      sKeys.put("layout/ordersummary_main_layout_0", nz.co.garlerex.android.movie.abc.R.layout.ordersummary_main_layout);
      // getLayoutId gives R.layout.ordersummary_row_comment for this tag, and the lookup turns
      // that into 153.
      sKeys.put("layout/ordersummary_row_comment_0", nz.co.garlerex.android.movie.abc.R.layout.ordersummary_row_comment);
      // getLayoutId gives R.layout.ordersummary_row_concession for this tag, and the lookup turns
      // that into 154.
      sKeys.put("layout/ordersummary_row_concession_0", nz.co.garlerex.android.movie.abc.R.layout.ordersummary_row_concession);
      // getLayoutId gives R.layout.ordersummary_row_message for this tag, and the lookup turns
      // that into 155.
      sKeys.put("layout/ordersummary_row_message_0", nz.co.garlerex.android.movie.abc.R.layout.ordersummary_row_message);
      // getLayoutId gives R.layout.ordersummary_row_section for this tag, and the lookup turns
      // that into 156.
      sKeys.put("layout/ordersummary_row_section_0", nz.co.garlerex.android.movie.abc.R.layout.ordersummary_row_section);
      // getLayoutId gives R.layout.ordersummary_row_tickets for this tag, and the lookup turns
      // that into 157.
      sKeys.put("layout/ordersummary_row_tickets_0", nz.co.garlerex.android.movie.abc.R.layout.ordersummary_row_tickets);
      // getLayoutId gives R.layout.ordersummary_row_title for this tag, and the lookup turns that
      // into 158.
      sKeys.put("layout/ordersummary_row_title_0", nz.co.garlerex.android.movie.abc.R.layout.ordersummary_row_title);
      // getLayoutId gives R.layout.ordersummary_row_totals for this tag, and the lookup turns that
      // into 159.
      sKeys.put("layout/ordersummary_row_totals_0", nz.co.garlerex.android.movie.abc.R.layout.ordersummary_row_totals);
      // getLayoutId gives R.layout.ordersummary_row_voucher for this tag, and the lookup turns
      // that into 160.
      sKeys.put("layout/ordersummary_row_voucher_0", nz.co.garlerex.android.movie.abc.R.layout.ordersummary_row_voucher);
      // getLayoutId gives R.layout.ordersummary_row_voucher_item for this tag, and the lookup
      // turns that into 161.
      sKeys.put("layout/ordersummary_row_voucher_item_0", nz.co.garlerex.android.movie.abc.R.layout.ordersummary_row_voucher_item);
      // getLayoutId gives R.layout.pay_with_points_concession_item for this tag, and the lookup
      // turns that into 162.
      sKeys.put("layout/pay_with_points_concession_item_0", nz.co.garlerex.android.movie.abc.R.layout.pay_with_points_concession_item);
      // getLayoutId gives R.layout.radio_button_view for this tag, and the lookup turns that into
      // 163.
      sKeys.put("layout/radio_button_view_0", nz.co.garlerex.android.movie.abc.R.layout.radio_button_view);
      // getLayoutId gives R.layout.rating_view for this tag, and the lookup turns that into 164.
      sKeys.put("layout/rating_view_0", nz.co.garlerex.android.movie.abc.R.layout.rating_view);
      // getLayoutId gives R.layout.section_heading_row for this tag, and the lookup turns that
      // into 165.
      sKeys.put("layout/section_heading_row_0", nz.co.garlerex.android.movie.abc.R.layout.section_heading_row);
      // getLayoutId gives R.layout.selection_checkbox_row for this tag, and the lookup turns that
      // into 166.
      sKeys.put("layout/selection_checkbox_row_0", nz.co.garlerex.android.movie.abc.R.layout.selection_checkbox_row);
      // getLayoutId gives R.layout.selection_edit_ingredients_row for this tag, and the lookup
      // turns that into 167.
      sKeys.put("layout/selection_edit_ingredients_row_0", nz.co.garlerex.android.movie.abc.R.layout.selection_edit_ingredients_row);
      // getLayoutId gives R.layout.selection_info_row for this tag, and the lookup turns that into
      // 168.
      sKeys.put("layout/selection_info_row_0", nz.co.garlerex.android.movie.abc.R.layout.selection_info_row);
      // getLayoutId gives R.layout.selection_quantity_stepper_row for this tag, and the lookup
      // turns that into 169.
      sKeys.put("layout/selection_quantity_stepper_row_0", nz.co.garlerex.android.movie.abc.R.layout.selection_quantity_stepper_row);
      // getLayoutId gives R.layout.selection_radio_row for this tag, and the lookup turns that
      // into 170.
      sKeys.put("layout/selection_radio_row_0", nz.co.garlerex.android.movie.abc.R.layout.selection_radio_row);
      // getLayoutId gives R.layout.session_film_image_header for this tag, and the lookup turns
      // that into 171.
      sKeys.put("layout/session_film_image_header_0", nz.co.garlerex.android.movie.abc.R.layout.session_film_image_header);
      // getLayoutId gives R.layout.session_header_row_view for this tag, and the lookup turns that
      // into 172.
      sKeys.put("layout/session_header_row_view_0", nz.co.garlerex.android.movie.abc.R.layout.session_header_row_view);
      // getLayoutId gives R.layout.session_tile for this tag, and the lookup turns that into 173.
      sKeys.put("layout/session_tile_0", nz.co.garlerex.android.movie.abc.R.layout.session_tile);
      // getLayoutId gives R.layout.sessions_advanced_booking for this tag, and the lookup turns
      // that into 174.
      sKeys.put("layout/sessions_advanced_booking_0", nz.co.garlerex.android.movie.abc.R.layout.sessions_advanced_booking);
      // getLayoutId gives R.layout.sessions_empty_container for this tag, and the lookup turns
      // that into 175.
      sKeys.put("layout/sessions_empty_container_0", nz.co.garlerex.android.movie.abc.R.layout.sessions_empty_container);
      // getLayoutId gives R.layout.share_booking_image for this tag, and the lookup turns that
      // into 176.
      sKeys.put("layout/share_booking_image_0", nz.co.garlerex.android.movie.abc.R.layout.share_booking_image);
      // getLayoutId gives R.layout.share_image for this tag, and the lookup turns that into 177.
      sKeys.put("layout/share_image_0", nz.co.garlerex.android.movie.abc.R.layout.share_image);
      // getLayoutId gives R.layout.share_image_normal for this tag, and the lookup turns that into
      // 178.
      sKeys.put("layout/share_image_normal_0", nz.co.garlerex.android.movie.abc.R.layout.share_image_normal);
      // getLayoutId gives R.layout.share_movie_image for this tag, and the lookup turns that into
      // 179.
      sKeys.put("layout/share_movie_image_0", nz.co.garlerex.android.movie.abc.R.layout.share_movie_image);
      // getLayoutId gives R.layout.smart_modifier_header for this tag, and the lookup turns that
      // into 180.
      sKeys.put("layout/smart_modifier_header_0", nz.co.garlerex.android.movie.abc.R.layout.smart_modifier_header);
      // getLayoutId gives R.layout.smart_modifier_item_row for this tag, and the lookup turns that
      // into 181.
      sKeys.put("layout/smart_modifier_item_row_0", nz.co.garlerex.android.movie.abc.R.layout.smart_modifier_item_row);
      // getLayoutId gives R.layout.text_entry_row for this tag, and the lookup turns that into
      // 182.
      sKeys.put("layout/text_entry_row_0", nz.co.garlerex.android.movie.abc.R.layout.text_entry_row);
      // getLayoutId gives R.layout.title_header for this tag, and the lookup turns that into 183.
      sKeys.put("layout/title_header_0", nz.co.garlerex.android.movie.abc.R.layout.title_header);
      // getLayoutId gives R.layout.title_header_with_bookmark for this tag, and the lookup turns
      // that into 184.
      sKeys.put("layout/title_header_with_bookmark_0", nz.co.garlerex.android.movie.abc.R.layout.title_header_with_bookmark);
      // getLayoutId gives R.layout.toolbar_layout for this tag, and the lookup turns that into
      // 185.
      sKeys.put("layout/toolbar_layout_0", nz.co.garlerex.android.movie.abc.R.layout.toolbar_layout);
      // getLayoutId gives R.layout.view_concession_item_comment for this tag, and the lookup turns
      // that into 186.
      sKeys.put("layout/view_concession_item_comment_0", nz.co.garlerex.android.movie.abc.R.layout.view_concession_item_comment);
      // getLayoutId gives R.layout.view_concessions_flexible_space_header for this tag, and the
      // lookup turns that into 187.
      sKeys.put("layout/view_concessions_flexible_space_header_0", nz.co.garlerex.android.movie.abc.R.layout.view_concessions_flexible_space_header);
      // getLayoutId gives R.layout.view_delivery_info_editable for this tag, and the lookup turns
      // that into 188.
      sKeys.put("layout/view_delivery_info_editable_0", nz.co.garlerex.android.movie.abc.R.layout.view_delivery_info_editable);
      // getLayoutId gives R.layout.view_ticket_counter for this tag, and the lookup turns that
      // into 189.
      sKeys.put("layout/view_ticket_counter_0", nz.co.garlerex.android.movie.abc.R.layout.view_ticket_counter);
      // getLayoutId gives R.layout.view_ticket_voucher_entry for this tag, and the lookup turns
      // that into 190, the 190th and last key, which the 192-entry threshold still holds without a
      // resize.
      sKeys.put("layout/view_ticket_voucher_entry_0", nz.co.garlerex.android.movie.abc.R.layout.view_ticket_voucher_entry);
    }
  }
}
