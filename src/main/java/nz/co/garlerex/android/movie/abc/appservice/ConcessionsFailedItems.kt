/*
 * Groups failed concession items into sold-out and time-restricted sets.
 */
package nz.co.garlerex.android.movie.abc.appservice

data class ConcessionsFailedItems(
        val soldOutItems: Set<String>,
        val timeRestrictedItems: Set<String>
)
