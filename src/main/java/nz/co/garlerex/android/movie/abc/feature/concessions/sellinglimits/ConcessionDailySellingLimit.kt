package nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits

import nz.co.garlerex.android.movie.abc.feature.sessions.models.BusinessDateComponent

/**
 * The quantity of a specific concession item available on a certain day
 * */
data class ConcessionDailySellingLimit(
    val day: BusinessDateComponent?,
    val quantityAvailable: Int
)
