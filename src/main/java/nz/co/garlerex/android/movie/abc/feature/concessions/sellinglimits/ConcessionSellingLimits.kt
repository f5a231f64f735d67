/*
 * Works out how many units of a concession can still be sold on a business day, combining a limit
 * for that day with a limit that applies on every day.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits

import kotlin.math.min

import nz.co.garlerex.android.movie.abc.feature.sessions.models.BusinessDateComponent

data class ConcessionSellingLimits(
    val dailySellingLimits: List<ConcessionDailySellingLimit>,
    val indefiniteQuantityAvailable: Int?
) {

    private fun limitByDay(day: BusinessDateComponent): Int? =
        dailySellingLimits.firstOrNull { it.day == day }?.quantityAvailable

    /**
     * When both limits exist, the smaller one wins: a day limit of 5 and an indefinite limit of 3
     * give 3. Returns null when neither limit is set.
     */
    fun availableSellingLimitQuantity(day: BusinessDateComponent): Int? {

        val limitOnDay = limitByDay(day)

        return when {
            limitOnDay != null && indefiniteQuantityAvailable != null -> min(limitOnDay, indefiniteQuantityAvailable)
            limitOnDay != null -> limitOnDay
            else -> indefiniteQuantityAvailable
        }
    }
}
