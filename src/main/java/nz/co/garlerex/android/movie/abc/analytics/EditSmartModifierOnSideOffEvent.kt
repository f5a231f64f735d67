/*
 * Smart modifier event named Smart Modifier Item On Side Off, reusing the shared flow and item
 * properties.
 */
package nz.co.garlerex.android.movie.abc.analytics

class EditSmartModifierOnSideOffEvent(flow: String, itemId: String) : EditSmartModifierEvent(flow, itemId) {
    override val name: String get() = "Smart Modifier Item On Side Off"
}
