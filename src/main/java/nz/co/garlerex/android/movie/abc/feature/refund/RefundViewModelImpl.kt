/*
 * Loads a booking and its child bookings, fills the refund screen's bound fields from them and
 * drives a form state through preparing, idle, ready, processing and completed. The public
 * configure zips two repository calls on the io executor, then on the ui executor runs the private
 * configure, which stores the booking and calls the prepare steps, and finally validate sets the
 * first usable state. For a paid booking one refund option is offered, and selecting it ties the
 * form state to that option's validity. Only then can refund send the booking, plus any gift card
 * number, to the booking service.
 */
package nz.co.garlerex.android.movie.abc.feature.refund

import androidx.databinding.ObservableArrayList
import com.google.inject.Inject
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import kotlin.math.max
import nz.co.garlerex.android.movie.abc.BR
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.BookingService
import nz.co.garlerex.android.movie.abc.appservice.IDateFormatProvider
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.BaseViewModel
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.bookings.BookingsRepository
import nz.co.garlerex.android.movie.abc.feature.dialog.DialogManager
import nz.co.garlerex.android.movie.abc.feature.executor.RxExecutors
import nz.co.garlerex.android.movie.abc.feature.loyalty.NumberFormatHelper
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.IGiftCardPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ILoyaltyPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.IPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ISavedCardPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.formatting.CurrencyDisplayFormatter
import nz.co.garlerex.android.movie.abc.formatting.TicketDisplayFormatting
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.models.WalletCard
import nz.co.garlerex.android.movie.abc.observables.ObservableField
import nz.co.garlerex.android.movie.abc.utils.orFalse
import nz.co.garlerex.android.movie.abc.utils.orZero

