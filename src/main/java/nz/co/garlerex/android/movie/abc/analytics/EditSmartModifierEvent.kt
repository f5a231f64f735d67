/*
 * Base for smart modifier events, giving each subclass the flow and item id properties.
 */
package nz.co.garlerex.android.movie.abc.analytics

abstract class EditSmartModifierEvent(val flow: String, val itemId: String) : VistaAnalyticsEvent {
    override val properties: Map<String, Any> get() = mapOf("Flow" to flow, "Item Id" to itemId)
}
