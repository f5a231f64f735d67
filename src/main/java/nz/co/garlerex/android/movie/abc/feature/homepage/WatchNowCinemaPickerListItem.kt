/*
 * Sealed base type for the picker list's row models.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

sealed class WatchNowCinemaPickerListItem
