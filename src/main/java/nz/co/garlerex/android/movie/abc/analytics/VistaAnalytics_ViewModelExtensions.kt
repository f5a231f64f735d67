/*
 * Extension functions that let view models, fragments, an activity and a rating service send
 * analytics events through each receiver's own analyticsService. Most build an event from the
 * service's current flow plus values from the call site, then pass it to trackEvent; a few events
 * carry no flow at all. trackBookingAddFood changes the shared flow before reading it, so later
 * events from the same service see that flow too. Booking completion goes through a private helper
 * that sends an event and then a revenue amount, converted from cents and paired with the cinema's
 * currency code.
 */
package nz.co.garlerex.android.movie.abc.analytics

import nz.co.garlerex.android.movie.abc.appservice.CinemaService
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.concessions.base.ConcessionFooterViewModel
import nz.co.garlerex.android.movie.abc.feature.concessions.search.ConcessionSearchFragment
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.ConcessionPagerFragment
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.ConcessionWizardFragment
import nz.co.garlerex.android.movie.abc.feature.concessions.smartmodifiers.SmartModifierViewModel
import nz.co.garlerex.android.movie.abc.feature.foryouconcessions.ForYouConcessionItemViewModel
import nz.co.garlerex.android.movie.abc.feature.homepage.HomePageViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.ratings.RatingServiceImpl
import nz.co.garlerex.android.movie.abc.feature.seatswap.SeatSwapViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.socialsignon.login.viewmodel.SocialSignOnViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.BookingConfirmationButtonBarViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.PaymentOptionsListViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.ticketlist.TicketListViewModel
import nz.co.garlerex.android.movie.abc.feature.watchlist.WatchListViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.youtube.YoutubeIFrameActivity
import nz.co.garlerex.android.movie.abc.purchaseflow.PurchaseFlowViewModel
import nz.co.garlerex.android.movie.abc.statemachine.StateMachineFlowType
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.CinemaInformationViewModel
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.SimpleBookingCinemaInformationViewModel
import nz.co.garlerex.android.movie.abc.utils.DateUtils
import nz.co.garlerex.android.movie.abc.analytics.VistaAnalyticsEvent
import kotlin.math.pow

/**
 * Upper-cases the whole string and turns each plain space into an underscore, so "pay now" becomes
 * "PAY_NOW". Only the space character is replaced, not tabs or other whitespace, and toUpperCase
 * follows the device's default locale.
 */
internal fun String.normalizedForTracking(): String {
    return toUpperCase().replace(" ", "_")
}

/**
 * This event is built without a flow, unlike most in this file.
 */
fun HomePageViewModelImpl.trackAdvertisementCarouselLoaded() {
    analyticsService.trackEvent(AdvertisementCarouselEvent())
}

fun BookingConfirmationButtonBarViewModel.trackBookingAddFood() {
    // The flow must be set before the next line reads it, so the event is tagged Purchases.
    // Because the service keeps this value, any later events from the same service also report
    // Purchases until something else changes it.
    analyticsService.setFlow(StateMachineFlowType.Purchases)
    val analyticsEvent: VistaAnalyticsEvent = BookingAddFoodAnalyticsEvent(analyticsService.flow)
    analyticsService.trackEvent(analyticsEvent)
}

fun PaymentOptionsListViewModelImpl.trackBookingComplete(orderState: OrderState, guestCount: Int, isUserLoyaltyMember: Boolean) {
    // Hands this receiver's analyticsService to the file-private helper, which does the event and
    // revenue work.
    trackBookingComplete(analyticsService, orderState, guestCount, isUserLoyaltyMember)
}

fun PurchaseFlowViewModel.trackCinemaSelect() {
    val analyticsEvent: VistaAnalyticsEvent = CinemaSelectAnalyticsEvent(analyticsService.flow)
    analyticsService.trackEvent(analyticsEvent)
}

