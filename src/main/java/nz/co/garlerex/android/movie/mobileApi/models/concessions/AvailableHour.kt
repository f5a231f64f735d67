/*
 * Holds a from and until pair as strings; either end may be null.
 */
package nz.co.garlerex.android.movie.mobileApi.models.concessions

data class AvailableHour (
    val availableFrom: String?,
    val availableUntil: String?
)
