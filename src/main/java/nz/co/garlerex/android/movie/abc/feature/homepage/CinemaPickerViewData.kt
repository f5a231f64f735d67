/*
 * Holds one cinema picker entry; isSelected is mutable and defaults to false.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

data class CinemaPickerViewData(
    val id: String,
    val name: String,
    var isSelected: Boolean = false
)
