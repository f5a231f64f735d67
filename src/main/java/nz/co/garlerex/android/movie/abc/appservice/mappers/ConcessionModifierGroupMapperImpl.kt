/*
 * Maps a modifier group entity, replacing a missing id or description with "". The free, maximum
 * and minimum quantities go through orZero. Each modifier is handed to the injected modifier
 * mapper.
 */
package nz.co.garlerex.android.movie.abc.appservice.mappers

import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionModifierGroup
import nz.co.garlerex.android.movie.abc.utils.orZero
import nz.co.garlerex.android.movie.mobileApi.models.ConcessionModifierGroupEntity

internal class ConcessionModifierGroupMapperImpl @Inject constructor(private val concessionModifierMapper: ConcessionModifierMapper) :
    ConcessionModifierGroupMapper {
    override fun map(item: ConcessionModifierGroupEntity): ConcessionModifierGroup = ConcessionModifierGroup(
        modifierGroupId = item.id ?: "",
        modifierGroupDescription = item.description ?: "",
        freeQuantity = item.freeQuantity.orZero(),
        maximumQuantity = item.maximumQuantity.orZero(),
        minimumQuantity = item.minimumQuantity.orZero(),
        modifiers = (item.modifiers ?: emptyList()).mapNotNull(concessionModifierMapper::map)
    )
}
