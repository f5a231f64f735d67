/*
 * Moves bookings from smudge storage into the bookings repository inside one Single in three
 * steps: convert, store, then delete the source. The source is deleted only after storing returns
 * without throwing.
 */
package nz.co.garlerex.android.movie.abc.db.booking

import nz.co.garlerex.android.movie.abc.feature.bookings.BookingsRepository
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.utils.Optional
import nz.co.garlerex.android.movie.abc.utils.asOptional
import com.google.inject.Inject
import timber.log.Timber
import io.reactivex.Single

/**
 * Class that runs migration of bookings from smudge
 */
class BookingMigrator
@Inject
internal constructor(
    private val mBookingsRepository: BookingsRepository,
    private val mBookingConverter: BookingConverter
) {

    fun migrateSmudgeBookings(): Single<Optional<List<Booking>>> {
        return Single.fromCallable<Optional<List<Booking>>> {
            val bookings = mBookingConverter.convertSmudgeBookings(true)
            mBookingsRepository.storeBookings(bookings)
            mBookingConverter.deleteSmudgeBookings()
            bookings.asOptional()
        }
            .onErrorReturn { ex ->
                Timber.d(ex)
                // Any exception from the three steps becomes None rather than an error. A failure
                // after storing leaves the bookings in both places.
                Optional.None
            }
    }
}
