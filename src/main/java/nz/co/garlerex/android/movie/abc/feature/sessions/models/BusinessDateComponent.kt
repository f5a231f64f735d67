/*
 * Stores a date as plain year, month and day integers and orders dates chronologically: year
 * decides first, then month, then day.
 */
package nz.co.garlerex.android.movie.abc.feature.sessions.models

data class BusinessDateComponent(val year: Int, val month: Int, val day: Int) : Comparable<BusinessDateComponent> {

    override fun compareTo(other: BusinessDateComponent): Int {
        // The method returns as soon as a field differs, so later fields only break ties.
        when {
            this.year == other.year -> Unit
            else -> return this.year.compareTo(other.year)
        }

        when {
            this.month == other.month -> Unit
            else -> return this.month.compareTo(other.month)
        }

        return when (this.day) {
            other.day -> 0
            else -> this.day.compareTo(other.day)
        }
    }
}
