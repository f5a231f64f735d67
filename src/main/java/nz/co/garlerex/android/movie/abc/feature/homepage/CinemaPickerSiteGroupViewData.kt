/*
 * Holds a named group of cinema picker entries.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

data class CinemaPickerSiteGroupViewData(
    val name: String,
    val cinemas: List<CinemaPickerViewData>
)
