/*
 * Declares the contract for turning a modifier group entity into a ConcessionModifierGroup.
 */
package nz.co.garlerex.android.movie.abc.appservice.mappers

import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionModifierGroup
import nz.co.garlerex.android.movie.mobileApi.models.ConcessionModifierGroupEntity

internal interface ConcessionModifierGroupMapper : Mapper<ConcessionModifierGroupEntity, ConcessionModifierGroup>
