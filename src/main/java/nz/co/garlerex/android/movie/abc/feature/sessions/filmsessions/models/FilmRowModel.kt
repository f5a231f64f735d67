/*
 * Describes a film's list row with its image, optional rating and runtime, and grouped sessions.
 */
package nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models

import nz.co.garlerex.android.movie.abc.feature.sessions.models.SessionGroup
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrl

class FilmRowModel(
    val filmId: String,
    val imageUrl: CdnUrl,
    val filmTitle: String,
    val rating: String?,
    val runtime: Int?,
    val advancedSalesMessage: String,
    val sessionGroup: SessionGroup
) : Comparable<FilmRowModel> {

    /**
     * Rows sort by case-sensitive title alone, so same-titled films compare as zero.
     */
    override fun compareTo(other: FilmRowModel) = this.filmTitle.compareTo(other.filmTitle)
}
