/*
 * Converts an API concession tab entity into the app's ConcessionTab. It copies the id and name,
 * and turns the item entities into an array through the injected item mapper's mapList, so a null
 * item list becomes an empty array.
 */
package nz.co.garlerex.android.movie.abc.appservice.mappers

import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionTab
import nz.co.garlerex.android.movie.mobileApi.models.ConcessionTabEntity

internal class ConcessionTabMapperImpl @Inject constructor(
        private val concessionItemMapper: ConcessionItemMapper
) : ConcessionTabMapper {
    override fun map(item: ConcessionTabEntity): ConcessionTab {
        val concessionTab = ConcessionTab()
        concessionTab.Id = item.id
        concessionTab.Name = item.name
        concessionTab.ConcessionItems = concessionItemMapper.mapList(item.concessionItems).toTypedArray()
        return concessionTab
    }
}
