/*
 * Callback contract with one method per toggle of a smart modifier row, each receiving that row's
 * SmartModifierViewData.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.smartmodifiers

/**
 * Told which toggle of a smart modifier row was tapped.
 */
interface SmartModifierClickListener {
    fun onExtraClick(item: SmartModifierViewData)
    fun onOnSideClick(item: SmartModifierViewData)
    fun onRemoveClick(item: SmartModifierViewData)
    fun onAddBackClick(item: SmartModifierViewData)
}
