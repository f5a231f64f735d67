/*
 * Drives a booking popover that either offers to start the order or shows an existing pickup
 * number. setup must run first: it stores the booking, checks the ticketing setting and the cinema
 * id, then fetches the collection status and passes it to refresh, which picks the hidden,
 * start-order or pickup-number state. action requests the start, and on success pendingRefresh
 * hides the content for one medium animation time before refreshing and emitting
 * actionSucceedEvent. Failures become a message on actionFailedEvent, and dismiss saves a
 * dismissed status and emits false on visibilityChangedEvent.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking

import android.os.Handler
import androidx.annotation.ColorInt
import androidx.databinding.ObservableBoolean
import com.android.volley.VolleyError
import com.google.inject.Inject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.IBookingCollectionService
import nz.co.garlerex.android.movie.abc.dataprovider.settings.TicketingSettings
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.IColorProviderViewModel
import nz.co.garlerex.android.movie.abc.feature.application.IntegerResources
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.models.BookingCollectionStatus
import nz.co.garlerex.android.movie.abc.service.tasks.TaskSuccessState
import nz.co.garlerex.android.movie.abc.ui.fragments.components.info.InfoPopoverViewModel
import nz.co.garlerex.android.movie.abc.utils.asRx
import nz.co.garlerex.android.movie.abc.utils.canStartMyOrder
import nz.co.garlerex.android.movie.abc.utils.orFalse
import org.jdeferred.DoneCallback

class BookingInfoStartMyOrderViewModel @Inject constructor (private val stringResources: StringResources,
                                                            private val integerResources: IntegerResources,
                                                            private val bookingCollectionService: IBookingCollectionService,
                                                            private val ticketingSettings: TicketingSettings) : InfoPopoverViewModel<BookingCollectionStatus>(), IBookingInfoStartMyOrderViewModel, IColorProviderViewModel {
    /**
     * Colour lookups go to an IColorProviderViewModel taken from the global injector rather than
     * from the constructor.
     */
    private val colorProvider = Injection.getInjector().getInstance(IColorProviderViewModel::class.java)

    override val contentVisible: ObservableBoolean = ObservableBoolean(true)

    override val actionSucceedEvent: PublishSubject<BookingCollectionStatus> = PublishSubject.create()
    override val actionFailedEvent: PublishSubject<String> = PublishSubject.create()
    override val visibilityChangedEvent: Subject<Boolean> = PublishSubject.create()

    @ColorInt override fun getSecondaryAccentColor(): Int = colorProvider.secondaryAccentColor

    /**
     * Set only by setup; action, dismiss and showStartMyOrder read it, and Kotlin throws
     * UninitializedPropertyAccessException if that happens before setup.
     */
    private lateinit var booking: Booking
    private var collectionStatus: BookingCollectionStatus? = null

    init {
        visible.set(false)
    }

    override fun action() {
        activityInProgress.set(true)

        // The always callback runs after either the done or the fail callback, so a failed request
        // still clears activityInProgress.
        bookingCollectionService.requestStartMyOrder(booking)
                        .then(DoneCallback { pendingRefresh(it) })
                        .fail { parseError(it) }
                        .always { _, _, _ -> activityInProgress.set(false) }
    }

    override fun dismiss() {
        visible.set(false)
        // Without a stored status, one is built from the booking ids, with an empty cinema id when
        // the cinema is missing.
        val status = this.collectionStatus ?: BookingCollectionStatus(booking.vistaBookingId, booking.cinema?.id
                ?: "", true, null)

        // Marked before saving so the stored status carries the flag, and refresh hides the
        // popover for any status with it set.
        status.dismissed = true
        bookingCollectionService.updateCollectionStatus(status)
        visibilityChangedEvent.onNext(false)
    }

    override fun refresh(collectionStatus: BookingCollectionStatus?) {
        this.collectionStatus = collectionStatus

        // Dismissed wins over everything; a null or empty pickup number, or a null status, means
        // the start-order offer is shown.
        if (collectionStatus != null) {
            if (collectionStatus.dismissed) {
                visible.set(false)
            } else if (collectionStatus.pickUpNumber.isNullOrEmpty()) {
                showStartMyOrder()
            } else {
                showExistingBookingStatus()
            }
        } else {
            showStartMyOrder()
        }
    }

    override fun setup(booking: Booking) {
        this.booking = booking

        // With the feature off the popover stays hidden and no collection status is fetched.
        if (!ticketingSettings.isStartMyOrderEnabled) {
            visible.set(false)

            return
        }

        val cinemaId = booking.cinema?.id

        if (cinemaId.isNullOrEmpty()) {
            visible.set(false)
        } else {
            // Only the done path is handled, so on failure refresh is never called and the popover
            // keeps its current visibility.
            bookingCollectionService.getCollectionStatus(booking).then(DoneCallback { refresh(it) })
        }
    }

    private fun showExistingBookingStatus() {
        val isDismissed = this.collectionStatus?.dismissed.orFalse()

        // Abbreviated title and no message when dismissed; a missing pickup number shows as "-".
        title.set(stringResources.getString(if (isDismissed) R.string.pickup_number_abbreviated_title else R.string.pickup_number_popup_title))
        heroText.set(this.collectionStatus?.pickUpNumber ?: "-")
        message.set(if (isDismissed) null else stringResources.getString(R.string.pickup_number_popup_message))
        showButton.set(false)
        buttonText.set(null)

        visible.set(true)

        if (!isDismissed)
            visibilityChangedEvent.onNext(true)
    }

    private fun showStartMyOrder() {
        // canStartMyOrder runs inside asRx and its result is applied when the observable emits;
        // concession-only bookings stay hidden even when it returns true.
        val showObservable = asRx {
            booking.canStartMyOrder(bookingCollectionService, ticketingSettings, false, false)
        }
        showObservable
                .subscribe { shouldShowPopover ->
                    if (shouldShowPopover && !booking.isConcessionOnly) {
                        title.set(stringResources.getString(R.string.start_my_order_popup_title))
                        heroText.set(null)
                        message.set(stringResources.getString(R.string.start_my_order_popup_message))
                        showButton.set(true)
                        buttonText.set(stringResources.getString(R.string.start_my_order_button_label))

                        visible.set(true)
                    } else {
                        visible.set(false)
                    }
                }
    }

    private fun parseError(exception: Throwable) {
        val eventText = when (exception) {
            is VolleyError -> when (TaskSuccessState.from(exception)) {
                TaskSuccessState.FailedNetworkError -> stringResources.getString(R.string.message_generic_network_error)
                else -> stringResources.getString(R.string.start_my_order_error)
            }
            else -> stringResources.getString(R.string.start_my_order_error)
        }

        actionFailedEvent.onNext(eventText)
    }

    private fun pendingRefresh(status: BookingCollectionStatus) {
        contentVisible.set(false)

        // Keep the content hidden for one animation duration before showing the new state
        Handler().postDelayed({
            // refresh runs before actionSucceedEvent, so subscribers see the new state already
            // applied; a returned status with a pickup number switches to the pickup-number view.
            refresh(status)

            actionSucceedEvent.onNext(status)

            contentVisible.set(true)
        }, integerResources.getInteger(android.R.integer.config_mediumAnimTime) .toLong())
    }
}
