package nz.co.garlerex.android.movie.abc.models

/**
 * model for the exposed cinema grouping & favourite information
 * @property siteGroups a list of all cinemas associated to a site group
 * @property cinemasWithoutSiteGroup a list of all cinemas with no site group
 * @property favouriteCinemas a list of all cinemas that have been favourited at this current point in time
 */
data class CinemaGroupingModel(
    val siteGroups: List<SiteGroup>,
    val cinemasWithoutSiteGroup: List<Cinema>,
    val favouriteCinemas: List<Cinema>
)
