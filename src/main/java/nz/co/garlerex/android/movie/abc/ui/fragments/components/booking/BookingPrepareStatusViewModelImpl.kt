/*
 * Turns a booking's preparation status into bindable fields: the status, a colour, a coloured
 * description and a last-updated label. setup clears every field, then throws
 * IllegalArgumentException for pickup-only concession bookings and for bookings without a status.
 * Otherwise it fills the label and picks the colour and description for STARTED, MADE, COLLECTED
 * or DELIVERED. generateSpan builds the description by reading a string resource and colouring its
 * bracketed part.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.databinding.ObservableField
import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.DateFormatProvider
import nz.co.garlerex.android.movie.abc.feature.application.ColorResources
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.models.BookingPrepareStatus
import nz.co.garlerex.android.movie.abc.utils.StringUtils
import org.joda.time.DateTime

class BookingPrepareStatusViewModelImpl @Inject constructor(
    private val stringResources: StringResources,
    private val colorResources: ColorResources,
    private val dateFormatProvider: DateFormatProvider) : BookingPrepareStatusViewModel {

    override val status = ObservableField<BookingPrepareStatus>()
    override val color = ObservableField(0)
    override val description = ObservableField<CharSequence>()
    override val lastUpdated = ObservableField<String>()

    // Drops the curly brackets and colours the text that was inside them
    private fun generateSpan(stringResource: Int, colourResource: Int): CharSequence? {
        // Returns null when findStringInCurlyBrackets finds nothing; if it returns "made" for
        // "Order {made}", the text becomes "Order made" and the colour covers indexes 6 to 10.
        return stringResources.getString(stringResource).let { value ->
            StringUtils.findStringInCurlyBrackets(value)?.let { rawText ->
                val text = value.replace("{", "").replace("}", "")
                SpannableString(text).also {
                    // Searched in the bracket-free text, ignoring case, and the first match gets
                    // the span.
                    val index = text.indexOf(rawText, ignoreCase = true)
                    it.setSpan(ForegroundColorSpan(colorResources.getColor(colourResource)), index, index + rawText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }

    private fun reset() {
        status.set(null)
        color.set(0)
        description.set(null)
        lastUpdated.set(null)
    }

    override fun setup(booking: Booking) {
        // Cleared first so fields from an earlier booking do not survive when this one throws.
        reset()
        val status = booking.prepareStatus
        if (booking.isPickUpOnlyConcessionBooking || status == null) {
            throw IllegalArgumentException("Unsupported status: $status or it is pickup only ${booking}.isPickUpOnlyConcessionBooking")
        }

        this.status.set(status)
        booking.prepareStatusDate.let {
            when {
                it == null -> lastUpdated.set("")
                // Times more than two minutes old are shown as a short time and newer ones as the
                // "now" string; an update at 10:00 shows as a formatted time at 10:05 but as "now"
                // at 10:01.
                it.isBefore(DateTime.now().minusMinutes(2)) -> lastUpdated.set(dateFormatProvider.shortTime(booking.prepareStatusDate))
                else -> lastUpdated.set(stringResources.getString(R.string.booking_detail_time_now))
            }
        }

        // Each status uses the same colour resource for both the colour field and the description
        // span.
        when (this.status.get()) {
            BookingPrepareStatus.STARTED -> {
                color.set(colorResources.getColor(R.color.persimmon))
                description.set(generateSpan(R.string.order_status_tracker_detail_started, R.color.persimmon))
            }
            BookingPrepareStatus.MADE -> {
                color.set(colorResources.getColor(R.color.buttercup))
                description.set(generateSpan(R.string.order_status_tracker_detail_made, R.color.buttercup))
            }
            BookingPrepareStatus.COLLECTED -> {
                color.set(colorResources.getColor(R.color.atlantis))
                description.set(generateSpan(R.string.order_status_tracker_detail_collected, R.color.atlantis))
            }
            BookingPrepareStatus.DELIVERED -> {
                color.set(colorResources.getColor(R.color.dodgerBlue))
                description.set(generateSpan(R.string.order_status_tracker_detail_delivered, R.color.dodgerBlue))
            }
            else -> throw IllegalArgumentException("Unsupported status: $this.status.get()")
        }
    }
}
