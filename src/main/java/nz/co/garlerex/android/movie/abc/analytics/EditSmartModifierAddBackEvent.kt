/*
 * Smart modifier event named Smart Modifier Item Add Back, reusing the shared flow and item
 * properties.
 */
package nz.co.garlerex.android.movie.abc.analytics

class EditSmartModifierAddBackEvent(flow: String, itemId: String) : EditSmartModifierEvent(flow, itemId) {
    override val name: String get() = "Smart Modifier Item Add Back"
}
