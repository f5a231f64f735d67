/*
 * Groups per-date selling limits with a dateless limit; either may be null.
 */
package nz.co.garlerex.android.movie.mobileApi.models.concessions

data class ConcessionSellingLimitsEntity(

    val dailyLimits: List<ConcessionDailySellingLimitEntity>?,

    val indefiniteLimit: IndefiniteLimitEntity?
)
