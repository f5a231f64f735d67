/*
 * Extends the generic popover contract with BookingCollectionStatus as its type argument, adding a
 * content visibility flag, setup from a booking, and a refresh that accepts a collection status
 * that may be null.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking

import androidx.databinding.ObservableBoolean
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.models.BookingCollectionStatus
import nz.co.garlerex.android.movie.abc.ui.fragments.components.info.IInfoPopoverViewModel

/**
 * Popover that offers to start the order of a booking, or shows its pickup number.
 */
interface IBookingInfoStartMyOrderViewModel : IInfoPopoverViewModel<BookingCollectionStatus> {
    val contentVisible: ObservableBoolean

    fun refresh(collectionStatus: BookingCollectionStatus?)
    fun setup(booking: Booking)
}