fun ConcessionFooterViewModel.trackConcessionAdd() {
    val analyticsEvent: VistaAnalyticsEvent = ConcessionItemAddAnalyticsEvent(analyticsService.flow)
    analyticsService.trackEvent(analyticsEvent)
}

fun ConcessionWizardFragment.trackConcessionContinue(isSkipOptionOfConcessions: Boolean) {
    // The skip flag goes into the event unchanged, alongside the current flow.
    val analyticsEvent: VistaAnalyticsEvent = ConcessionContinueAnalyticsEvent(analyticsService.flow, isSkipOptionOfConcessions)
    analyticsService.trackEvent(analyticsEvent)
}

fun OrderSummaryViewModel.trackConcessionDeliveryChoice(needsDelivery: Boolean, concessionFlowType: String) {
    // Both the delivery choice and the flow type string are sent as given, with no normalizing.
    val analyticsEvent: VistaAnalyticsEvent = ConcessionDeliveryChoiceAnalyticsEvent(analyticsService.flow, needsDelivery, concessionFlowType)
    analyticsService.trackEvent(analyticsEvent)
}

fun PurchaseFlowViewModel.trackConcessionFlowTypeSelectionContinue(concessionFlowType: String) {
    val analyticsEvent: VistaAnalyticsEvent = ConcessionFlowTypeContinueAnalyticsEvent(analyticsService.flow, concessionFlowType)
    analyticsService.trackEvent(analyticsEvent)
}

fun ConcessionSearchFragment.trackConcessionSearch() {
    val analyticsEvent: VistaAnalyticsEvent = ConcessionSearchAnalyticsEvent(analyticsService.flow)
    analyticsService.trackEvent(analyticsEvent)
}

fun ConcessionPagerFragment.trackConcessionTabSwitch() {
    val analyticsEvent: VistaAnalyticsEvent = ConcessionTabSwitchAnalyticsEvent(analyticsService.flow)
    analyticsService.trackEvent(analyticsEvent)
}

private fun trackExpressPayment(analyticsService: IAnalyticsService, flowType: String, authenticated: Boolean, actionType: ExpressPaymentType) {
    // The flow here comes from the caller as a string rather than from analyticsService.flow. The
    // action type's raw value is normalized first, so a raw value such as "pay now" is sent as
    // "PAY_NOW".
    val analyticsEvent: VistaAnalyticsEvent = ExpressPaymentAnalyticsEvent(flowType, authenticated, actionType.rawValue.normalizedForTracking())
    analyticsService.trackEvent(analyticsEvent)
}

fun PurchaseFlowViewModel.trackFilmSelect(indexPath: Int) {
    // indexPath is passed through unchanged.
    val analyticsEvent: VistaAnalyticsEvent = FilmSelectAnalyticsEvent(analyticsService.flow, indexPath)
    analyticsService.trackEvent(analyticsEvent)
}

fun YoutubeIFrameActivity.trackFilmTrailerPlayed(filmId: String, filmTitle: String) {
    // analyticsService is nullable on this activity. The !! makes this call throw
    // NullPointerException when it is unset, before any event is built.
    val analyticsEvent: VistaAnalyticsEvent = PlayFilmTrailerAnalyticsEvent(analyticsService!!.flow, filmId, filmTitle)
    analyticsService!!.trackEvent(analyticsEvent)
}

fun RatingServiceImpl.trackFilmTrailerRatingSubmitted(filmId: String, filmTitle: String, isUserTrackedPlayedThrough: Boolean) {
    // The played-through flag is sent as supplied by the caller; this function does not check it.
    val analyticsEvent: VistaAnalyticsEvent = RateFilmTrailerAnalyticsEvent(analyticsService.flow, filmId, filmTitle, isUserTrackedPlayedThrough)
    analyticsService.trackEvent(analyticsEvent)
}

