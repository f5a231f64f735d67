package nz.co.garlerex.android.movie.abc.feature.ticketlist

import com.google.inject.Inject

import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.feature.loyalty.repositories.LoyaltyRepository
import nz.co.garlerex.android.movie.abc.utils.ResultData
import nz.co.garlerex.android.movie.abc.utils.ResultStateError
import nz.co.garlerex.android.movie.abc.utils.ResultStateLoading
import nz.co.garlerex.android.movie.abc.utils.ResultStateSuccess

import timber.log.Timber
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.rxkotlin.subscribeBy

/**
 * Publishes the ticket list for the current session and looks up single ticket types, reading
 * session, cinema and limit from OrderState.
 */
internal class TicketTypeServiceImpl @Inject constructor(
    private val ticketTypeRepository: TicketTypeRepository,
    private val orderState: OrderState,
    private val builder: TicketTypeListBuilder,
    private val loyaltyService: LoyaltyService,
    loyaltyRepository: LoyaltyRepository
) : TicketTypeService {
    override val ticketList: BehaviorSubject<ResultData<List<NewTicketType>?>> = BehaviorSubject.create()

    init {
        // A loyalty change can alter prices and member-only types, so cached ticket types are
        // cleared and fetched again on the next lookup.
        loyaltyRepository.loyaltyDataObservable.subscribeBy(
            onError = {
                Timber.d(it)
            },
            onNext = {
                // Whenever the loyalty data changes, clear the ticket type repository
                ticketTypeRepository.clear()
            }
        )
    }

    override fun getTicketTypeById(ticketTypeCode: String, barcode: String?, pin: String?): TicketType? {
        // getAvailableTicketsSingle is subscribed here so the session's tickets are fetched and
        // cached. Its result arrives on the main thread, where callers run, so it is not awaited:
        // the second lookup finds only what is cached already, and later lookups find the rest.
        if (ticketTypeRepository.getTicketType(orderState.ticketingSessionId, ticketTypeCode, barcode, pin) == null) {
            // The ticket type is not in the repository yet, so request the available tickets for the session
            ticketTypeRepository.getAvailableTicketsSingle(orderState.ticketingSessionId, orderState.cinemaId, true, orderState.maxTicketsAllowed, loyaltyService.isMemberLoggedIn)
                .subscribeBy(onError = { Timber.d(it) })
        }
        // Look the ticket type up again after the request
        return ticketTypeRepository.getTicketType(orderState.ticketingSessionId, ticketTypeCode, barcode, pin)
    }

    override fun refresh() {
        // Listeners get Loading before the request, then Error or Success with the built list; the
        // list is null on both Loading and Error.
        ticketList.onNext(ResultData(ResultStateLoading, null))

        ticketTypeRepository.getAvailableTicketsSingle(
            orderState.ticketingSessionId,
            orderState.cinemaId,
            true,
            orderState.maxTicketsAllowed,
            loyaltyService.isMemberLoggedIn
        ).subscribeBy(
            onError = {
                ticketList.onNext(ResultData(ResultStateError(it), null))
            },
            onSuccess = { receivedTickets ->
                ticketList.onNext(ResultData(ResultStateSuccess, builder.getTicketList(receivedTickets)))
            }
        )
    }
}
