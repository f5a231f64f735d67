/*
 * Storage contract for an optional help model and an optional expiry date; the two update
 * overloads differ only by parameter type.
 */
package nz.co.garlerex.android.movie.abc.feature.gethelp

import nz.co.garlerex.android.movie.abc.models.GetHelpModel
import org.joda.time.DateTime

interface GetHelpNotificationStorage {
  fun getHelpModel(): GetHelpModel?
  fun update(getHelpModel: GetHelpModel?)
  fun clear()
  fun getExpiryDate(): DateTime?
  fun update(currentDate: DateTime?)
}
