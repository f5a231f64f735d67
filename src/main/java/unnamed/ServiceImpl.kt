/*
 * On save, turns each SortedItem into a SessionAttribute row. On read, maps rows back through
 * AttributeListMapper. All storage goes through SessionAttributeDao.
 */
package unnamed

import com.google.inject.Inject
import io.reactivex.Single
import nz.co.garlerex.android.movie.libStorageRoom.attributes.AttributeListMapper

/**
 * Keeps the session attributes in the sessionAttributes table.
 */
class ServiceImpl @Inject constructor(private val sessionAttributeDao: SessionAttributeDao) : ServiceContract {

    /**
     * Replaces the stored attributes with these.
     */
    override fun saveAttributes(attributes: List<SortedItem>) {
        // The delete runs first so only the new list remains; saving an empty list leaves the
        // table empty.
        sessionAttributeDao.deleteAll()
        sessionAttributeDao.insertAll(ArrayList(attributes.map {
            // roomId is passed as null, and isAll, isCommon, priority, types and isExcluded have
            // no column here, so they are not stored.
            SessionAttribute(null, it.vistaId, it.description, it.shortName, it.displayPriority, it.message, it.salesChannels, it.isPromoted)
        }))
    }

    /**
     * The DAO read runs only on subscription, and a new mapper is created for each call.
     */
    override fun getAttributes(): Single<List<SortedItem>> =
        sessionAttributeDao.getAll().map(AttributeListMapper(this)::invoke)

    override fun getAttributesByShortNames(shortNames: List<String>): Single<List<SortedItem>> =
        sessionAttributeDao.findByShortNames(shortNames).map(AttributeListMapper(this)::invoke)
}
