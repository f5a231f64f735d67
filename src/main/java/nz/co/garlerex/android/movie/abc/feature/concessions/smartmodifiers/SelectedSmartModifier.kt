/*
 * Per-item modifier choice: item id, extra, on-side and remove flags, and whether extra is
 * allowed.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.smartmodifiers

data class SelectedSmartModifier(
    val itemId: String,
    var extra: Boolean = false,
    var onSide: Boolean = false,
    var remove: Boolean = false,
    var extraEnabled: Boolean = true
)
