/*
 * Contract between the ticket list screen and its view model. The view observes the loading flag,
 * error messages, page results, total-refresh ticks, navigation targets, continue-button state and
 * login-button visibility. It reports user actions by calling the methods, and each action's
 * outcome comes back only through those streams.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

import nz.co.garlerex.android.movie.abc.analytics.IAnalyticsService

import io.reactivex.Observable

interface TicketListViewModel {

    val loading: Observable<Boolean>
    val errors: Observable<String>
    /**
     * Starts with a LOADING result and carries the page status together with its view data.
     */
    val ticketData: Observable<TicketListViewResult>
    val updateTotal: Observable<Unit>
    val navigation: Observable<TicketListDestination>
    val nextButtonStatus: Observable<TicketContinueButtonStatus>
    val loginButtonVisibility: Observable<Boolean>
    val analyticsService: IAnalyticsService
    val orderTimerUpdateType: OrderTimerUpdateType

    fun showLoading()

    fun hideLoading()

    fun back()

    /**
     * In the implementation this refreshes ticket types and, on the first call after a member
     * signs in, clears the selected tickets and the voucher form.
     */
    fun initialise()

    fun addTicket(ticket: TicketListItemTicket)

    fun removeTicket(ticket: TicketListItemTicket)

    fun removeThirdPartyTicket(ticket: TicketListItemThirdPartyTicket)

    fun removeSubscriptionTicket(ticketId: String)

    fun removeVoucher(barcode: String)

    fun requestSubscriptionTicket(ticket: TicketListItemSubscriptionTicket)

    fun requestThirdPartyTicket(ticket: TicketListItemThirdPartyTicket)

    fun scanBarcode()

    fun updateVoucherBarcodeFromScanner(barcodeText: String)

    fun updateVoucherBarcodeFromInput(barcodeText: String, barcodePin: String)

    fun requestVoucher(barcode: String, pin: String?)

    /**
     * A null ticket type code means the general sign-in; the recognition id defaults to null.
     */
    fun requestLogin(ticketTypeCode: String?, loyaltyRecognitionId: String? = null)

    fun next()
}
