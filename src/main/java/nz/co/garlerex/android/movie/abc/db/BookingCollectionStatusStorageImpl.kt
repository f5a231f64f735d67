/*
 * Saves and reads BookingCollectionStatus records in an ORMLite table, finding rows by the pair of
 * bookingId and cinemaId rather than by the DAO's String id. load, remove and store all build
 * their filter with the shared where helper. load copies the first matching row into the model,
 * and remove deletes every row that matches. store updates the first matching row or inserts a new
 * one. The DAO is fetched once from the db helper when the object is built.
 */
package nz.co.garlerex.android.movie.abc.db

import com.google.inject.Inject
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.stmt.StatementBuilder
import com.j256.ormlite.stmt.Where
import java.sql.SQLException
import nz.co.garlerex.android.movie.abc.models.BookingCollectionStatus
import nz.co.garlerex.android.movie.abc.models.persistent.BookingCollectionStatusDao
import timber.log.Timber

class BookingCollectionStatusStorageImpl @Inject
constructor(dbHelper: VistaDbHelper) : BookingCollectionStatusStorage {

    private val dao: Dao<BookingCollectionStatusDao, String>

    // Returns only the first row that matches both ids, or null if no row matches.
    private fun queryStatus(bookingId: String, cinemaId: String): BookingCollectionStatusDao? {
        val builder = dao.queryBuilder()
        where(builder, bookingId, cinemaId)
        return builder.queryForFirst()
    }

    // Generic over the statement builder so the same filter works for both the query builder and
    // the delete builder; the column names must match the persisted field names.
    private fun <T, ID> where(builder: StatementBuilder<T, ID>, bookingId: String, cinemaId: String) {
        val where: Where<T, ID> = builder.where()
        where.and(where.eq("bookingId", bookingId), where.eq("cinemaId", cinemaId))
    }


    // A SQLException from the query is not caught here and reaches the caller, unlike in store.
    override fun load(bookingId: String, cinemaId: String): BookingCollectionStatus? {
        val status = queryStatus(bookingId, cinemaId)
        return if (status != null) {
            BookingCollectionStatus(status.bookingId, status.cinemaId, status.dismissed, status.pickUpNumber)
        } else null
    }

    // Deletes every row that matches both ids; if none match, nothing is deleted. A SQLException
    // reaches the caller.
    override fun remove(bookingId: String, cinemaId: String) {
        val builder = dao.deleteBuilder()
        where(builder, bookingId, cinemaId)
        builder.delete()
    }

    override fun store(status: BookingCollectionStatus) {
        try {
            // Looks up the existing row by the id pair first, so storing the same booking and
            // cinema again updates that row instead of adding a second one.
            val daoStatus = queryStatus(status.bookingId, status.cinemaId)
            if (daoStatus != null) {
                daoStatus.cinemaId = status.cinemaId
                daoStatus.dismissed = status.dismissed
                daoStatus.pickUpNumber = status.pickUpNumber
                dao.update(daoStatus)
            } else {
                dao.create(BookingCollectionStatusDao().apply {
                    bookingId = status.bookingId
                    cinemaId = status.cinemaId
                    dismissed = status.dismissed
                    pickUpNumber = status.pickUpNumber
                })
            }
        } catch (e: SQLException) {
            Timber.e("Exception during saving In-app messages", e)
        }

    }

    init {
        dao = dbHelper.getDao(BookingCollectionStatusDao::class.java)
    }
}
