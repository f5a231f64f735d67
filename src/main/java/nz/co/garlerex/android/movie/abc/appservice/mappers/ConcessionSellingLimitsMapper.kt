package nz.co.garlerex.android.movie.abc.appservice.mappers

import nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits.ConcessionSellingLimits
import nz.co.garlerex.android.movie.mobileApi.models.concessions.ConcessionSellingLimitsEntity

/**
 * Converts the selling limits of a concession item or modifier into the concessions model.
 */
internal interface ConcessionSellingLimitsMapper : Mapper<ConcessionSellingLimitsEntity, ConcessionSellingLimits>
