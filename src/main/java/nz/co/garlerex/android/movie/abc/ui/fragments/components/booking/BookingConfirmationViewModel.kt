package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModel
import com.google.inject.Inject
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dataprovider.settings.TicketingSettings
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.bookings.BookingsRepository
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.BookingConfirmationButtonBarViewModel
import nz.co.garlerex.android.movie.abc.models.Booking
import timber.log.Timber

/**
 * The rows of the booking details screen, built from the stored booking and rebuilt each time the
 * stored booking changes: primary info, cinema and seats, order status, pickup number, tickets,
 * food and drink, linked bookings, fees and the total.
 */
class BookingConfirmationViewModel @Inject constructor(
    private val bookingsRepository: BookingsRepository,
    private val loyaltyService: LoyaltyService,
    private val stringResources: StringResources,
    private val ticketingSettings: TicketingSettings,
    override val startMyOrderViewModel: BookingInfoStartMyOrderViewModel,
    override val menuBarViewModel: BookingConfirmationButtonBarViewModel
) : ViewModel(), IBookingConfirmationViewModel {

    /**
     * A booking with the ticket booking it is linked to, when it is a linked food and drink
     * booking, and the linked food and drink bookings of a ticket booking.
     */
    class BookingInfo(
        val booking: Booking,
        val parentBooking: Booking?,
        val childBookings: List<Booking> = emptyList()
    )

    override val rowModels: ObservableList<Any> = ObservableArrayList()
    override val refreshing = ObservableBoolean(false)
    override val refreshedEvent: PublishSubject<Booking> = PublishSubject.create()
    override val updatingEvent: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    override var isLinkedBooking: Boolean = false
    override var shouldShowLinkedPurchases: Boolean = false

    private val disposables = CompositeDisposable()
    private lateinit var bookingId: String

    private val memberId: String?
        get() = if (loyaltyService.isMemberLoggedIn) loyaltyService.loyaltyMemberId else null

    override fun setup(putExtra: String): Disposable {
        bookingId = putExtra

        // The stored booking is shown first; each later store of it rebuilds the rows.
        val local = bookingsRepository.getLocalBooking(bookingId)
        val bookings = bookingsRepository.getBookingUpdates(bookingId)
        val source = if (local != null) Observable.concat(Observable.just(local), bookings) else bookings

        return source
            .switchMapSingle { booking -> loadBookingInfo(booking) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onBookingLoaded(it) }, { Timber.e(it) })
    }

    override fun refresh() {
        refreshing.set(true)
        disposables.add(fetchBooking()
            .subscribe({ refreshing.set(false) }, { error ->
                refreshing.set(false)
                Timber.e(error)
            }))
    }

    override fun checkForUpdate() {
        updatingEvent.onNext(true)
        disposables.add(fetchBooking()
            .subscribe({ updatingEvent.onNext(false) }, { error ->
                updatingEvent.onNext(false)
                Timber.e(error)
            }))
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Loads the booking from the server; storing it sends it to the update stream of setup.
     */
    private fun fetchBooking(): Single<Booking> =
        bookingsRepository.getSingleBooking(bookingId, bookingsRepository.getLocalBooking(bookingId)?.cinemaId, false, memberId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    private fun loadBookingInfo(booking: Booking): Single<BookingInfo> {
        val parent: Single<List<Booking>> = if (booking.isLinkedBooking) {
            bookingsRepository.getParentBooking(booking.vistaBookingId, memberId).map { listOf(it) }
        } else {
            Single.just(emptyList())
        }
        val children: Single<List<Booking>> = if (booking.childBookingIds.isNotEmpty()) {
            bookingsRepository.getChildBookings(booking.vistaBookingId, memberId)
        } else {
            Single.just(emptyList())
        }
        // A linked booking that cannot be loaded leaves its row out rather than the whole screen.
        return Single.zip(
            parent.onErrorReturnItem(emptyList()),
            children.onErrorReturnItem(emptyList()),
            io.reactivex.functions.BiFunction<List<Booking>, List<Booking>, BookingInfo> { parents, childBookings ->
                BookingInfo(booking, parents.firstOrNull(), childBookings)
            })
            .subscribeOn(Schedulers.io())
    }

    private fun onBookingLoaded(info: BookingInfo) {
        val booking = info.booking
        isLinkedBooking = booking.isLinkedBooking
        shouldShowLinkedPurchases = info.childBookings.isNotEmpty()

        rowModels.clear()
        rowModels.addAll(buildRows(info))

        startMyOrderViewModel.setup(booking)
        menuBarViewModel.setup(booking)
        refreshedEvent.onNext(booking)
    }

    private fun buildRows(info: BookingInfo): List<Any> {
        val booking = info.booking
        val injector = Injection.getInjector()
        val rows = ArrayList<Any>()

        rows.add(injector.getInstance(PrimaryInfoViewModelImpl::class.java).apply { setup(info) })

        if (booking.sessions.isNotEmpty()) {
            rows.add(prepareCinemaInfo(booking))
        }

        if (booking.prepareStatus != null && !booking.isPickUpOnlyConcessionBooking) {
            rows.add(injector.getInstance(BookingPrepareStatusViewModelImpl::class.java).apply { setup(booking) })
        }

        preparePickupNumberModels(booking)?.let { rows.add(it) }

        if (!booking.getSession(null)?.tickets.isNullOrEmpty()) {
            rows.add(BookingSectionHeadingRowViewModel(stringResources.getString(R.string.booking_detail_tickets_heading)))
            rows.add(injector.getInstance(TicketsViewModelImpl::class.java).apply { setup(booking) })
        }

        if (booking.concessions.isNotEmpty()) {
            rows.add(BookingSectionHeadingRowViewModel(stringResources.getString(R.string.booking_detail_concessions_heading)))
            // One row a concession item, holding every booked line of it.
            booking.concessions.groupBy { it.itemId ?: it.description }.values.forEach { lines ->
                rows.add(injector.getInstance(BookingDetailConcessionViewModel::class.java).apply { setup(booking, lines) })
            }
        }

        info.parentBooking?.let { parent ->
            rows.add(injector.getInstance(LinkedTicketBookingViewModelImpl::class.java).apply { setup(parent) })
        }

        info.childBookings.forEach { child ->
            rows.add(injector.getInstance(LinkedConcessionBookingViewModelImpl::class.java).apply { setup(child, booking) })
        }

        if (booking.bookingFeeCents > 0) {
            rows.add(injector.getInstance(BookingFeeViewModelImpl::class.java).apply {
                setup(booking, ticketingSettings.applyBookingFeeToTicketPrice())
            })
        }

        if (booking.inSeatDeliveryFees.isNotEmpty()) {
            rows.add(injector.getInstance(InSeatDeliveryFeeViewModelImpl::class.java).apply { setup(booking) })
        }

        rows.add(injector.getInstance(BookingTotalViewModel::class.java).apply { setBooking(booking, true) })

        return rows
    }

    /**
     * Seats show as one collapsed line that expands, in place, to the full row list; sessions
     * without allocated seats show the cinema and screen only, and refunded bookings the simple
     * form.
     */
    private fun prepareCinemaInfo(booking: Booking): Any {
        val injector = Injection.getInjector()
        val session = booking.getSession(null)

        if (booking.hasBeenRefunded) {
            return injector.getInstance(SimpleBookingCinemaInformationViewModelImpl::class.java).apply { setup(booking) }
        }

        if (session == null || !session.isAllocatedSeating || session.seats.isNullOrEmpty()) {
            return injector.getInstance(CinemaUnallocatedSeatsViewModelImpl::class.java).apply { setup(booking) }
        }

        val collapsed = injector.getInstance(CinemaInformationCollapsedViewModelImpl::class.java)
        collapsed.setup(booking)
        disposables.add(collapsed.expandEvent.subscribe {
            val index = rowModels.indexOf(collapsed)
            if (index >= 0) {
                rowModels[index] = injector.getInstance(CinemaInformationViewModelImpl::class.java).apply { setup(booking) }
            }
        })
        return collapsed
    }

    /**
     * A pickup row for bookings with items to pick up; it removes itself when it has no pickup
     * number to show.
     */
    private fun preparePickupNumberModels(booking: Booking): PickupViewModel? {
        if (!ConcessionItemDeliveryModeHelper.includeItemsForPickUp(booking)) {
            return null
        }
        val pickup = Injection.getInjector().getInstance(PickupViewModelImpl::class.java)
        disposables.add(pickup.visibilityChangedEvent
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { visible -> if (!visible) rowModels.remove(pickup) })
        pickup.setup(booking)
        return pickup
    }
}
