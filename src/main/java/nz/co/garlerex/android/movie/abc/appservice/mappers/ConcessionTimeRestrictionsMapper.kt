package nz.co.garlerex.android.movie.abc.appservice.mappers

import nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits.SellingTimeRestriction
import nz.co.garlerex.android.movie.mobileApi.models.concessions.ConcessionTimeRestrictionEntity

/**
 * Converts the per-day selling time restrictions of a concession item or modifier.
 */
internal interface ConcessionTimeRestrictionsMapper :
    Mapper<List<ConcessionTimeRestrictionEntity>, List<SellingTimeRestriction>>
