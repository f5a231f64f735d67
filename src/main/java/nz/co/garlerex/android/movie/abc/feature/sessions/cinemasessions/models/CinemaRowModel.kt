/*
 * Pairs a cinema with its grouped sessions for one list row.
 */
package nz.co.garlerex.android.movie.abc.feature.sessions.cinemasessions.models

import nz.co.garlerex.android.movie.abc.feature.sessions.models.SessionGroup

class CinemaRowModel(
        val cinemaId: String,
        val cinemaName: String,
        val sessionGroup: SessionGroup
) : Comparable<CinemaRowModel> {

    /**
     * Sorts by case-sensitive name alone; equal names compare as zero.
     */
    override fun compareTo(other: CinemaRowModel) = this.cinemaName.compareTo(other.cinemaName)
}
