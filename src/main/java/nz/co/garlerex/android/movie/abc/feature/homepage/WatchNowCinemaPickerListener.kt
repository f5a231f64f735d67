/*
 * The single callback hands back the whole picker item, not only an id.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

/**
 * Told which cinema of the picker list was tapped.
 */
interface WatchNowCinemaPickerListener {
    fun onCinemaClicked(item: WatchNowCinemaPickerCinemaItem)
}