class RefundViewModelImpl @Inject constructor(
        private val executors: RxExecutors,
        private val bookingService: BookingService,
        private val stringResources: StringResources,
        private val numberFormatHelper: NumberFormatHelper,
        private val currencyDisplayFormatting: CurrencyDisplayFormatter,
        private val dialogManager: DialogManager,
        private val dateFormatProvider: IDateFormatProvider,
        private val bookingsRepository: BookingsRepository,
        private val loyaltyService: LoyaltyService
) : BaseViewModel(), RefundViewModel {

    // region Observables Fields

    override val title: ObservableField<String> = ObservableField()
    override val subTitle: ObservableField<String> = ObservableField()
    override val items: ObservableField<String> = ObservableField()
    /**
     * Number of item rows shown before expanding, e.g. 8 item rows leave an expandableCount of 3.
     */
    override val collapsedCount: Int = 5
    override val expandableCount: ObservableField<Int> = ObservableField(0)
    override val description: ObservableField<String> = ObservableField()
    override val refundMethods: ObservableArrayList<IPaymentOptionViewModel> = ObservableArrayList()
    override val totalPointsToRefund: ObservableField<String> = ObservableField()
    override val totalAmountToRefund: ObservableField<String> = ObservableField()
    override val totalDescription: ObservableField<String> = ObservableField()
    /**
     * The setter is private and notifies BR.formState, so every state change reaches data binding
     * without the view polling.
     */
    override var formState: Int = RefundViewModel.STATE_IDLE
        private set(value) {
            field = value
            notifyPropertyChanged(BR.formState)
        }

    // endregion

    // region Private Fields

    private var selectionEventHandlers: CompositeDisposable? = null;
    private var validationHandlers: CompositeDisposable? = null;
    /**
     * Null until the private configure runs, and refund does nothing while it is null.
     */
    private var booking:Booking? = null
    private var linkedBookings: List<Booking>? = null

    // endregion

    // region Private Methods

    private fun bindSelectedOptionValidation() {
        // Disposing the earlier subscription stops a previously selected option's validity from
        // still changing formState.
        validationHandlers?.dispose()
        validationHandlers = CompositeDisposable()
        getSelectedOption()?.let { selectedOption ->
            validationHandlers!!.add(selectedOption.paymentInfoIsValid.subscribe({
                formState = if (it) RefundViewModel.STATE_READY else RefundViewModel.STATE_IDLE
            }))

            // Called after subscribing so any validity value it produces reaches the handler
            // above.
            selectedOption.validatePaymentInfo()
        }
    }

    private fun getSelectedOption(): IPaymentOptionViewModel? {
        // Returns null when the list is empty or no option is selected yet.
        return refundMethods.firstOrNull { it.optionIsSelected.get() }
    }

    private fun handleRefundError(e: Throwable) {
        // Resets to READY so the user can retry, though after a failed load the doFinally in
        // configure then replaces this state.
        formState = RefundViewModel.STATE_READY
        val title = stringResources.getString(R.string.general_error_title)
        // The exception's own message is preferred, with the generic network text used only when
        // it has none.
        val message = e.message ?: stringResources.getString(R.string.message_generic_network_error)
        val positiveButton = stringResources.getString(R.string.general_ok)
        // Subscribed only to show the alert; the button response is not used.
        dialogManager.showAlertDialog(title, message, positiveButton).subscribe()
    }

    private fun isNotFreeBooking() : Boolean {
        // The fee is excluded and the result clamped at 0, e.g. total 1500 and fee 200 give 1300
        // (paid), while total 200 and fee 200 give 0 (free); a null booking also counts as free.
        val totalValue = booking?.run { max(0, totalPurchaseValueCents - bookingFeeCents) } ?: 0
        return totalValue > 0
    }

    private fun prepareDescription() {
        // A booking with a parent takes precedence over one with children; neither case clears the
        // text.
        if (booking?.isLinkedBooking().orFalse()) {
            description.set(stringResources.getString(R.string.refund_message_booking_has_parent))
        } else if (linkedBookings?.isNotEmpty().orFalse()) {
            description.set(stringResources.getString(R.string.refund_message_booking_has_children))
        } else {
            description.set("")
        }
    }

    private fun prepareItems() {
        val items = mutableListOf<String>()
        // Only tickets of the first session are listed.
        booking?.sessions?.firstOrNull()?.tickets?.let { items.addAll(TicketDisplayFormatting.getListForDisplay(stringResources, it)) }
        // Shows the quantity still refundable, e.g. 3 booked and 1 refunded gives 2.
        booking?.concessions?.forEach { items.add(
                stringResources.getString(R.string.concessions_package_sub_description_format,
                        it.quantityBooked - it.quantityRefunded, it.description))
        }
        if (booking?.bookingTip?.amountInCents.orZero() > 0) { items.add(stringResources.getString(R.string.food_and_drink_tip_amount_row_title)) }
        booking?.inSeatDeliveryFees?.size?.let {
            if (it > 0) {
                items.add(stringResources.getString(R.string.in_seat_delivery_fee_text))
            }
        }

        // Items are joined with newlines into one string for a single bound text.
        this.items.set(items.joinToString("\n"))
        expandableCount.set(0.coerceAtLeast(items.size - collapsedCount))
    }

    private fun prepareRefundMethod() {
        // Clears earlier options and subscriptions so repeated configure calls never stack up
        // options.
        selectionEventHandlers?.dispose()
        selectionEventHandlers = CompositeDisposable()
        refundMethods.clear()

        if (isNotFreeBooking()) {
            // Only the first payment's tender category picks the option type.
            val paymentInfo = booking?.payments?.get(0)
            // "SVS" maps to a gift card option with no PIN, "LOYAL" or "LOYALTY" to loyalty, and
            // anything else to a saved card built from the payment's masked number, expiry and
            // card type.
            val wallet: IPaymentOptionViewModel = when (paymentInfo?.tenderCategory) {
                "SVS" -> Injection.getInjector().getInstance(IGiftCardPaymentOptionViewModel::class.java).also { it.pinRequired = false }
                "LOYAL", "LOYALTY" -> Injection.getInjector().getInstance(ILoyaltyPaymentOptionViewModel::class.java)
                else -> Injection.getInjector().getInstance(ISavedCardPaymentOptionViewModel::class.java)
                        .also {
                            it.configure(
                                    WalletCard(
                                            WalletCard.WalletCardType.SavedCreditCard,
                                            cardHolderName = "",
                                            maskedCardNumber = paymentInfo?.maskedCardNumber.orEmpty(),
                                            cardExpiry = paymentInfo?.cardExpiry(),
                                            cardType = paymentInfo?.cardType
                                    )
                            )
                        }

            }

            // On selection the option is marked selected and the form drops to IDLE until
            // bindSelectedOptionValidation reports it valid.
            selectionEventHandlers!!.add(wallet.selectEvent.subscribe {
                it.optionIsSelected.set(true)
                formState = RefundViewModel.STATE_IDLE
                bindSelectedOptionValidation()
            })

            // At most one refund option is ever added; free bookings get none.
            refundMethods.add(wallet)
        }
    }

    private fun prepareTitle () {
        booking?.let { booking ->
            title.set(if (booking.isConcessionOnly()) {
                stringResources.getString(R.string.food_and_drink_order)
            } else {
                // "Unknown" is shown when there is no first session or film title.
                booking.sessions?.firstOrNull()?.film?.title ?: "Unknown"
            })

            val subTitleSb = StringBuilder()

            subTitleSb.append(booking.cinema?.name ?: "")

            // The session showtime is used when present; apply returns its receiver, so the
            // delivery showtime is used only when that is null.
            booking.sessions?.firstOrNull()?.showtime?.apply {
                subTitleSb.append(", ").append(dateFormatProvider.EEEE_d_MMMM(this))
            } ?: booking.deliveryInfo?.showtime?.apply {
                subTitleSb.append(", ").append(dateFormatProvider.EEEE_d_MMMM(this))
            }

            subTitle.set(subTitleSb.toString())
        }
    }

    private fun prepareTotal() {
        booking?.let { booking ->
            val fee = booking.bookingFeeCents
            val total = booking.totalPurchaseValueCents
            val points = booking.loyaltyPointsRedeemed
            // Points text is set only when points were redeemed.
            totalPointsToRefund.set(if(points > 0) stringResources.getString(R.string.ticket_points_format, numberFormatHelper.formatPointsValue(points)) else "")
            // The refund amount is total minus fee in the cinema's currency, e.g. 1500 - 200 gives
            // 1300 cents.
            totalAmountToRefund.set(currencyDisplayFormatting.formatCurrency(booking.cinema.id, total - fee))
            totalDescription.set(if (fee > 0) stringResources.getString(R.string.booking_fee_not_refundable, currencyDisplayFormatting.formatCurrency(booking.cinema.id, fee)) else "")
        } ?: run {
            totalPointsToRefund.set("")
            totalAmountToRefund.set("")
            totalDescription.set("")
        }
    }

    private fun validate() {
        // Without refund methods (free booking) the form can be submitted straight away
        if (refundMethods.isEmpty() && booking != null) {
            formState = RefundViewModel.STATE_READY
        } else {
            formState = RefundViewModel.STATE_IDLE
        }
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun configure(info: BookingInfo): Completable {
        // Runs the prepare steps inside the Rx chain on the ui executor; prepareRefundMethod must
        // finish before validate reads refundMethods.
        return Completable.create { emitter ->
            booking = info.booking
            linkedBookings = info.children

            prepareTitle()
            prepareItems()
            prepareDescription()
            prepareRefundMethod()
            prepareTotal()

            emitter.onComplete()
        }
    }

    /**
     * Pairs the zipped booking and child bookings so flatMapCompletable receives both.
     */
    data class BookingInfo(val booking: Booking, val children: List<Booking>)

    // endregion

    // region Public Methods

    override fun configure(bookingId: String) {
        /**
         * PREPARING covers the whole load until validate or an error changes it.
         */
        formState = RefundViewModel.STATE_PREPARING
        /**
         * The member id is sent only while a loyalty member is logged in.
         */
        val loyaltyMemberId = if (loyaltyService.isMemberLoggedIn) loyaltyService.loyaltyMemberId else null

        /**
         * Zip waits for both results and fails if either call fails; the outer subscribeOn also
         * puts getChildBookings on io.
         */
        Single.zip(
                bookingsRepository.getBooking(bookingId, loyaltyMemberId).subscribeOn(executors.io),
                bookingsRepository.getChildBookings(bookingId, loyaltyMemberId),
                BiFunction { booking: Booking, children: List<Booking> -> BookingInfo(booking, children) }
        ).subscribeOn(executors.io).observeOn(executors.ui).flatMapCompletable {
            configure(it)
        }.doFinally {
            // Runs after success or error; after an error it runs once handleRefundError has shown
            // the alert, so validate decides the final state.
            validate()
        }.subscribeBy(
                onComplete = {},
                onError = { handleRefundError(it) }
        )
    }

    override fun refund() {
        booking?.let { booking ->
            val option = getSelectedOption()

            // A paid booking with no selected option does nothing; a free one continues with a
            // null option.
            if (option == null && isNotFreeBooking()) {
                return@let
            }

            formState = RefundViewModel.STATE_PROCESSING

            // The gift card number is sent only for a gift card option and is null otherwise.
            val svsOption = option as? IGiftCardPaymentOptionViewModel
            val svsCardNumber = svsOption?.cardNumber?.get()
            bookingService.refund(booking, svsCardNumber)
                    .subscribeOn(executors.io)
                    .observeOn(executors.ui)
                    .subscribeBy(
                            onError = {
                                handleRefundError(it)
                            },
                            onSuccess = {
                                formState = RefundViewModel.STATE_COMPLETED
                            }
                    )
        }
    }

    // endregion
}
