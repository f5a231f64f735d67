package nz.co.garlerex.android.movie.abc.appservice.mappers

import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionModifier
import nz.co.garlerex.android.movie.mobileApi.models.ConcessionModifierEntity

/**
 * Converts one modifier entity into the concessions model; null when the entity lacks an id or a
 * description.
 */
internal interface ConcessionModifierMapper : Mapper<ConcessionModifierEntity, ConcessionModifier?>