fun ForYouConcessionItemViewModel.trackForYouConcessionAdded(isFreeItem: Boolean) {
    // Unlike most constructors here, the flag comes before the flow in this one.
    val analyticsEvent: VistaAnalyticsEvent = ForYouConcessionAddedAnalyticsEvent(isFreeItem, analyticsService.flow)
    analyticsService.trackEvent(analyticsEvent)
}

fun ForYouConcessionItemViewModel.trackForYouConcessionRemoved(isFreeItem: Boolean) {
    val analyticsEvent: VistaAnalyticsEvent = ForYouConcessionRemovedAnalyticsEvent(isFreeItem, analyticsService.flow)
    analyticsService.trackEvent(analyticsEvent)
}

fun SmartModifierViewModel.trackItemAddBack(itemId: String) {
    // The add-back and remove events each record only the flow and the item id.
    analyticsService.trackEvent(EditSmartModifierAddBackEvent(analyticsService.flow, itemId))
}

fun SmartModifierViewModel.trackItemRemove(itemId: String) {
    analyticsService.trackEvent(EditSmartModifierRemoveEvent(analyticsService.flow, itemId))
}

fun PaymentOptionsListViewModelImpl.trackPayNow(paymentOptionType: String) {
    // The payment option type string is sent as given, without the normalizing used for express
    // payment.
    val analyticsEvent: VistaAnalyticsEvent = PaymentContinueAnalyticsEvent(analyticsService.flow, paymentOptionType)
    analyticsService.trackEvent(analyticsEvent)
}

fun PurchaseFlowViewModel.trackSeatsContinue(isSkipOption: Boolean) {
    // Same shape as the other continue events: the flow plus the skip flag.
    val analyticsEvent: VistaAnalyticsEvent = SeatsContinueAnalyticsEvent(analyticsService.flow, isSkipOption)
    analyticsService.trackEvent(analyticsEvent)
}

fun PurchaseFlowViewModel.trackSessionSelect(indexPath: Int) {
    // indexPath is forwarded unchanged, as in trackFilmSelect.
    val analyticsEvent: VistaAnalyticsEvent = SessionSelectAnalyticsEvent(analyticsService.flow, indexPath)
    analyticsService.trackEvent(analyticsEvent)
}

fun OrderSummaryViewModelImpl.trackSummaryConcessionEdit() {
    val analyticsEvent: VistaAnalyticsEvent = SummaryConcessionEditAnalyticsEvent(analyticsService.flow)
    analyticsService.trackEvent(analyticsEvent)
}

fun OrderSummaryViewModel.trackSummaryContinue(isSkipOption: Boolean) {
    val analyticsEvent: VistaAnalyticsEvent = SummaryContinueAnalyticsEvent(analyticsService.flow, isSkipOption)
    analyticsService.trackEvent(analyticsEvent)
}

fun SeatSwapViewModelImpl.trackSwapSeatsFinish() {
    // No flow is attached, so this event looks the same whichever flow is active.
    val analyticsEvent: VistaAnalyticsEvent = SeatSwapContinueEvent()
    analyticsService.trackEvent(analyticsEvent)
}

private fun trackSwapSeatsOpenEvent(analyticsService: IAnalyticsService) {
    // Both cinema information view models route through this helper, so they send an identical
    // event that cannot be told apart by its content.
    val analyticsEvent: VistaAnalyticsEvent = OpenSeatSwapEvent()
    analyticsService.trackEvent(analyticsEvent)
}

fun CinemaInformationViewModel.trackSwapSeatsOpened() {
    trackSwapSeatsOpenEvent(analyticsService)
}


fun SimpleBookingCinemaInformationViewModel.trackSwapSeatsOpened() {
    trackSwapSeatsOpenEvent(analyticsService)
}

// Teaser ticket tracking
fun TicketListViewModel.trackTeaserTicketSignIn() {
    // Sends a different event class from trackTicketsSignIn, so the two sign-in entry points stay
    // distinguishable.
    val analyticsEvent: VistaAnalyticsEvent = TeaserTicketSignInAnalyticsEvent(analyticsService.flow)
    analyticsService.trackEvent(analyticsEvent)
}

