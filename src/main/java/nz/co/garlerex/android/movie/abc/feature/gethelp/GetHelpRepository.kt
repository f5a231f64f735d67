/*
 * Repository contract mirroring the storage for the help model and the expiry date, with no clear
 * operation.
 */
package nz.co.garlerex.android.movie.abc.feature.gethelp

import nz.co.garlerex.android.movie.abc.models.GetHelpModel
import org.joda.time.DateTime

interface GetHelpRepository {
  fun getHelpModel(): GetHelpModel?
  fun update(getHelpModel: GetHelpModel?)
  fun getExpiryDate(): DateTime?
  fun updateTime(currentDate: DateTime?)

}
