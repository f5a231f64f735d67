/*
 * Declares the contract for an order summary screen: display rows for tickets, grouped
 * concessions, deal vouchers and extra information, plus the header and total text the view binds
 * to. Progress is published through a BehaviorSubject of OrderSummaryState. Requests to edit a
 * concession go out through a PublishSubject rather than a return value. Voucher, checkout and
 * initialize calls return nothing and report completion through callbacks the caller supplies.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation

import android.view.View

import io.reactivex.subjects.PublishSubject

import nz.co.garlerex.android.movie.abc.analytics.IAnalyticsService
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.Selection
import nz.co.garlerex.android.movie.abc.feature.deals.data.SimpleConcessionDeal
import nz.co.garlerex.android.movie.abc.feature.order.OrderDealVoucher
import nz.co.garlerex.android.movie.abc.utils.VistaCleanable

import io.reactivex.subjects.BehaviorSubject

interface OrderSummaryViewModel : VistaCleanable {

    val analyticsService: IAnalyticsService

    /**
     * One concession row; several fields are var, so a row can be changed in place after it is
     * built, and isDeal with dealName marks rows that belong to a deal.
     */
    data class OrderSummaryConcession(
            val concessionId: String,
            var quantity: Int,
            var concessionTitle: String,
            var concessionDetails: String?,
            val concessionPrice: String,
            val iconUrl: String?,
            var secondaryPrice: String?,
            var isDeal: Boolean,
            var dealName: String?
    )

    var showComment: Boolean
    var commentText: String

    data class OrderSummaryViewsVisibility(
            var orderComment: Int,
            var userChoiceItems: Int,
            var deliverButtonOnly: Int,
            var pickupOnlyButton: Int,
            var bothButtonsTogether: Int
    )

    enum class OrderSummaryConcessionGroupType {
        USER_SELECTED,
        PICKUP_ONLY,
        DELIVERY_ONLY
    }

    /**
     * Puts rows under one of the three group types; concessions is a MutableList, so rows can be
     * added to a group after it is created.
     */
    data class OrderSummaryConcessionGroup(var groupType: OrderSummaryConcessionGroupType,
                                           var message: String?,
                                           var concessions: MutableList<OrderSummaryConcession>)

    data class OrderSummaryOtherInformation(val title: String, val message: String)

    data class OrderSummaryTicket(
            var quantity: Int,
            var ticketTitle: String,
            var ticketPrice: String,
            var secondaryPrice: String?,
            val hasDeal: Boolean
    )

    enum class OrderSummaryNextActionTitle {
        CHECKOUT,
        CONTINUE
    }

    enum class OrderSummaryState {
        IDLE,
        PROCESSING,
        COMPLETED,
        VALIDATED,
        ERROR
    }

    var concessions: MutableList<OrderSummaryConcessionGroup>
    var dealVouchers: List<OrderDealVoucher>
    var otherInformation: MutableList<OrderSummaryOtherInformation>
    var tickets: MutableList<OrderSummaryTicket>
    var title: String
    var cinemaName: String
    var sessionTime: String
    var seatsInformation: String
    var nextActionTitle: OrderSummaryNextActionTitle
    /**
     * As a BehaviorSubject, it hands a new subscriber the latest state at once, then every later
     * change.
     */
    var state: BehaviorSubject<OrderSummaryState>
    var selectedState: DeliveryOption
    var total: String
    /**
     * A PublishSubject delivers only to subscribers present when a value is emitted, so the view
     * must subscribe before an edit is requested; each value pairs a Selection with an optional
     * deal.
     */
    val editRequest: PublishSubject<Pair<Selection, SimpleConcessionDeal?>>
    var bookingFeeMessage: CharSequence?
    var showDealVoucherForm: Boolean
    var filmTitle: String?

    fun editConcession(concessionId: String)
    fun selectDeliveryOption(option: DeliveryOption)
    /**
     * Returns nothing, so the caller learns the outcome only when onSuccess or onFailure is
     * invoked.
     */
    fun applyDealVoucher(voucherCode: String, view: View, onSuccess: () -> Unit, onFailure: () -> Unit)
    fun removeDealVoucher(voucherCode: String, dealName: String, onSuccess: () -> Unit, onFailure: () -> Unit)
    fun checkOut(comment: String, onComplete: () -> Unit)
    fun initialize(callback: () -> Unit)
    fun updateComment(comment: String)
}