fun PurchaseFlowViewModel.trackTicketsContinue() {
    val analyticsEvent: VistaAnalyticsEvent = TicketsContinueAnalyticsEvent(analyticsService.flow)
    analyticsService.trackEvent(analyticsEvent)
}

fun TicketListViewModel.trackTicketsSignIn() {
    val analyticsEvent: VistaAnalyticsEvent = TicketsSignInAnalyticsEvent(analyticsService.flow)
    analyticsService.trackEvent(analyticsEvent)
}

fun SmartModifierViewModel.trackToggleItemExtra(isOn: Boolean, itemId: String) {
    // The flag picks between two distinct event classes instead of passing a boolean field. For
    // example, isOn = true sends EditSmartModifierExtraOnEvent.
    if(isOn) {
        analyticsService.trackEvent(EditSmartModifierExtraOnEvent(analyticsService.flow, itemId))
    } else {
        analyticsService.trackEvent(EditSmartModifierExtraOffEvent(analyticsService.flow, itemId))
    }
}

fun SmartModifierViewModel.trackToggleItemOnSide(isOn: Boolean, itemId: String) {
    // This follows the same on/off split as trackToggleItemExtra, but for the on-side option.
    if(isOn) {
        analyticsService.trackEvent(EditSmartModifierOnSideOnEvent(analyticsService.flow, itemId))
    } else {
        analyticsService.trackEvent(EditSmartModifierOnSideOffEvent(analyticsService.flow, itemId))
    }
}

fun WatchListViewModelImpl.trackWatchListItemSelected(filmId: String) {
    analyticsService.trackEvent(SelectWatchListItemEvent(analyticsService.flow, filmId))
}

fun WatchListViewModelImpl.trackWatchListOpened() {
    analyticsService.trackEvent(OpenWatchListEvent(analyticsService.flow))
}

fun SocialSignOnViewModelImpl.trackAdvertisementCarouselLoaded() {
    // Sends the same flowless event as the home page version, so the event alone does not reveal
    // which screen loaded the carousel.
    analyticsService.trackEvent(AdvertisementCarouselEvent())
}

private fun trackBookingComplete(analyticsService: IAnalyticsService, orderState: OrderState, guestCount: Int, isUserLoyaltyMember: Boolean) {
    // Events
    val workFlow = analyticsService.flow
    // Converts the booked date into a day offset computed by DateUtils relative to today.
    val selectedDaysFromToday = DateUtils.daysFromToday(orderState.currentlySelectedDate)
    // Counts the entries in selectedTickets, which is separate from guestCount supplied by the
    // caller.
    val ticketCount = orderState.selectedTickets.size
    // Any non-member is reported as "Guest".
    val userType = if (isUserLoyaltyMember) "Loyalty Member" else "Guest"
    val analyticsEvent: VistaAnalyticsEvent = BookingCompleteAnalyticsEvent(workFlow, selectedDaysFromToday, ticketCount, guestCount, userType)
    // The booking event is sent first and does not depend on the revenue lookup below.
    analyticsService.trackEvent(analyticsEvent)

    // Revenue
    val grandTotalInCents = orderState.orderTotalWithBookingFeeInCents
    // Multiplies by 10^-2 in floating point to get major currency units, so 2350 cents becomes
    // 23.5.
    val value = grandTotalInCents * 10.0.pow(-2.0)
    // The lookup runs synchronously on the calling thread. When no cinema is found for the id, or
    // it has no currency code, revenue is silently skipped while the booking event above has
    // already been sent.
    Injection.getInjector().getInstance(CinemaService::class.java).getCinemaForIdSync(orderState.cinemaId)?.currencyCode?.let { analyticsService.trackRevenue(value, it) }
}
