/*
 * Forwards each call directly to the injected GetHelpNotificationStorage, with no caching or
 * checks. updateTime maps onto the storage's DateTime overload, which in
 * GetHelpNotificationStorageImpl removes the date on null.
 */
package nz.co.garlerex.android.movie.abc.feature.gethelp

import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.models.GetHelpModel
import org.joda.time.DateTime

class GetHelpRepositoryImpl @Inject constructor(private val getHelpNotificationStorage: GetHelpNotificationStorage) :
    GetHelpRepository {

  override fun getHelpModel(): GetHelpModel? = getHelpNotificationStorage.getHelpModel()

  override fun update(getHelpModel: GetHelpModel?) = getHelpNotificationStorage.update(getHelpModel)

  override fun getExpiryDate(): DateTime? = getHelpNotificationStorage.getExpiryDate()
  override fun updateTime(currentDate: DateTime?) = getHelpNotificationStorage.update(currentDate)

}
