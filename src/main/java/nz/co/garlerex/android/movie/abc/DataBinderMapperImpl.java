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
import nz.co.garlerex.android.movie.abc.databinding.ActivityGethelpBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ActivityRefundBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ActivitySelectionListBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ActivityTextEntryBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.BookingDetailBookingFeeBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.BookingDetailBookingFeeAltBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.BookingDetailCinemaInformationCollapsedBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.BookingDetailCinemaUnallocatedSeatsBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.BookingDetailInSeatDeliveryFeeBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.BookingDetailPickupNumberBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.BookingDetailSectionHeaderBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.BookingDetailTrackingOrderBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.BookingInfoBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.BookingInfoCollapsingToolbarOverlayLayoutBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.BookingInfoRefundedBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ConcessionFailedItemBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ConcessionItemlistMainBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ConcessionSearchResultHeaderViewBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ConcessionSellingTimeItemBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.DialogBarcodeLandscapeBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.DialogBarcodePortraitBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.DialogFriendSubscriptionSavedCardsBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ExpandableDescriptionBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FeedbackPromptViewBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FormHeaderSignupBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FormHeaderUpdateBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentComponentCustomerDetailsBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentComponentFilmDetailBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentComponentFilmDetailInfoBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentComponentLoyaltyMemberQrCodeBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentComponentPurchasesBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentConcessionGridBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentConcessionPickupOrDeliverySelectionBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentFilmContentBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentFilterCinemaBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentFilterListHeaderBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentLoyaltyMessageBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentLoyaltyMessageChooserListBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentNowShowingFilmListBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentPayWithPointsBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentWizardItemSelectBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentWizardSeatSelectBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FragmentWizardTicketSelectBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.FriendSubscriptionSavedCardBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.KeyboardTopBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.LayoutFooterContinueBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListCinemaPickerSectionHeaderBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListHomePageRetryButtonItemBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListItemBookingDeliveryOptionBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListItemCinemaPickerBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListItemDealBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListItemDisabledPaymentOptionsBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListItemHomePageWatchNowSessionsBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListItemPartialPaymentBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListMenuRowItemBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListPayWithPointsHeaderBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListSectionDividerBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ListTicketSubscriptionItemBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.NumericStepperBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.OrdersummaryRowSectionBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.OrdersummaryRowTotalsBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.RatingViewBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.SectionHeadingRowBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.SelectionCheckboxRowBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.SelectionEditIngredientsRowBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.SessionsAdvancedBookingBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.SessionsEmptyContainerBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.SmartModifierHeaderBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.TextEntryRowBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ToolbarLayoutBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ViewDeliveryInfoEditableBindingImpl;
import nz.co.garlerex.android.movie.abc.databinding.ViewTicketCounterBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIONBARSTANDARD = 1;

  private static final int LAYOUT_ACTIVITYCONCESSIONPOPUP = 2;

  private static final int LAYOUT_ACTIVITYEDITCUSTOMERDETAIL = 3;

  private static final int LAYOUT_ACTIVITYGETHELP = 4;

  private static final int LAYOUT_ACTIVITYREFUND = 5;

  private static final int LAYOUT_ACTIVITYSELECTIONLIST = 6;

  private static final int LAYOUT_ACTIVITYTEXTENTRY = 7;

  private static final int LAYOUT_BOOKINGDETAILBOOKINGFEE = 8;

  private static final int LAYOUT_BOOKINGDETAILBOOKINGFEEALT = 9;

  private static final int LAYOUT_BOOKINGDETAILCINEMAINFORMATIONCOLLAPSED = 10;

  private static final int LAYOUT_BOOKINGDETAILCINEMAUNALLOCATEDSEATS = 11;

  private static final int LAYOUT_BOOKINGDETAILINSEATDELIVERYFEE = 12;

  private static final int LAYOUT_BOOKINGDETAILPICKUPNUMBER = 13;

  private static final int LAYOUT_BOOKINGDETAILSECTIONHEADER = 14;

  private static final int LAYOUT_BOOKINGDETAILTRACKINGORDER = 15;

  private static final int LAYOUT_BOOKINGINFO = 16;

  private static final int LAYOUT_BOOKINGINFOCOLLAPSINGTOOLBAROVERLAYLAYOUT = 17;

  private static final int LAYOUT_BOOKINGINFOREFUNDED = 18;

  private static final int LAYOUT_CONCESSIONFAILEDITEM = 19;

  private static final int LAYOUT_CONCESSIONITEMLISTMAIN = 20;

  private static final int LAYOUT_CONCESSIONSEARCHRESULTHEADERVIEW = 21;

  private static final int LAYOUT_CONCESSIONSELLINGTIMEITEM = 22;

  private static final int LAYOUT_DIALOGBARCODELANDSCAPE = 23;

  private static final int LAYOUT_DIALOGBARCODEPORTRAIT = 24;

  private static final int LAYOUT_DIALOGFRIENDSUBSCRIPTIONSAVEDCARDS = 25;

  private static final int LAYOUT_EXPANDABLEDESCRIPTION = 26;

  private static final int LAYOUT_FEEDBACKPROMPTVIEW = 27;

  private static final int LAYOUT_FORMHEADERSIGNUP = 28;

  private static final int LAYOUT_FORMHEADERUPDATE = 29;

  private static final int LAYOUT_FRAGMENTCOMPONENTCUSTOMERDETAILS = 30;

  private static final int LAYOUT_FRAGMENTCOMPONENTFILMDETAIL = 31;

  private static final int LAYOUT_FRAGMENTCOMPONENTFILMDETAILINFO = 32;

  private static final int LAYOUT_FRAGMENTCOMPONENTLOYALTYMEMBERQRCODE = 33;

  private static final int LAYOUT_FRAGMENTCOMPONENTPURCHASES = 34;

  private static final int LAYOUT_FRAGMENTCONCESSIONGRID = 35;

  private static final int LAYOUT_FRAGMENTCONCESSIONPICKUPORDELIVERYSELECTION = 36;

  private static final int LAYOUT_FRAGMENTFILMCONTENT = 37;

  private static final int LAYOUT_FRAGMENTFILTERCINEMA = 38;

  private static final int LAYOUT_FRAGMENTFILTERLISTHEADER = 39;

  private static final int LAYOUT_FRAGMENTLOYALTYMESSAGE = 40;

  private static final int LAYOUT_FRAGMENTLOYALTYMESSAGECHOOSERLIST = 41;

  private static final int LAYOUT_FRAGMENTNOWSHOWINGFILMLIST = 42;

  private static final int LAYOUT_FRAGMENTPAYWITHPOINTS = 43;

  private static final int LAYOUT_FRAGMENTWIZARDITEMSELECT = 44;

  private static final int LAYOUT_FRAGMENTWIZARDSEATSELECT = 45;

  private static final int LAYOUT_FRAGMENTWIZARDTICKETSELECT = 46;

  private static final int LAYOUT_FRIENDSUBSCRIPTIONSAVEDCARD = 47;

  private static final int LAYOUT_KEYBOARDTOP = 48;

  private static final int LAYOUT_LAYOUTFOOTERCONTINUE = 49;

  private static final int LAYOUT_LISTCINEMAPICKERSECTIONHEADER = 50;

  private static final int LAYOUT_LISTHOMEPAGERETRYBUTTONITEM = 51;

  private static final int LAYOUT_LISTITEMBOOKINGDELIVERYOPTION = 52;

  private static final int LAYOUT_LISTITEMCINEMAPICKER = 53;

  private static final int LAYOUT_LISTITEMDEAL = 54;

  private static final int LAYOUT_LISTITEMDISABLEDPAYMENTOPTIONS = 55;

  private static final int LAYOUT_LISTITEMHOMEPAGEWATCHNOWSESSIONS = 56;

  private static final int LAYOUT_LISTITEMPARTIALPAYMENT = 57;

  private static final int LAYOUT_LISTMENUROWITEM = 58;

  private static final int LAYOUT_LISTPAYWITHPOINTSHEADER = 59;

  private static final int LAYOUT_LISTSECTIONDIVIDER = 60;

  private static final int LAYOUT_LISTTICKETSUBSCRIPTIONITEM = 61;

  private static final int LAYOUT_NUMERICSTEPPER = 62;

  private static final int LAYOUT_ORDERSUMMARYROWSECTION = 63;

  private static final int LAYOUT_ORDERSUMMARYROWTOTALS = 64;

  private static final int LAYOUT_RATINGVIEW = 65;

  private static final int LAYOUT_SECTIONHEADINGROW = 66;

  private static final int LAYOUT_SELECTIONCHECKBOXROW = 67;

  private static final int LAYOUT_SELECTIONEDITINGREDIENTSROW = 68;

  private static final int LAYOUT_SESSIONSADVANCEDBOOKING = 69;

  private static final int LAYOUT_SESSIONSEMPTYCONTAINER = 70;

  private static final int LAYOUT_SMARTMODIFIERHEADER = 71;

  private static final int LAYOUT_TEXTENTRYROW = 72;

  private static final int LAYOUT_TOOLBARLAYOUT = 73;

  private static final int LAYOUT_VIEWDELIVERYINFOEDITABLE = 74;

  private static final int LAYOUT_VIEWTICKETCOUNTER = 75;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(75);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.action_bar_standard, LAYOUT_ACTIONBARSTANDARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.activity_concession_popup, LAYOUT_ACTIVITYCONCESSIONPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.activity_edit_customer_detail, LAYOUT_ACTIVITYEDITCUSTOMERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.activity_gethelp, LAYOUT_ACTIVITYGETHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.activity_refund, LAYOUT_ACTIVITYREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.activity_selection_list, LAYOUT_ACTIVITYSELECTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.activity_text_entry, LAYOUT_ACTIVITYTEXTENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.booking_detail_booking_fee, LAYOUT_BOOKINGDETAILBOOKINGFEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.booking_detail_booking_fee_alt, LAYOUT_BOOKINGDETAILBOOKINGFEEALT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.booking_detail_cinema_information_collapsed, LAYOUT_BOOKINGDETAILCINEMAINFORMATIONCOLLAPSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.booking_detail_cinema_unallocated_seats, LAYOUT_BOOKINGDETAILCINEMAUNALLOCATEDSEATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.booking_detail_in_seat_delivery_fee, LAYOUT_BOOKINGDETAILINSEATDELIVERYFEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.booking_detail_pickup_number, LAYOUT_BOOKINGDETAILPICKUPNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.booking_detail_section_header, LAYOUT_BOOKINGDETAILSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.booking_detail_tracking_order, LAYOUT_BOOKINGDETAILTRACKINGORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.booking_info, LAYOUT_BOOKINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.booking_info_collapsing_toolbar_overlay_layout, LAYOUT_BOOKINGINFOCOLLAPSINGTOOLBAROVERLAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.booking_info_refunded, LAYOUT_BOOKINGINFOREFUNDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.concession_failed_item, LAYOUT_CONCESSIONFAILEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.concession_itemlist_main, LAYOUT_CONCESSIONITEMLISTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.concession_search_result_header_view, LAYOUT_CONCESSIONSEARCHRESULTHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.concession_selling_time_item, LAYOUT_CONCESSIONSELLINGTIMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.dialog_barcode_landscape, LAYOUT_DIALOGBARCODELANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.dialog_barcode_portrait, LAYOUT_DIALOGBARCODEPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.dialog_friend_subscription_saved_cards, LAYOUT_DIALOGFRIENDSUBSCRIPTIONSAVEDCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.expandable_description, LAYOUT_EXPANDABLEDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.feedback_prompt_view, LAYOUT_FEEDBACKPROMPTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.form_header_signup, LAYOUT_FORMHEADERSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.form_header_update, LAYOUT_FORMHEADERUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_component_customer_details, LAYOUT_FRAGMENTCOMPONENTCUSTOMERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_component_film_detail, LAYOUT_FRAGMENTCOMPONENTFILMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_component_film_detail_info, LAYOUT_FRAGMENTCOMPONENTFILMDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_component_loyalty_member_qr_code, LAYOUT_FRAGMENTCOMPONENTLOYALTYMEMBERQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_component_purchases, LAYOUT_FRAGMENTCOMPONENTPURCHASES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_concession_grid, LAYOUT_FRAGMENTCONCESSIONGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_concession_pickup_or_delivery_selection, LAYOUT_FRAGMENTCONCESSIONPICKUPORDELIVERYSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_film_content, LAYOUT_FRAGMENTFILMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_filter_cinema, LAYOUT_FRAGMENTFILTERCINEMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_filter_list_header, LAYOUT_FRAGMENTFILTERLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_loyalty_message, LAYOUT_FRAGMENTLOYALTYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_loyalty_message_chooser_list, LAYOUT_FRAGMENTLOYALTYMESSAGECHOOSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_now_showing_film_list, LAYOUT_FRAGMENTNOWSHOWINGFILMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_pay_with_points, LAYOUT_FRAGMENTPAYWITHPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_wizard_item_select, LAYOUT_FRAGMENTWIZARDITEMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_wizard_seat_select, LAYOUT_FRAGMENTWIZARDSEATSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.fragment_wizard_ticket_select, LAYOUT_FRAGMENTWIZARDTICKETSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.friend_subscription_saved_card, LAYOUT_FRIENDSUBSCRIPTIONSAVEDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.keyboard_top, LAYOUT_KEYBOARDTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.layout_footer_continue, LAYOUT_LAYOUTFOOTERCONTINUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_cinema_picker_section_header, LAYOUT_LISTCINEMAPICKERSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_home_page_retry_button_item, LAYOUT_LISTHOMEPAGERETRYBUTTONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_item_booking_delivery_option, LAYOUT_LISTITEMBOOKINGDELIVERYOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_item_cinema_picker, LAYOUT_LISTITEMCINEMAPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_item_deal, LAYOUT_LISTITEMDEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_item_disabled_payment_options, LAYOUT_LISTITEMDISABLEDPAYMENTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_item_home_page_watch_now_sessions, LAYOUT_LISTITEMHOMEPAGEWATCHNOWSESSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_item_partial_payment, LAYOUT_LISTITEMPARTIALPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_menu_row_item, LAYOUT_LISTMENUROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_pay_with_points_header, LAYOUT_LISTPAYWITHPOINTSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_section_divider, LAYOUT_LISTSECTIONDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.list_ticket_subscription_item, LAYOUT_LISTTICKETSUBSCRIPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.numeric_stepper, LAYOUT_NUMERICSTEPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.ordersummary_row_section, LAYOUT_ORDERSUMMARYROWSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.ordersummary_row_totals, LAYOUT_ORDERSUMMARYROWTOTALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.rating_view, LAYOUT_RATINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.section_heading_row, LAYOUT_SECTIONHEADINGROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.selection_checkbox_row, LAYOUT_SELECTIONCHECKBOXROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.selection_edit_ingredients_row, LAYOUT_SELECTIONEDITINGREDIENTSROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.sessions_advanced_booking, LAYOUT_SESSIONSADVANCEDBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.sessions_empty_container, LAYOUT_SESSIONSEMPTYCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.smart_modifier_header, LAYOUT_SMARTMODIFIERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.text_entry_row, LAYOUT_TEXTENTRYROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.toolbar_layout, LAYOUT_TOOLBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.view_delivery_info_editable, LAYOUT_VIEWDELIVERYINFOEDITABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nz.co.garlerex.android.movie.abc.R.layout.view_ticket_counter, LAYOUT_VIEWTICKETCOUNTER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIONBARSTANDARD: {
          if ("layout/action_bar_standard_0".equals(tag)) {
            return new ActionBarStandardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for action_bar_standard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONCESSIONPOPUP: {
          if ("layout/activity_concession_popup_0".equals(tag)) {
            return new ActivityConcessionPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_concession_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITCUSTOMERDETAIL: {
          if ("layout/activity_edit_customer_detail_0".equals(tag)) {
            return new ActivityEditCustomerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_customer_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGETHELP: {
          if ("layout/activity_gethelp_0".equals(tag)) {
            return new ActivityGethelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gethelp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFUND: {
          if ("layout/activity_refund_0".equals(tag)) {
            return new ActivityRefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refund is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTIONLIST: {
          if ("layout/activity_selection_list_0".equals(tag)) {
            return new ActivitySelectionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_selection_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTENTRY: {
          if ("layout/activity_text_entry_0".equals(tag)) {
            return new ActivityTextEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKINGDETAILBOOKINGFEE: {
          if ("layout/booking_detail_booking_fee_0".equals(tag)) {
            return new BookingDetailBookingFeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for booking_detail_booking_fee is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKINGDETAILBOOKINGFEEALT: {
          if ("layout/booking_detail_booking_fee_alt_0".equals(tag)) {
            return new BookingDetailBookingFeeAltBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for booking_detail_booking_fee_alt is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKINGDETAILCINEMAINFORMATIONCOLLAPSED: {
          if ("layout/booking_detail_cinema_information_collapsed_0".equals(tag)) {
            return new BookingDetailCinemaInformationCollapsedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for booking_detail_cinema_information_collapsed is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKINGDETAILCINEMAUNALLOCATEDSEATS: {
          if ("layout/booking_detail_cinema_unallocated_seats_0".equals(tag)) {
            return new BookingDetailCinemaUnallocatedSeatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for booking_detail_cinema_unallocated_seats is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKINGDETAILINSEATDELIVERYFEE: {
          if ("layout/booking_detail_in_seat_delivery_fee_0".equals(tag)) {
            return new BookingDetailInSeatDeliveryFeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for booking_detail_in_seat_delivery_fee is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKINGDETAILPICKUPNUMBER: {
          if ("layout/booking_detail_pickup_number_0".equals(tag)) {
            return new BookingDetailPickupNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for booking_detail_pickup_number is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKINGDETAILSECTIONHEADER: {
          if ("layout/booking_detail_section_header_0".equals(tag)) {
            return new BookingDetailSectionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for booking_detail_section_header is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKINGDETAILTRACKINGORDER: {
          if ("layout/booking_detail_tracking_order_0".equals(tag)) {
            return new BookingDetailTrackingOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for booking_detail_tracking_order is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKINGINFO: {
          if ("layout/booking_info_0".equals(tag)) {
            return new BookingInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for booking_info is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKINGINFOCOLLAPSINGTOOLBAROVERLAYLAYOUT: {
          if ("layout/booking_info_collapsing_toolbar_overlay_layout_0".equals(tag)) {
            return new BookingInfoCollapsingToolbarOverlayLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for booking_info_collapsing_toolbar_overlay_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKINGINFOREFUNDED: {
          if ("layout/booking_info_refunded_0".equals(tag)) {
            return new BookingInfoRefundedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for booking_info_refunded is invalid. Received: " + tag);
        }
        case  LAYOUT_CONCESSIONFAILEDITEM: {
          if ("layout/concession_failed_item_0".equals(tag)) {
            return new ConcessionFailedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for concession_failed_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONCESSIONITEMLISTMAIN: {
          if ("layout/concession_itemlist_main_0".equals(tag)) {
            return new ConcessionItemlistMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for concession_itemlist_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CONCESSIONSEARCHRESULTHEADERVIEW: {
          if ("layout/concession_search_result_header_view_0".equals(tag)) {
            return new ConcessionSearchResultHeaderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for concession_search_result_header_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CONCESSIONSELLINGTIMEITEM: {
          if ("layout/concession_selling_time_item_0".equals(tag)) {
            return new ConcessionSellingTimeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for concession_selling_time_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBARCODELANDSCAPE: {
          if ("layout/dialog_barcode_landscape_0".equals(tag)) {
            return new DialogBarcodeLandscapeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_barcode_landscape is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBARCODEPORTRAIT: {
          if ("layout/dialog_barcode_portrait_0".equals(tag)) {
            return new DialogBarcodePortraitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_barcode_portrait is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRIENDSUBSCRIPTIONSAVEDCARDS: {
          if ("layout/dialog_friend_subscription_saved_cards_0".equals(tag)) {
            return new DialogFriendSubscriptionSavedCardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_friend_subscription_saved_cards is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPANDABLEDESCRIPTION: {
          if ("layout/expandable_description_0".equals(tag)) {
            return new ExpandableDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for expandable_description is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDBACKPROMPTVIEW: {
          if ("layout/feedback_prompt_view_0".equals(tag)) {
            return new FeedbackPromptViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_prompt_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FORMHEADERSIGNUP: {
          if ("layout/form_header_signup_0".equals(tag)) {
            return new FormHeaderSignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for form_header_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_FORMHEADERUPDATE: {
          if ("layout/form_header_update_0".equals(tag)) {
            return new FormHeaderUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for form_header_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPONENTCUSTOMERDETAILS: {
          if ("layout/fragment_component_customer_details_0".equals(tag)) {
            return new FragmentComponentCustomerDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_component_customer_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPONENTFILMDETAIL: {
          if ("layout/fragment_component_film_detail_0".equals(tag)) {
            return new FragmentComponentFilmDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_component_film_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPONENTFILMDETAILINFO: {
          if ("layout/fragment_component_film_detail_info_0".equals(tag)) {
            return new FragmentComponentFilmDetailInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_component_film_detail_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPONENTLOYALTYMEMBERQRCODE: {
          if ("layout/fragment_component_loyalty_member_qr_code_0".equals(tag)) {
            return new FragmentComponentLoyaltyMemberQrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_component_loyalty_member_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPONENTPURCHASES: {
          if ("layout/fragment_component_purchases_0".equals(tag)) {
            return new FragmentComponentPurchasesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_component_purchases is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONCESSIONGRID: {
          if ("layout/fragment_concession_grid_0".equals(tag)) {
            return new FragmentConcessionGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_concession_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONCESSIONPICKUPORDELIVERYSELECTION: {
          if ("layout/fragment_concession_pickup_or_delivery_selection_0".equals(tag)) {
            return new FragmentConcessionPickupOrDeliverySelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_concession_pickup_or_delivery_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILMCONTENT: {
          if ("layout/fragment_film_content_0".equals(tag)) {
            return new FragmentFilmContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_film_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTERCINEMA: {
          if ("layout/fragment_filter_cinema_0".equals(tag)) {
            return new FragmentFilterCinemaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_cinema is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTERLISTHEADER: {
          if ("layout/fragment_filter_list_header_0".equals(tag)) {
            return new FragmentFilterListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOYALTYMESSAGE: {
          if ("layout/fragment_loyalty_message_0".equals(tag)) {
            return new FragmentLoyaltyMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loyalty_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOYALTYMESSAGECHOOSERLIST: {
          if ("layout/fragment_loyalty_message_chooser_list_0".equals(tag)) {
            return new FragmentLoyaltyMessageChooserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loyalty_message_chooser_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOWSHOWINGFILMLIST: {
          if ("layout/fragment_now_showing_film_list_0".equals(tag)) {
            return new FragmentNowShowingFilmListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_now_showing_film_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYWITHPOINTS: {
          if ("layout/fragment_pay_with_points_0".equals(tag)) {
            return new FragmentPayWithPointsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_with_points is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIZARDITEMSELECT: {
          if ("layout/fragment_wizard_item_select_0".equals(tag)) {
            return new FragmentWizardItemSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wizard_item_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIZARDSEATSELECT: {
          if ("layout/fragment_wizard_seat_select_0".equals(tag)) {
            return new FragmentWizardSeatSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wizard_seat_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIZARDTICKETSELECT: {
          if ("layout/fragment_wizard_ticket_select_0".equals(tag)) {
            return new FragmentWizardTicketSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wizard_ticket_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRIENDSUBSCRIPTIONSAVEDCARD: {
          if ("layout/friend_subscription_saved_card_0".equals(tag)) {
            return new FriendSubscriptionSavedCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for friend_subscription_saved_card is invalid. Received: " + tag);
        }
        case  LAYOUT_KEYBOARDTOP: {
          if ("layout/keyboard_top_0".equals(tag)) {
            return new KeyboardTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for keyboard_top is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFOOTERCONTINUE: {
          if ("layout/layout_footer_continue_0".equals(tag)) {
            return new LayoutFooterContinueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_footer_continue is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTCINEMAPICKERSECTIONHEADER: {
          if ("layout/list_cinema_picker_section_header_0".equals(tag)) {
            return new ListCinemaPickerSectionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_cinema_picker_section_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTHOMEPAGERETRYBUTTONITEM: {
          if ("layout/list_home_page_retry_button_item_0".equals(tag)) {
            return new ListHomePageRetryButtonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_home_page_retry_button_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMBOOKINGDELIVERYOPTION: {
          if ("layout/list_item_booking_delivery_option_0".equals(tag)) {
            return new ListItemBookingDeliveryOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_booking_delivery_option is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCINEMAPICKER: {
          if ("layout/list_item_cinema_picker_0".equals(tag)) {
            return new ListItemCinemaPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_cinema_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDEAL: {
          if ("layout/list_item_deal_0".equals(tag)) {
            return new ListItemDealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_deal is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDISABLEDPAYMENTOPTIONS: {
          if ("layout/list_item_disabled_payment_options_0".equals(tag)) {
            return new ListItemDisabledPaymentOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_disabled_payment_options is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMHOMEPAGEWATCHNOWSESSIONS: {
          if ("layout/list_item_home_page_watch_now_sessions_0".equals(tag)) {
            return new ListItemHomePageWatchNowSessionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_home_page_watch_now_sessions is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPARTIALPAYMENT: {
          if ("layout/list_item_partial_payment_0".equals(tag)) {
            return new ListItemPartialPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_partial_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTMENUROWITEM: {
          if ("layout/list_menu_row_item_0".equals(tag)) {
            return new ListMenuRowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_menu_row_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTPAYWITHPOINTSHEADER: {
          if ("layout/list_pay_with_points_header_0".equals(tag)) {
            return new ListPayWithPointsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_pay_with_points_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTSECTIONDIVIDER: {
          if ("layout/list_section_divider_0".equals(tag)) {
            return new ListSectionDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_section_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTTICKETSUBSCRIPTIONITEM: {
          if ("layout/list_ticket_subscription_item_0".equals(tag)) {
            return new ListTicketSubscriptionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_ticket_subscription_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NUMERICSTEPPER: {
          if ("layout/numeric_stepper_0".equals(tag)) {
            return new NumericStepperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for numeric_stepper is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSUMMARYROWSECTION: {
          if ("layout/ordersummary_row_section_0".equals(tag)) {
            return new OrdersummaryRowSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ordersummary_row_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSUMMARYROWTOTALS: {
          if ("layout/ordersummary_row_totals_0".equals(tag)) {
            return new OrdersummaryRowTotalsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ordersummary_row_totals is invalid. Received: " + tag);
        }
        case  LAYOUT_RATINGVIEW: {
          if ("layout/rating_view_0".equals(tag)) {
            return new RatingViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rating_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONHEADINGROW: {
          if ("layout/section_heading_row_0".equals(tag)) {
            return new SectionHeadingRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_heading_row is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTIONCHECKBOXROW: {
          if ("layout/selection_checkbox_row_0".equals(tag)) {
            return new SelectionCheckboxRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selection_checkbox_row is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTIONEDITINGREDIENTSROW: {
          if ("layout/selection_edit_ingredients_row_0".equals(tag)) {
            return new SelectionEditIngredientsRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selection_edit_ingredients_row is invalid. Received: " + tag);
        }
        case  LAYOUT_SESSIONSADVANCEDBOOKING: {
          if ("layout/sessions_advanced_booking_0".equals(tag)) {
            return new SessionsAdvancedBookingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sessions_advanced_booking is invalid. Received: " + tag);
        }
        case  LAYOUT_SESSIONSEMPTYCONTAINER: {
          if ("layout/sessions_empty_container_0".equals(tag)) {
            return new SessionsEmptyContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sessions_empty_container is invalid. Received: " + tag);
        }
        case  LAYOUT_SMARTMODIFIERHEADER: {
          if ("layout/smart_modifier_header_0".equals(tag)) {
            return new SmartModifierHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smart_modifier_header is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXTENTRYROW: {
          if ("layout/text_entry_row_0".equals(tag)) {
            return new TextEntryRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for text_entry_row is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARLAYOUT: {
          if ("layout/toolbar_layout_0".equals(tag)) {
            return new ToolbarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDELIVERYINFOEDITABLE: {
          if ("layout/view_delivery_info_editable_0".equals(tag)) {
            return new ViewDeliveryInfoEditableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_delivery_info_editable is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTICKETCOUNTER: {
          if ("layout/view_ticket_counter_0".equals(tag)) {
            return new ViewTicketCounterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ticket_counter is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(20, "formState");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(75);

    static {
      sKeys.put("layout/action_bar_standard_0", nz.co.garlerex.android.movie.abc.R.layout.action_bar_standard);
      sKeys.put("layout/activity_concession_popup_0", nz.co.garlerex.android.movie.abc.R.layout.activity_concession_popup);
      sKeys.put("layout/activity_edit_customer_detail_0", nz.co.garlerex.android.movie.abc.R.layout.activity_edit_customer_detail);
      sKeys.put("layout/activity_gethelp_0", nz.co.garlerex.android.movie.abc.R.layout.activity_gethelp);
      sKeys.put("layout/activity_refund_0", nz.co.garlerex.android.movie.abc.R.layout.activity_refund);
      sKeys.put("layout/activity_selection_list_0", nz.co.garlerex.android.movie.abc.R.layout.activity_selection_list);
      sKeys.put("layout/activity_text_entry_0", nz.co.garlerex.android.movie.abc.R.layout.activity_text_entry);
      sKeys.put("layout/booking_detail_booking_fee_0", nz.co.garlerex.android.movie.abc.R.layout.booking_detail_booking_fee);
      sKeys.put("layout/booking_detail_booking_fee_alt_0", nz.co.garlerex.android.movie.abc.R.layout.booking_detail_booking_fee_alt);
      sKeys.put("layout/booking_detail_cinema_information_collapsed_0", nz.co.garlerex.android.movie.abc.R.layout.booking_detail_cinema_information_collapsed);
      sKeys.put("layout/booking_detail_cinema_unallocated_seats_0", nz.co.garlerex.android.movie.abc.R.layout.booking_detail_cinema_unallocated_seats);
      sKeys.put("layout/booking_detail_in_seat_delivery_fee_0", nz.co.garlerex.android.movie.abc.R.layout.booking_detail_in_seat_delivery_fee);
      sKeys.put("layout/booking_detail_pickup_number_0", nz.co.garlerex.android.movie.abc.R.layout.booking_detail_pickup_number);
      sKeys.put("layout/booking_detail_section_header_0", nz.co.garlerex.android.movie.abc.R.layout.booking_detail_section_header);
      sKeys.put("layout/booking_detail_tracking_order_0", nz.co.garlerex.android.movie.abc.R.layout.booking_detail_tracking_order);
      sKeys.put("layout/booking_info_0", nz.co.garlerex.android.movie.abc.R.layout.booking_info);
      sKeys.put("layout/booking_info_collapsing_toolbar_overlay_layout_0", nz.co.garlerex.android.movie.abc.R.layout.booking_info_collapsing_toolbar_overlay_layout);
      sKeys.put("layout/booking_info_refunded_0", nz.co.garlerex.android.movie.abc.R.layout.booking_info_refunded);
      sKeys.put("layout/concession_failed_item_0", nz.co.garlerex.android.movie.abc.R.layout.concession_failed_item);
      sKeys.put("layout/concession_itemlist_main_0", nz.co.garlerex.android.movie.abc.R.layout.concession_itemlist_main);
      sKeys.put("layout/concession_search_result_header_view_0", nz.co.garlerex.android.movie.abc.R.layout.concession_search_result_header_view);
      sKeys.put("layout/concession_selling_time_item_0", nz.co.garlerex.android.movie.abc.R.layout.concession_selling_time_item);
      sKeys.put("layout/dialog_barcode_landscape_0", nz.co.garlerex.android.movie.abc.R.layout.dialog_barcode_landscape);
      sKeys.put("layout/dialog_barcode_portrait_0", nz.co.garlerex.android.movie.abc.R.layout.dialog_barcode_portrait);
      sKeys.put("layout/dialog_friend_subscription_saved_cards_0", nz.co.garlerex.android.movie.abc.R.layout.dialog_friend_subscription_saved_cards);
      sKeys.put("layout/expandable_description_0", nz.co.garlerex.android.movie.abc.R.layout.expandable_description);
      sKeys.put("layout/feedback_prompt_view_0", nz.co.garlerex.android.movie.abc.R.layout.feedback_prompt_view);
      sKeys.put("layout/form_header_signup_0", nz.co.garlerex.android.movie.abc.R.layout.form_header_signup);
      sKeys.put("layout/form_header_update_0", nz.co.garlerex.android.movie.abc.R.layout.form_header_update);
      sKeys.put("layout/fragment_component_customer_details_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_component_customer_details);
      sKeys.put("layout/fragment_component_film_detail_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_component_film_detail);
      sKeys.put("layout/fragment_component_film_detail_info_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_component_film_detail_info);
      sKeys.put("layout/fragment_component_loyalty_member_qr_code_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_component_loyalty_member_qr_code);
      sKeys.put("layout/fragment_component_purchases_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_component_purchases);
      sKeys.put("layout/fragment_concession_grid_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_concession_grid);
      sKeys.put("layout/fragment_concession_pickup_or_delivery_selection_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_concession_pickup_or_delivery_selection);
      sKeys.put("layout/fragment_film_content_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_film_content);
      sKeys.put("layout/fragment_filter_cinema_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_filter_cinema);
      sKeys.put("layout/fragment_filter_list_header_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_filter_list_header);
      sKeys.put("layout/fragment_loyalty_message_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_loyalty_message);
      sKeys.put("layout/fragment_loyalty_message_chooser_list_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_loyalty_message_chooser_list);
      sKeys.put("layout/fragment_now_showing_film_list_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_now_showing_film_list);
      sKeys.put("layout/fragment_pay_with_points_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_pay_with_points);
      sKeys.put("layout/fragment_wizard_item_select_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_wizard_item_select);
      sKeys.put("layout/fragment_wizard_seat_select_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_wizard_seat_select);
      sKeys.put("layout/fragment_wizard_ticket_select_0", nz.co.garlerex.android.movie.abc.R.layout.fragment_wizard_ticket_select);
      sKeys.put("layout/friend_subscription_saved_card_0", nz.co.garlerex.android.movie.abc.R.layout.friend_subscription_saved_card);
      sKeys.put("layout/keyboard_top_0", nz.co.garlerex.android.movie.abc.R.layout.keyboard_top);
      sKeys.put("layout/layout_footer_continue_0", nz.co.garlerex.android.movie.abc.R.layout.layout_footer_continue);
      sKeys.put("layout/list_cinema_picker_section_header_0", nz.co.garlerex.android.movie.abc.R.layout.list_cinema_picker_section_header);
      sKeys.put("layout/list_home_page_retry_button_item_0", nz.co.garlerex.android.movie.abc.R.layout.list_home_page_retry_button_item);
      sKeys.put("layout/list_item_booking_delivery_option_0", nz.co.garlerex.android.movie.abc.R.layout.list_item_booking_delivery_option);
      sKeys.put("layout/list_item_cinema_picker_0", nz.co.garlerex.android.movie.abc.R.layout.list_item_cinema_picker);
      sKeys.put("layout/list_item_deal_0", nz.co.garlerex.android.movie.abc.R.layout.list_item_deal);
      sKeys.put("layout/list_item_disabled_payment_options_0", nz.co.garlerex.android.movie.abc.R.layout.list_item_disabled_payment_options);
      sKeys.put("layout/list_item_home_page_watch_now_sessions_0", nz.co.garlerex.android.movie.abc.R.layout.list_item_home_page_watch_now_sessions);
      sKeys.put("layout/list_item_partial_payment_0", nz.co.garlerex.android.movie.abc.R.layout.list_item_partial_payment);
      sKeys.put("layout/list_menu_row_item_0", nz.co.garlerex.android.movie.abc.R.layout.list_menu_row_item);
      sKeys.put("layout/list_pay_with_points_header_0", nz.co.garlerex.android.movie.abc.R.layout.list_pay_with_points_header);
      sKeys.put("layout/list_section_divider_0", nz.co.garlerex.android.movie.abc.R.layout.list_section_divider);
      sKeys.put("layout/list_ticket_subscription_item_0", nz.co.garlerex.android.movie.abc.R.layout.list_ticket_subscription_item);
      sKeys.put("layout/numeric_stepper_0", nz.co.garlerex.android.movie.abc.R.layout.numeric_stepper);
      sKeys.put("layout/ordersummary_row_section_0", nz.co.garlerex.android.movie.abc.R.layout.ordersummary_row_section);
      sKeys.put("layout/ordersummary_row_totals_0", nz.co.garlerex.android.movie.abc.R.layout.ordersummary_row_totals);
      sKeys.put("layout/rating_view_0", nz.co.garlerex.android.movie.abc.R.layout.rating_view);
      sKeys.put("layout/section_heading_row_0", nz.co.garlerex.android.movie.abc.R.layout.section_heading_row);
      sKeys.put("layout/selection_checkbox_row_0", nz.co.garlerex.android.movie.abc.R.layout.selection_checkbox_row);
      sKeys.put("layout/selection_edit_ingredients_row_0", nz.co.garlerex.android.movie.abc.R.layout.selection_edit_ingredients_row);
      sKeys.put("layout/sessions_advanced_booking_0", nz.co.garlerex.android.movie.abc.R.layout.sessions_advanced_booking);
      sKeys.put("layout/sessions_empty_container_0", nz.co.garlerex.android.movie.abc.R.layout.sessions_empty_container);
      sKeys.put("layout/smart_modifier_header_0", nz.co.garlerex.android.movie.abc.R.layout.smart_modifier_header);
      sKeys.put("layout/text_entry_row_0", nz.co.garlerex.android.movie.abc.R.layout.text_entry_row);
      sKeys.put("layout/toolbar_layout_0", nz.co.garlerex.android.movie.abc.R.layout.toolbar_layout);
      sKeys.put("layout/view_delivery_info_editable_0", nz.co.garlerex.android.movie.abc.R.layout.view_delivery_info_editable);
      sKeys.put("layout/view_ticket_counter_0", nz.co.garlerex.android.movie.abc.R.layout.view_ticket_counter);
    }
  }
}
