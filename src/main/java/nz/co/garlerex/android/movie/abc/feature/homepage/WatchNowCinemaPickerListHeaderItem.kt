/*
 * Row model carrying the text shown by a header row.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

data class WatchNowCinemaPickerListHeaderItem(
    val header: String
) : WatchNowCinemaPickerListItem()
