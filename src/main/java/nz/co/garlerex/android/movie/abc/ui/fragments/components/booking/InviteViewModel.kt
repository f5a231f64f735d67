/*
 * Popover contract typed on String that adds a replaceable share image view model, an observable
 * bitmap from the app's own observables package, and setup receiving the booking.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking

import android.graphics.Bitmap
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.observables.ObservableField
import nz.co.garlerex.android.movie.abc.ui.fragments.components.info.IInfoPopoverViewModel

/**
 * Popover that invites a friend to a booking's session with a shared link and image.
 */
interface InviteViewModel : IInfoPopoverViewModel<String> {
    var imageViewModel: ShareImageViewModel
    val imageBitmap: ObservableField<Bitmap>

    fun setup(booking: Booking)
}
