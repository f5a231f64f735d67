/*
 * A tip option: a whole percentage and whether it is the default.
 */
package nz.co.garlerex.android.movie.abc.feature.tip

data class TipValue(
    val value: Int,
    val isDefault: Boolean = false
)
