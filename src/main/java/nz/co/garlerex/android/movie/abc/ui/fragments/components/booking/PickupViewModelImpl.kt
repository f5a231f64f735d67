/*
 * Looks up a booking's collection status asynchronously, then either exposes its pickup number or
 * signals through visibilityChangedEvent that the pickup section should be hidden.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking

import com.google.inject.Inject
import io.reactivex.subjects.PublishSubject
import nz.co.garlerex.android.movie.abc.appservice.IBookingCollectionService
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.models.BookingCollectionStatus
import nz.co.garlerex.android.movie.abc.utils.isPast
import com.google.common.base.Strings

class PickupViewModelImpl @Inject constructor(
    private val bookingCollectionService: IBookingCollectionService
) : PickupViewModel {

    override val visibilityChangedEvent: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    /**
     * Being lateinit, reading this before the status callback has run throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var pickUpNumber: String

    override fun setup(booking: Booking) {
        bookingCollectionService.getCollectionStatus(booking)
            .done { status: BookingCollectionStatus? ->
                // Without a usable pickup number the pickup section is hidden
                if (booking.isPast() || status == null || Strings.isNullOrEmpty(status.pickUpNumber) || !status.dismissed) {
                    pickUpNumber = "00"
                    visibilityChangedEvent.onNext(false);
                } else {
                    pickUpNumber = status.pickUpNumber ?: ""
                }
            }
    }
}
