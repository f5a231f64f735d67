/*
 * Stores bookings as BookingDetail rows. Each row holds the booking serialised to JSON plus
 * separate columns for id, transaction number, loyalty member, source and flags. Loading turns the
 * JSON back into a Booking and fills in a missing expiry date. store inserts or updates each
 * booking by its vistaBookingId, merges data for rows that came from the local device, then
 * reloads the whole table and sends it on bookingsUpdates. Each public method catches SQLException
 * and logs it, returning an empty list, null or nothing instead of throwing.
 */
package nz.co.garlerex.android.movie.abc.db

import com.google.gson.JsonSyntaxException
import com.j256.ormlite.dao.Dao
import io.reactivex.subjects.PublishSubject
import java.sql.SQLException
import java.util.ArrayList
import nz.co.garlerex.android.movie.abc.appservice.IBookingManipulationService
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.models.BookingSource
import nz.co.garlerex.android.movie.abc.models.persistent.BookingDetail
import org.joda.time.DateTime
import com.google.inject.Inject
import unnamed.JsonDeserializer
import unnamed.JsonUtils
import timber.log.Timber
import unnamed.StringChecks

class BookingStorageImpl @Inject
constructor(private val dbHelper: VistaDbHelper,
            private val bookingManipulationService: IBookingManipulationService) : BookingStorage {

    // A delete builder with no where clause removes every BookingDetail row; this method sends
    // nothing on bookingsUpdates.
    override fun deleteAllBookings() {
        try {
            val detailDao: Dao<BookingDetail, String> = dbHelper.getDao(BookingDetail::class.java)
            val deleteBuilder = detailDao.deleteBuilder()
            deleteBuilder.delete()
        } catch (ex: SQLException) {
            Timber.e(ex)
        }
    }

    // Removes only rows whose loyaltyMemberId column equals memberId; rows for other members, or
    // with no member, stay.
    override fun deleteMemberBookings(memberId: String) {
        try {
            val detailDao: Dao<BookingDetail, String> = dbHelper.getDao(BookingDetail::class.java)
            val deleteBuilder = detailDao.deleteBuilder()
            deleteBuilder.where().eq("loyaltyMemberId", memberId)
            detailDao.delete(deleteBuilder.prepare())
        } catch (ex: SQLException) {
            Timber.e(ex)
        }
    }

    // A PublishSubject gives each subscriber only the lists sent after it subscribes; it does not
    // replay the current bookings.
    override val bookingsUpdates: PublishSubject<List<Booking>> = PublishSubject.create()

    // A null row gives null; a JsonSyntaxException from deserialising is not caught here, and
    // loadBookings catches it for each row.
    private fun convertBooking(detail: BookingDetail?): Booking? {
        if (detail == null) {
            return null
        }
        val booking = JsonDeserializer.fromJson(Booking::class.java, detail.jsonData) as Booking
        return migrate(booking)
    }

    private fun migrate(booking: Booking): Booking {
        return migratePastPurchaseDate(booking)
    }

    // Sets expiryDate only when it is missing, trying the session end time, then the delivery end
    // showtime, then the fallbacks. For example, a booking with no session, no collected date and
    // creationTime T gets T plus 14 days. The date is set only on the returned object, not saved
    // to the row.
    private fun migratePastPurchaseDate(booking: Booking): Booking {
        if (booking.expiryDate != null) return booking
        if (!booking.isConcessionOnly && booking.getSession(null)?.endTime != null) {
            booking.expiryDate = booking.getSession(null).endTime
        } else if (booking.isDeliveryOnlyConcessionBooking && booking.deliveryInfo.endShowtime != null) {
            booking.expiryDate = booking.deliveryInfo.endShowtime
        } else {
            // Falls back to the collected date, then creation plus 14 days, then DateTime(0L).
            booking.expiryDate = booking.collectedDate ?: booking.creationTime?.plusDays(14)
                    ?: DateTime(0L)
        }

        return booking
    }

    // A booking with an empty vistaBookingId is logged and skipped, so it is never saved.
    private fun storeBooking(booking: Booking, detailDao: Dao<BookingDetail, String>) {
        if (StringChecks.isEmpty(booking.vistaBookingId)) {
            if (booking.getCinema() != null) {
                Timber.w("Booking has no id (cinema %s, transaction %d)",
                        booking.cinemaId,
                        booking.vistaTransNumber)
            } else {
                Timber.w("Booking has no id (transaction %d)", booking.vistaTransNumber)
            }
            return
        }

        val existingDetail = detailDao.queryForId(booking.vistaBookingId!!)
        if (existingDetail == null) {
            // A new row takes createdOn from the booking's creation time and leaves modifiedOn
            // unset.
            val bookingDetail = BookingDetail()
            bookingDetail.id = booking.vistaBookingId
            bookingDetail.vistaTransactionId = booking.vistaTransNumber
            bookingDetail.loyaltyMemberId = booking.loyaltyMemberId
            bookingDetail.bookingSource = booking.bookingSource
            bookingDetail.jsonData = JsonUtils.toJson(booking)
            bookingDetail.createdOn = booking.creationTime
            bookingDetail.updated = booking.updated
            detailDao.create(bookingDetail)
        } else {
            // For rows first created on the device, the stored booking is decoded and passed to
            // tryCopyMissingInfo together with the incoming booking before the JSON is
            // overwritten. The update keeps the row's source, transaction id and createdOn.
            if (existingDetail.bookingSource == BookingSource.LocalDevice.value) {
                val currentBooking = convertBooking(existingDetail)
                // convertBooking returns null only for a null row, which cannot happen here. A
                // JsonSyntaxException from decoding is not one of the exceptions store catches.
                bookingManipulationService.tryCopyMissingInfo(currentBooking!!, booking)
            }
            existingDetail.jsonData = JsonUtils.toJson(booking)
            existingDetail.loyaltyMemberId = booking.loyaltyMemberId
            existingDetail.modifiedOn = DateTime()
            existingDetail.updated = booking.updated
            detailDao.update(existingDetail)
        }
    }

    // Selects only the id column from rows where updated is true, so each fetched object has only
    // its id filled in; a SQL error gives an empty list.
    override val updatedBookingIds: List<String>
        get() {
            try {
                val dao: Dao<BookingDetail, String> = dbHelper.getDao(BookingDetail::class.java)
                return dao.queryBuilder().selectColumns("id")
                        .where()
                        .eq("updated", true)
                        .query()
                        .map { it.id }
            } catch (ex: SQLException) {
                Timber.e(ex)
            }
            return ArrayList()
        }

    // A null id returns null without touching the database.
    override fun loadBookingDetailsForId(id: String?): Booking? {
        if (id == null) {
            return null
        }
        try {
            val dao: Dao<BookingDetail, String> = dbHelper.getDao(BookingDetail::class.java)
            return convertBooking(dao.queryForId(id))
        } catch (ex: SQLException) {
            Timber.e(ex)
        }

        return null
    }

    override fun loadBookings(): List<Booking> {
        Timber.d("Load stored bookings")
        // Rows whose JSON fails to parse are logged and skipped, so the list can be shorter than
        // the number of rows.
        var bookings: MutableList<Booking> = ArrayList()
        try {
            val dao: Dao<BookingDetail, String> = dbHelper.getDao(BookingDetail::class.java)
            val details = dao.queryForAll()
            Timber.d("Loaded %d bookings. Parse them", details.size)
            for (detail in details) {
                try {
                    val booking = convertBooking(detail)
                    if (booking != null) {
                        bookings.add(booking)
                    }
                } catch (jex: JsonSyntaxException) {
                    Timber.e(jex)
                }
            }

            Timber.d("Loaded %d bookings", details.size)
        } catch (ex: SQLException) {
            Timber.e(ex)
        }

        return bookings
    }

    // After the whole batch is written, loadBookings reads the full table, so subscribers get
    // every stored booking, not just this batch. If an exception happens partway through, the
    // bookings already written stay saved and nothing is sent.
    override fun store(bookings: List<Booking>) {
        Timber.d("Store %d bookings", bookings.size)
        try {
            val dao: Dao<BookingDetail, String> = dbHelper.getDao(BookingDetail::class.java)
            for (booking in bookings) {
                storeBooking(booking, dao)
            }
            bookingsUpdates.onNext(loadBookings())
        } catch (ex: SQLException) {
            Timber.e(ex)
        } catch (i: IllegalArgumentException) {
            Timber.e(i)
        }

    }
}
