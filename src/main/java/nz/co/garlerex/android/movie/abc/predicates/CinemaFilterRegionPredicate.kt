/*
 * Guava Predicate that keeps only the cinemas of the site group selected in FilterData, read each
 * time apply runs.
 */
package nz.co.garlerex.android.movie.abc.predicates

import com.google.common.base.Predicate
import nz.co.garlerex.android.movie.abc.dataprovider.data.FilterData
import nz.co.garlerex.android.movie.abc.models.Cinema

/**
 * Matches the cinemas of the site group selected in the filter; all when none is selected.
 */
class CinemaFilterRegionPredicate(private val filterData: FilterData) : Predicate<Cinema> {
    override fun apply(cinema: Cinema?): Boolean {
        // With no site group selected, every non-null cinema passes. A null cinema never passes
        // either way.
        val siteGroup = filterData.selectedSiteGroup ?: return cinema != null
        return cinema != null && siteGroup.cinemaIds.contains(cinema.id)
    }
}
