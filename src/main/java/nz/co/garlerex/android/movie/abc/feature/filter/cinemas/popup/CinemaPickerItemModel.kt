package nz.co.garlerex.android.movie.abc.feature.filter.cinemas.popup

import nz.co.garlerex.android.movie.abc.models.Cinema
import nz.co.garlerex.android.movie.mobileApi.models.SiteGroupEntity

import timber.log.Timber

/**
 * One picker row: a cinema under a site group, a cinema with no group, or a favourite copy of a
 * cinema. Ordering is favourites, then grouped rows, then ungrouped rows.
 */
data class CinemaPickerItemModel(
        val siteGroup: SiteGroupEntity? = null,
        val cinema: Cinema? = null,
        val isFavourite: Boolean = false,
        val isSelected: Boolean = false) : Comparable<CinemaPickerItemModel> {

    override fun compareTo(other: CinemaPickerItemModel): Int {
        // A negative integer, zero, or a positive integer as this object is less than, equal to, or
        // greater than the specified object.
        // 1st, order by "isFavourite" = true first. If this is a favourite but other isn't, then
        // return -1 so this comes first. If both are the same, then return 0 so it can proceed to
        // next order.
        // 2nd, for non-favourites order by site group name. Non-empty names come first. If site
        // group name is alphabetically less than other, then return negative number.
        // 3rd, if the site group names are identical (most likely because site group is null),
        // order by cinema name (a missing cinema or name compares as empty string). Otherwise,
        // return result as is.
        var result = 0
        // Favourite rows skip the group comparison below and are ordered by cinema name alone.
        result = if (isFavourite == other.isFavourite) 0 else if (isFavourite) -1 else 1
        result = if (result == 0 && !isFavourite) {
            val name = siteGroup?.name.orEmpty()
            val compareToName = other.siteGroup?.name.orEmpty()

            if (name.compareTo(compareToName)
                    .also { result = it } != 0) {
                // An empty group name sorts after any non-empty one, so cinemas with no group fall
                // below all grouped rows instead of leading the list.
                if (name.isEmpty()) 1 else if (compareToName.isEmpty()) -1 else result
            } else {
                result
            }
        } else {
            result
        }
        result = if (result == 0) {
            // A missing cinema or name compares as an empty string, so such rows sort before named
            // cinemas within their bucket.
            val name = cinema?.let { it.name } ?: ""
            val compareToName = other.cinema?.let { it.name } ?: ""
            name.compareTo(compareToName)
        } else {
            result
        }
        // Runs on every comparison, so a sort of n rows logs roughly n log n lines.
        Timber.d("Comparing $this with $other and result is $result")
        return result
    }
}
