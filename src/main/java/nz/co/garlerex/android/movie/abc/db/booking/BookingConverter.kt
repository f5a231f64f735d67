/*
 * Reads the bookings kept as JSON objects through StorageService and can stamp each one as made on
 * this device. It deletes the JSON rows of type Booking directly through the ORMLite DAO. Call
 * convertSmudgeBookings before deleteSmudgeBookings, because the delete removes exactly what the
 * read returns.
 */
package nz.co.garlerex.android.movie.abc.db.booking

import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.appservice.StorageService
import nz.co.garlerex.android.movie.abc.db.VistaDbHelper
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.models.BookingSource
import nz.co.garlerex.android.movie.abc.models.persistent.JsonBlob

/**
 * Reads the bookings that older versions of the app kept as JSON objects ("smudge" storage), so
 * they can move to the bookings store.
 */
class BookingConverter @Inject constructor(
        private val storageService: StorageService,
        private val dbHelper: VistaDbHelper
) {

    /**
     * The old bookings; with fromLocalDevice they are marked as made on this device.
     */
    fun convertSmudgeBookings(fromLocalDevice: Boolean): List<Booking> {
        // A null result from the storage service becomes an empty list, so callers never get null.
        val bookings = storageService.retrieveObjects(Booking::class.java).orEmpty()
        if (fromLocalDevice) {
            // The stamp changes only the returned objects; this method writes nothing back to
            // storage.
            bookings.forEach { it.bookingSource = BookingSource.LocalDevice.value }
        }
        return bookings
    }

    fun deleteSmudgeBookings() {
        val dao = dbHelper.getDao<com.j256.ormlite.dao.Dao<JsonBlob, String>, JsonBlob>(JsonBlob::class.java)
        val deleteBuilder = dao.deleteBuilder()
        // Rows match on Booking's fully qualified class name, so JSON rows of every other object
        // type stay.
        deleteBuilder.where().eq("objectType", Booking::class.java.name)
        deleteBuilder.delete()
    }
}
