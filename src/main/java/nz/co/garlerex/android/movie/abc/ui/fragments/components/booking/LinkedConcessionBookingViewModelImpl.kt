/*
 * Supplies display data for a concession booking that is linked to a parent booking. The barcode
 * format comes from app settings at construction, and setup derives the title and subtitle from
 * the booking's concessions. The barcode comes from the parent booking. openBooking records this
 * booking's id in the shared display data and then advances the state machine.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking

import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.dataprovider.data.IBookingDisplayData
import nz.co.garlerex.android.movie.abc.dataprovider.settings.AppSettings
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.statemachine.Action
import nz.co.garlerex.android.movie.abc.statemachine.IStateMachineActions
import com.google.zxing.BarcodeFormat

class LinkedConcessionBookingViewModelImpl @Inject constructor(
        private val stringResources: StringResources,
        private val bookingDisplayData: IBookingDisplayData,
        private val stateMachineActions: IStateMachineActions
) : LinkedConcessionBookingViewModel {

    /**
     * Filled by injectMembers in init, because it is not a constructor parameter.
     */
    @Inject
    private lateinit var appSettings: AppSettings

    private var booking: Booking? = null
    private var parentBooking: Booking? = null
    private lateinit var format: BarcodeFormat
    private var title: String = ""
    private var subtitle: String = ""

    /**
     * injectMembers must run before setFormat reads appSettings, or the lateinit access throws.
     */
    init {
        Injection.getInjector().injectMembers(this)
        setFormat(appSettings.bookingBarcodeFormat)
    }

    override fun setup(booking: Booking, parentBooking: Booking) {
        this.booking = booking
        this.parentBooking = parentBooking

        // Requires at least one concession, because an empty list throws IndexOutOfBoundsException
        // here.
        val title = booking.concessions[0].description
        setTitle(title)

        val str = StringBuilder()

        // With concessions 2×A and 1×B, this gives format(2, A), then the separator, then
        // format(1, B). The separator is skipped only while the builder is still empty.
        for (concession in booking.concessions) {
            if (str.length > 0) {
                str.append(stringResources.getString(R.string.booking_seat_separator))
            }
            str.append(stringResources.getString(R.string.concessions_package_sub_description_format, concession.quantityBooked, concession.description))
        }

        val subtitle = str.toString()

        setSubtitle(subtitle)

    }

    override fun getBarcode(): String {
        // Throws if setup has not run, because parentBooking is still null.
        return parentBooking?.barcode!!
    }

    override fun getFormat(): BarcodeFormat {
        return format
    }

    override fun openBooking() {
        // The id is written before CONTINUE is sent, so it is in place when the transition runs.
        // Calling this before setup throws at booking!!.
        bookingDisplayData.selectedBookingId = booking!!.vistaBookingId
        stateMachineActions.next(Action.CONTINUE)
    }

    override fun getSubtitle(): String {
        return subtitle
    }

    override fun getTitle(): String {
        return title
    }

    fun setSubtitle(subtitle: String) {
        this.subtitle = subtitle
    }

    fun setTitle(title: String) {
        this.title = title
    }

    /**
     * Replaces the default format taken from appSettings in init.
     */
    override fun setFormat(format: BarcodeFormat) {
        this.format = format
    }
}
