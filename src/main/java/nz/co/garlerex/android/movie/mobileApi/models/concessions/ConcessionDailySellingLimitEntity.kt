/*
 * Holds the quantity available on one date; date and quantity may be null.
 */
package nz.co.garlerex.android.movie.mobileApi.models.concessions

data class ConcessionDailySellingLimitEntity(
    val date: String?,
    val quantityAvailable: Int?
)
