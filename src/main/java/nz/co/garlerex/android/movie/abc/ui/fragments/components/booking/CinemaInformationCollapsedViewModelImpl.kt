/*
 * Builds a one-line collapsed summary of a booking's cinema information and signals when the user
 * asks to expand it. The booking fields come from setup in the base view model, so information can
 * only be read after setup has run. expand emits Unit on expandEvent for subscribers. information
 * joins the screen name with a plural seat count that quotes the first seat.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.analytics.IAnalyticsService
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.utils.SeatUtils
import nz.co.garlerex.android.movie.abc.ui.views.BookingRowSpec

class CinemaInformationCollapsedViewModelImpl @Inject
constructor(
    analyticsService: IAnalyticsService,
    stringResources: StringResources,
    navigationController: NavigationController,
) :
    CinemaInformationViewModelImpl(analyticsService, stringResources, navigationController),
    CinemaInformationCollapsedViewModel {

    override val expandEvent: Subject<Unit> = PublishSubject.create()

    // Sums the seat count across every row, and that total picks the plural form. For rows with 2
    // and 3 seats, the fold gives 0+2+3 = 5.
    private fun List<BookingRowSpec>.totalNumber() =
        fold(0) { accumulator, rowSpec -> accumulator + rowSpec.seats.size }

    override fun expand() = expandEvent.onNext(Unit)

    override val information: String
        get() {
            return buildString {
                append(screenName)
                append(", ")
                // Reads the first seat of the first row, so at least one row with at least one
                // seat must be present.
                append(stringResources.getPluralString(R.plurals.booking_seats_format, seats.totalNumber(),
                    "${seats[0].row} ${SeatUtils.formatRowLine(seats[0].seats[0], ", ")}"))

                // The ellipsis shows that only the first seat was quoted. It is added when the
                // first row holds more than one seat or there is more than one row, so a single
                // seat gets none.
                if (seats[0].seats.size > 1 || seats.size > 1) {
                    append("...")
                }
            }
        }
}
