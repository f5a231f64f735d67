/*
 * Checks a third-party membership card number for a ticket type and, on success, saves the card
 * and adds the ticket to the order. initialise must run before submit, because submit reads the
 * lateinit ticketTypeCode set there. submit raises isValidating, checks the ticket type against
 * the order rules, then validates the card through the third-party service and lowers the flag in
 * doFinally. If the card is valid and is then stored, the ticket is added and dismiss fires; any
 * failure is sent to errors as a message.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty

import androidx.lifecycle.ViewModel
import com.google.inject.Inject
import io.reactivex.internal.operators.single.SingleDoFinally
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.subjects.PublishSubject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.ticketlist.TicketTypeService
import nz.co.garlerex.android.movie.abc.feature.ticketlist.TicketValidationResult
import nz.co.garlerex.android.movie.abc.feature.ticketlist.TicketValidationService
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.rxkotlin.subscribeBy

class ThirdPartyAddCardViewModelImpl @Inject constructor(private val ticketValidationService: TicketValidationService,
                                                         private val thirdPartyService: ThirdPartyService,
                                                         private val ticketTypeService: TicketTypeService,
                                                         private val orderState: OrderState,
                                                         private val stringResources: StringResources,
                                                         private val loyaltyService: LoyaltyService) : ViewModel(), ThirdPartyAddCardViewModel {

    override val dismiss = PublishSubject.create<Unit>()
    /**
     * A BehaviorSubject with a default of false, so a new subscriber gets the current validating
     * state at once.
     */
    override val isValidating: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    override val cardValidationResult = PublishSubject.create<ThirdPartyCardValidationResult>()
    override val cardNumberInput = PublishSubject.create<String>()
    override val errors = PublishSubject.create<String>()
    private val disposables = CompositeDisposable()

    /**
     * Set only by initialise; calling submit first throws UninitializedPropertyAccessException.
     */
    private lateinit var ticketTypeCode: String
    private var loyaltyRecognitionId: String? = null

    override fun initialise(ticketTypeCode: String, loyaltyRecognitionId: String?) {
        this@ThirdPartyAddCardViewModelImpl.ticketTypeCode = ticketTypeCode
        this@ThirdPartyAddCardViewModelImpl.loyaltyRecognitionId = loyaltyRecognitionId

        val ticketType = ticketTypeService.getTicketTypeById(ticketTypeCode, loyaltyRecognitionId)

        // Pre-fills the logged-in member's card number only for members-only ticket types; a
        // member with no card number gets an empty string.
        if (ticketType != null && loyaltyService.isMemberLoggedIn && ticketType.isAvailableForLoyaltyMembersOnly) {
            cardNumberInput.onNext(loyaltyService.loyaltyMember?.cardNumber ?: "")
        }
    }

    override fun submit(cardNumber: String) {
        // The validating flag is raised before the lookup, so if the ticket type is not found or
        // validation is Invalid, it is reset before submit returns.
        isValidating.onNext(true)

        // If the ticket type lookup fails, submit just lowers the flag and emits nothing else.
        val ticketType = ticketTypeService.getTicketTypeById(ticketTypeCode, loyaltyRecognitionId) ?: return resetValidating()
        val validationResult = ticketValidationService.getValidationResult(ticketType, orderState.isSeatFirstOrdering())

        if (validationResult !is TicketValidationResult.Invalid) {
            // Counts tickets of this type and recognition id already selected with the same
            // barcode, e.g. 2 such tickets gives a quantity of 3 to validate.
            val purchasedTickets = orderState.getSelectedTickets()
                .filter { it.type.isTicketTypeSame(ticketTypeCode, loyaltyRecognitionId) && it.barcode == cardNumber }
                .count()
            val ticketQuantity = purchasedTickets + 1

            // Validation always resets the validating flag when it finishes
            val validation = SingleDoFinally(ticketType
                .let { thirdPartyService.validateMemberTickets(it, ticketQuantity, cardNumber) }, ::resetValidating)

            // Runs after validation succeeds and stores the card under the ticket type's
            // membership name; a null or empty name fails with a message-less
            // IllegalStateException, which the error branch turns into the check-connection
            // string.
            val disposable = SingleFlatMapCompletable(validation) { ticketType.thirdPartyMembershipName?.takeIf(String::isNotEmpty)?.let { thirdPartyService.storeCard(cardNumber, it) } ?: Completable.error(IllegalStateException()) }
                .subscribeBy({ error ->
                    val errorString = error.message

                    // Errors with no message fall back to the generic check-connection text.
                    if (!errorString.isNullOrEmpty()) {
                        errors.onNext(errorString!!)
                    } else {
                        errors.onNext(stringResources.getString(R.string.list_empty_check_connection))
                    }

                    Timber.d(error)
                }) {
                    // Reached only when both validation and storing complete, so the order gets
                    // the ticket only for an accepted, saved card.
                    ticketValidationService.addThirdPartyTicketToOrder(ticketType, cardNumber, orderState.isSeatFirstOrdering())
                    dismiss.onNext(Unit)
                }

            // Held so the subscription belongs to this view model's disposables.
            disposables.add(disposable)
        } else {
            resetValidating()
        }
    }

    private fun resetValidating ()
    {
        isValidating.onNext(false)
    }
}
