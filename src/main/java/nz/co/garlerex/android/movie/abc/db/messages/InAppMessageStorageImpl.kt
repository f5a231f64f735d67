/*
 * Persists in-app messages in an ORMLite table keyed by message id, with each row holding the
 * message as JSON plus its version, expiry and a dismissed flag. store inserts or updates by id,
 * and load returns the undismissed, unexpired messages rebuilt from that JSON. markDismissed sets
 * the flag, and clear deletes rows. Every method catches SQLException and only logs it, so callers
 * see an empty or partial outcome instead of an error.
 */
package nz.co.garlerex.android.movie.abc.db.messages

import com.google.inject.Inject
import com.j256.ormlite.dao.Dao
import java.sql.SQLException
import nz.co.garlerex.android.movie.abc.db.VistaDbHelper
import nz.co.garlerex.android.movie.abc.models.InAppMessage
import nz.co.garlerex.android.movie.abc.models.persistent.InAppMessageDao
import unnamed.JsonDeserializer
import unnamed.JsonUtils
import timber.log.Timber

class InAppMessageStorageImpl @Inject constructor(dbHelper: VistaDbHelper) : InAppMessageStorage {
    private val dao: Dao<InAppMessageDao, String> = dbHelper.getDao(InAppMessageDao::class.java)

    override fun clear(undismissedOnly: Boolean) {
        try {
            val deleteBuilder = dao.deleteBuilder()
            if (undismissedOnly) {
                // With the flag set, dismissed rows survive the delete. Because store never resets
                // dismissed on an existing id, those messages stay hidden if they are stored
                // again.
                deleteBuilder.where().eq("dismissed", false)
            }
            dao.delete(deleteBuilder.prepare())
        } catch (e: SQLException) {
            Timber.e("Exception during clearing In-app messages", e)
        }
    }

    override fun load(): List<InAppMessage> {
        val result = ArrayList<InAppMessage>()
        try {
            // A null effectiveTo never expires, while one equal to or before now is dropped
            // because isAfterNow is false. If an exception occurs partway through, the messages
            // already added are still returned.
            dao.queryForAll()
                .filterNot { d -> d.dismissed }
                .filterNot { d -> d.effectiveTo != null && !d.effectiveTo!!.isAfterNow }
                .forEach { d -> result.add(JsonDeserializer.fromJson(InAppMessage::class.java, d.jsonData)) }
        } catch (e: SQLException) {
            Timber.e("Exception during loading In-app messages", e)
        }

        return result
    }

    override fun markDismissed(message: InAppMessage) {
        try {
            val dao = this.dao.queryForId(message.id)
            if (dao != null) {
                dao.dismissed = true
                this.dao.update(dao)
            }
        } catch (e: SQLException) {
            Timber.e("Exception during marking $message dismissed", e)
        }
    }

    override fun store(messages: List<InAppMessage>) {
        try {
            for (message in messages) {
                val dao = this.dao.queryForId(message.id)
                // Existing rows keep their dismissed flag; only the version, expiry and JSON are
                // refreshed.
                if (dao != null) {
                    dao.version = message.version
                    dao.effectiveTo = message.effectiveTo
                    dao.jsonData = JsonUtils.toJson(message)
                    this.dao.update(dao)
                } else {
                    val newDao = InAppMessageDao()
                    newDao.id = message.id
                    newDao.version = message.version
                    newDao.effectiveTo = message.effectiveTo
                    newDao.dismissed = false
                    newDao.jsonData = JsonUtils.toJson(message)
                    this.dao.create(newDao)
                }
            }
        } catch (e: SQLException) {
            Timber.e("Exception during saving In-app messages", e)
        }

    }
}
