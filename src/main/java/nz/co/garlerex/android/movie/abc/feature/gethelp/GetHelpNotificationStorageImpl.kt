/*
 * Keeps both values in one map in the companion object, so all instances share the same data for
 * the life of the process. A null update removes that key, and clear empties the map.
 */
package nz.co.garlerex.android.movie.abc.feature.gethelp

import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.models.GetHelpModel
import org.joda.time.DateTime

class GetHelpNotificationStorageImpl
@Inject
constructor() : GetHelpNotificationStorage {

  companion object {
    const val HELP_MODEL = 0

    /**
     * Values are typed Any, and the getters cast them back, so a value of the wrong type under a
     * key would throw ClassCastException.
     */
    val storageMap: HashMap<Int, Any> = HashMap()

    const val EXPIRY_DATE = 1
  }


  override fun getHelpModel(): GetHelpModel? = storageMap[HELP_MODEL] as GetHelpModel?

  override fun update(getHelpModel: GetHelpModel?) {
    if (getHelpModel == null) {
      storageMap.remove(HELP_MODEL)
    } else {
      storageMap[HELP_MODEL] = getHelpModel
    }
  }

  override fun clear() = storageMap.clear()

  override fun getExpiryDate(): DateTime? = storageMap[EXPIRY_DATE] as DateTime?

  override fun update(currentDate: DateTime?) {
    if (currentDate == null) {
      storageMap.remove(EXPIRY_DATE)
    } else {
      storageMap[EXPIRY_DATE] = currentDate
    }
  }

}
