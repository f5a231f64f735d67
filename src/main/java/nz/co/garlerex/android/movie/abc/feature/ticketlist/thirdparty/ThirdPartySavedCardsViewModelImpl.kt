/*
 * Validates a chosen saved third-party card for one ticket type and, on success, adds the ticket
 * to the current order. A single BehaviorSubject holding the pending card number drives both state
 * streams, so the card list and the add-card flag change together as a submit starts and ends.
 * initialise must run before submit or any subscription to savedCards, since both read its
 * lateinit fields. Results leave through the dismiss and errors event subjects.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty

import androidx.lifecycle.ViewModel
import com.google.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.ticketlist.ThirdPartySavedCardViewData
import nz.co.garlerex.android.movie.abc.feature.ticketlist.TicketTypeService
import nz.co.garlerex.android.movie.abc.feature.ticketlist.TicketValidationResult
import nz.co.garlerex.android.movie.abc.feature.ticketlist.TicketValidationService
import nz.co.garlerex.android.movie.abc.utils.Optional
import nz.co.garlerex.android.movie.abc.utils.get

class ThirdPartySavedCardsViewModelImpl @Inject constructor(
    private val ticketTypeService: TicketTypeService,
    private val ticketValidationService: TicketValidationService,
    private val orderState: OrderState,
    private val thirdPartyService: ThirdPartyService,
    private val stringResources: StringResources
) : ViewModel(), ThirdPartySavedCardsViewModel {

    private lateinit var savedCardsCache: List<ThirdPartySavedCardViewData>

    private lateinit var ticketTypeCode: String
    private var loyaltyRecognitionId: String? = null

    /**
     * Holds the card number being validated, or None when idle. As a BehaviorSubject it replays
     * the latest value, so a view that subscribes late still sees the current selection.
     */
    private val cardNumberValidation = BehaviorSubject.createDefault<Optional<String>>(Optional.None)

    /**
     * Rebuilds the whole list on every selection change and flags only the card whose number
     * equals the pending one; with "123" pending, only the card numbered "123" gets isValidating
     * true.
     */
    override val savedCards = cardNumberValidation.map {
        savedCardsCache.map { viewData ->
            viewData.copy(
                isValidating = it.get() == viewData.cardNumber
            )
        }
    }

    /**
     * Adding a new card is allowed only while no card is selected, so it is blocked from submit
     * until validation ends.
     */
    override val addNewCardEnabled = cardNumberValidation.map {
        it.get() == null
    }

    /**
     * These are plain PublishSubjects, so their events are not replayed and an observer attached
     * after an emission misses it.
     */
    override val dismiss = PublishSubject.create<Unit>()
    override val errors = PublishSubject.create<String>()
    override val addNewCard = PublishSubject.create<Unit>()

    private val disposables = CompositeDisposable()

    override fun addNewCard() {
        addNewCard.onNext(Unit)
    }

    /**
     * Clearing disposes any in-flight validation, which also fires its doFinally and resets the
     * selection.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    override fun initialise(
        cards: List<ThirdPartySavedCardViewData>,
        ticketTypeCode: String,
        loyaltyRecognitionId: String?
    ) {
        savedCardsCache = cards
        this.ticketTypeCode = ticketTypeCode
        this.loyaltyRecognitionId = loyaltyRecognitionId
    }

    /**
     * Runs synchronously up to the validation call. On success the ticket is added to the order
     * before dismiss fires, so observers of dismiss see the updated order.
     */
    override fun submit(cardNumber: String) {
        // Marks the tapped card as selected straight away; the selection is cleared if the
        // ticket type lookup or validation below ends early.
        cardNumberValidation.onNext(Optional.Some(cardNumber))

        // The let block ends in plusAssign, which returns Unit, so the trailing elvis runs only
        // when the ticket type lookup returns null.
        ticketTypeService.getTicketTypeById(ticketTypeCode, loyaltyRecognitionId)?.let { ticketType ->
            val result = ticketValidationService.getValidationResult(
                ticketType = ticketType,
                countAllTickets = orderState.isSeatFirstOrdering()
            )

            // An invalid ticket clears the selection and sends no error.
            if (result is TicketValidationResult.Invalid) {
                cardNumberValidation.onNext(Optional.None)
                return
            }

            // Counts tickets already in the order that have this ticket type and were paid with
            // this card, so quantity + 1 below includes the new one; with two such tickets, the
            // service is asked to validate three.
            val quantity = orderState.selectedTickets
                .count {
                    it.type.isTicketTypeSame(
                        ticketTypeCode = ticketTypeCode,
                        loyaltyRecognitionId = loyaltyRecognitionId
                    ) && it.barcode == cardNumber
                }

            // Subscriptions are added to disposables, which are cleared when the view model is
            // cleared.
            disposables += thirdPartyService
                .validateMemberTickets(ticketType, quantity + 1, cardNumber)
                .doFinally {
                    // Clear the selected card once validation ends
                    cardNumberValidation.onNext(Optional.None)
                }
                .subscribeBy(
                    onError = {
                        val message = it.message
                        if (message.isNullOrEmpty()) {
                            // An error with a null or empty message, such as
                            // ThirdPartyService.NetworkError, falls back to the connection-check
                            // string.
                            errors.onNext(stringResources.getString(R.string.list_empty_check_connection))
                        } else {
                            errors.onNext(message)
                        }
                    },
                    onSuccess = {
                        ticketValidationService.addThirdPartyTicketToOrder(ticketType, cardNumber, orderState.isSeatFirstOrdering())
                        dismiss.onNext(Unit)
                    }
                )
        } ?: cardNumberValidation.onNext(Optional.None)
    }
}
