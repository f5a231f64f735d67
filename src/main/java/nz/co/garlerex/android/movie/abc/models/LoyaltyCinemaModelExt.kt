/*
 * Two list filters for cinemas.
 */
package nz.co.garlerex.android.movie.abc.models

import unnamed.LoyaltyCinemaModel

/**
 * Keeps only the loyalty models whose ID equals some given cinema's loyaltyCode.
 */
fun List<LoyaltyCinemaModel>.filterByExcludedIds(cinemas: List<Cinema>) : List<LoyaltyCinemaModel> {
    val loyaltyCodes = cinemas.map { it.loyaltyCode }
    return this.filter { loyaltyCodes.contains(it.ID) }
}

/**
 * Drops cinemas whose id appears in excludeIds.
 */
fun List<Cinema>.filterByExcludedIds(excludeIds: Array<String>): List<Cinema> {
    return this.filter { excludeIds.contains(it.id).not() }
}
