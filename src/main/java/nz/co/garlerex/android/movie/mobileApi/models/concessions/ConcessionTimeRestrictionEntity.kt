/*
 * Ties a day of week and availability string to its hour windows, all nullable.
 */
package nz.co.garlerex.android.movie.mobileApi.models.concessions

data class ConcessionTimeRestrictionEntity(
        val dayOfWeek : String?,
        val availability : String?,
        val availableHours : List<AvailableHour>?
)
