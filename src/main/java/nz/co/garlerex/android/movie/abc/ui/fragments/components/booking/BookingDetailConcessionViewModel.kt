/*
 * Fills the data-binding fields for one row of booked concession lines on a booking detail screen.
 * setup keeps a copy of the lines and writes a title, detail text, loyalty-points text and price.
 * Detail text and the image come from the first line, while quantity, points and price are summed
 * over all lines. The row is read-only, so edit does nothing.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.concessions.buildDetailsWithPrice
import nz.co.garlerex.android.movie.abc.feature.concessions.buildSmartModifierStrings
import nz.co.garlerex.android.movie.abc.feature.loyalty.NumberFormatHelper
import nz.co.garlerex.android.movie.abc.formatting.CurrencyDisplayFormatter
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.models.BookingConcession
import nz.co.garlerex.android.movie.abc.models.Cinema
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrlHelper
import nz.co.garlerex.android.movie.abc.utils.orFalse
import unnamed.StringChecks

class BookingDetailConcessionViewModel @Inject constructor(
    private val stringResources: StringResources,
    private val cdnUrlFactory: CdnUrlHelper,
    private val numberFormatHelper: NumberFormatHelper,
    private val currencyDisplayFormatting: CurrencyDisplayFormatter
) : IBookingDetailConcessionViewModel {

    override val title = ObservableField<String>()
    override val price = ObservableField<String>()
    override val details = ObservableField<String>()
    override val loyaltyPoints = ObservableField<String>()
    override val showDetails = ObservableBoolean(false)
    /**
     * Holds a copy of the lines from the last setup. getImageUrl reads its first entry, so the
     * list must be non-empty when an image is requested.
     */
    private val itemsList = ArrayList<BookingConcession>()

    /**
     * Builds newline-separated text in this order: the line's own summary (or one built from its
     * modifiers when that is null or empty), one row/seat line per delivery seat, then the
     * comment. A separator is added only when text already exists, so an empty summary leaves no
     * leading blank line.
     */
    private fun buildConcessionDetails(bookingConcession: BookingConcession, cinema: Cinema): String {
        val sb = StringBuilder()

        sb.append(if (StringChecks.isNullOrEmpty(bookingConcession.summary)) buildSummary(bookingConcession, cinema) else bookingConcession.summary)

        // 1: delivered to the seat
        if (bookingConcession.deliveryOption == 1) {
            for (seat in bookingConcession.deliverySeats.orEmpty()) {
                val deliverToSeatLocation = stringResources.getString(R.string.seat_format_row_seat, seat.row, seat.seat)

                if (sb.isNotEmpty()) {
                    sb.append("\n")
                }

                sb.append(deliverToSeatLocation)
            }
        }
        if (! StringChecks.isNullOrEmpty(bookingConcession.comment)) {
            if (sb.isNotEmpty()) {
                sb.append("\n")
            }

            sb.append(bookingConcession.comment)
        }

        return sb.toString()
    }

    /**
     * A zero or negative total gives an empty string, so no points text is shown. For example, 0.0
     * returns empty, while 150.0 is formatted and placed into the points template.
     */
    private fun buildLoyaltyPoints(loyaltyPointsTotal: Double): String {
        if (loyaltyPointsTotal <= 0.toDouble())
            return ""

        val loyaltyPointsFormatted = numberFormatHelper.formatPointsValue(loyaltyPointsTotal)
        return stringResources.getString(R.string.ticket_points_format, loyaltyPointsFormatted)
    }

    private fun buildPrice(cinemaId: String?, totalPriceInCents: Int): String {
        return currencyDisplayFormatting.formatCurrency(cinemaId, totalPriceInCents.toLong())
    }

    private fun buildSummary(bookingConcession: BookingConcession, cinema: Cinema): String {
        val modifierDetails = bookingConcession.modifiers.buildDetailsWithPrice(
                showQuantity = true,
                stringResources = stringResources,
                priceConvertFunc = { price -> currencyDisplayFormatting.formatCurrencyForCinema(cinema, price) })

        val smartModifiers = bookingConcession.smartModifiers.toList().buildSmartModifierStrings(
                stringResources = stringResources,
                convertFunc = { price -> currencyDisplayFormatting.formatCurrencyForCinema(cinema, price) })

        // Smart-modifier texts come before the regular modifier details, and all are joined with a
        // comma and a space.
        return (smartModifiers + modifierDetails).joinToString(", ")
    }

    override fun edit() {
        //no-op
    }

    override fun getEditable(): ObservableBoolean {
        return ObservableBoolean(false)
    }

    override fun getFallbackImageUrl(): String? {
        return null
    }
    override fun getImageUrl(): String? {
        // Prefers the hopk code and falls back to the item id; either URL is sized 150 by 150.
        // With neither, the method returns null.
        val hopkCode = itemsList[0].hopk
        return when {
            !hopkCode.isNullOrEmpty() -> cdnUrlFactory.createUrlForBookingConcessionImage(itemsList[0].hopk).setSize(150, 150).toString()
            itemsList[0].itemId != null -> cdnUrlFactory.createUrlForBookingConcessionImage(itemsList[0].itemId).setSize(150, 150).toString()
            else -> null
        }
    }

    override fun setup(booking: Booking, concessionsList: List<BookingConcession>) {
        // Cleared first so that repeated setup calls on a reused view model do not accumulate
        // lines.
        itemsList.clear()
        itemsList.addAll(concessionsList)
        if (itemsList.isEmpty()) {
            // On an empty list, every observable field keeps its earlier value.
            return
        }
        val bookingConcession = concessionsList[0]
        // The quantity is net of refunds across all lines. For example, booked 3 refunded 1 plus
        // booked 2 refunded 0 gives 4, shown with the first line's description.
        title.set(stringResources.getString(R.string.concessions_package_sub_description_format,
                itemsList.sumOf { it.quantityBooked - it.quantityRefunded }, bookingConcession.description))

        val cinema = booking.cinema
        // Without a cinema, details is not updated and keeps its earlier value, which showDetails
        // then reflects.
        if (cinema != null) {
            details.set(buildConcessionDetails(bookingConcession, cinema))
        }
        loyaltyPoints.set(buildLoyaltyPoints(itemsList.sumOf { it.totalLoyaltyPointsCost }))
        // Null and empty details both hide the details section.
        showDetails.set(details.get()?.isNotEmpty().orFalse())

        // The price sums every line's costInCents. The cinema id passed to the formatter may be
        // null.
        price.set(buildPrice(booking.cinema?.id, itemsList.sumOf { it.costInCents }))
    }
}
