/*
 * Converts the API selling limits into ConcessionSellingLimits. Each daily limit's date string is
 * parsed by DateTimeParser into a business date component, and a missing quantity passes through
 * orZero. The indefinite limit is passed through as a nullable quantity.
 */
package nz.co.garlerex.android.movie.abc.appservice.mappers

import nz.co.garlerex.android.movie.abc.appservice.DateTimeParser
import nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits.ConcessionDailySellingLimit
import nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits.ConcessionSellingLimits
import nz.co.garlerex.android.movie.abc.utils.orZero
import nz.co.garlerex.android.movie.mobileApi.models.concessions.ConcessionDailySellingLimitEntity
import nz.co.garlerex.android.movie.mobileApi.models.concessions.ConcessionSellingLimitsEntity

internal class ConcessionSellingLimitsMapperImpl : ConcessionSellingLimitsMapper {
    /**
     * A null list gives an empty result rather than failing.
     */
    private fun parseDailySellingLimits(items: List<ConcessionDailySellingLimitEntity>?): List<ConcessionDailySellingLimit> =
        items.orEmpty().map { item ->
            val date = DateTimeParser.toIsoLocalDate(item.date)?.let { DateTimeParser.toBusinessDateComponent(it) }
            val available = item.quantityAvailable.orZero()

            ConcessionDailySellingLimit(date, available)
        }

    override fun map(api: ConcessionSellingLimitsEntity): ConcessionSellingLimits {
        return ConcessionSellingLimits(
            parseDailySellingLimits(api.dailyLimits),
            api.indefiniteLimit?.quantityAvailable
        )
    }
}
