/*
 * Builds a localized advance-sales message from a film's advance booking date, and tells whether
 * that date is still after the injected clock's current time.
 */
package nz.co.garlerex.android.movie.abc.appservice

import android.text.format.DateFormat
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.models.Film
import com.google.inject.Inject

class AdvanceSalesServiceImpl @Inject constructor(private val stringResources: StringResources, private val clock: VistaClock, private val contextProvider: IContextProvider) : AdvanceSalesService {

    override fun getAdvanceSalesMessage(film: Film): String? {
        // Returns null when the film has no advance booking date. Otherwise the date is formatted
        // in the device locale's short date format and inserted into the message string.
        return film.advanceBookingDate?.let {
            val culture = DateFormat.getDateFormat(contextProvider.getApplicationContext()).format(it.toDate())

            stringResources.getString(R.string.advanced_sales_start_message, culture)
        }

    }

    override fun isAdvanceSale(film: Film): Boolean =
            film.advanceBookingDate != null && film.advanceBookingDate!!.isAfter(clock.getNow())

}
