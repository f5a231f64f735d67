/*
 * List row wrapping one CinemaPickerViewData for the cinema picker adapter.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

data class WatchNowCinemaPickerCinemaItem(
    val cinema: CinemaPickerViewData
) : WatchNowCinemaPickerListItem()
