/*
 * Home page list entry that shows a header text alongside a cinema name.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

data class HomePageCinemaPickerHeaderItem(
    val header: String,
    val cinemaName: String
) : HomePageListItem()
