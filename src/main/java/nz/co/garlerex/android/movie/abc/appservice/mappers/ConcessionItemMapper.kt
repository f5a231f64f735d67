/*
 * Declares the contract for turning a concession item entity into a ConcessionItem.
 */
package nz.co.garlerex.android.movie.abc.appservice.mappers

import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionItem
import nz.co.garlerex.android.movie.mobileApi.models.ConcessionItemEntity

internal interface ConcessionItemMapper : Mapper<ConcessionItemEntity, ConcessionItem>
