/*
 * Lists the sets of pages the filter screen can be built from, one constant for each set.
 */
package nz.co.garlerex.android.movie.abc.models

/**
 * Which pages the filter screen shows.
 */
enum class FilterPageType {
    All,
    ExperienceAndMovies,
    ExperienceOnly,
    RegionAndExperience,
    RegionOnly
}
