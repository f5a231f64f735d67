/*
 * Stands in for the seat picker web page in a Robolectric WebView, which runs no JavaScript. It
 * reads the bridge script the app evaluated last and answers through the bridge's native interface
 * by reflection. configureSeatMap fills the seat table, the free set and the limit;
 * setSelectedSeats replaces the selection; validateSelection always passes. Both tap and
 * setSelectedSeats report the whole selection back with seatSelected. pump sees only the newest
 * script, so it has to run after each call the app makes, before the next call replaces it.
 */
package nz.co.garlerex.android.movie.abc.purchase

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import nz.co.garlerex.android.movie.abc.Screens
import org.robolectric.Shadows.shadowOf

/**
 * What the seat picker page (assets/seat-picker) does, for a host that runs no JavaScript: it
 * reads the seat map the app configures over the bridge, lets available seats be tapped (taken ones
 * can't be) and answers the app's calls as the page does.
 */
class SeatPickerPage(private val webView: BridgeWebView) {

    /**
     * The object the app registered under "JsBridgeNative"; its methods are looked up by name in
     * invoke.
     */
    private val native: Any = shadowOf(webView).getJavascriptInterface("JsBridgeNative")
    /**
     * The last script handled, so that pumping again does not answer the same call twice.
     */
    private var answered: String? = null
    /**
     * Full JSON of every seat in layout order, so that seatSelected can send whole seat objects.
     */
    private val seats = linkedMapOf<String, JsonObject>()
    private val available = mutableSetOf<String>()
    private val selected = mutableListOf<String>()
    /**
     * 0 means no limit, which is how tap reads it.
     */
    private var max = 0

    fun isAvailable(id: String) = id in available

    /** Finishes loading the page, which then draws the map the app configured. */
    fun load(): SeatPickerPage {
        val url = shadowOf(webView).lastLoadedUrl
        shadowOf(webView).webViewClient.apply {
            // Calls the client's page callbacks by hand, in the order a real page load would fire
            // them.
            onPageStarted(webView, url, null)
            onPageFinished(webView, url)
        }
        pump()
        return this
    }

    /** Taps a seat: an available one is selected or freed and the app told; a taken one does nothing. */
    fun tap(id: String): Boolean {
        if (id !in available) return false
        // For example, with max 3 and three seats picked, a fourth tap returns false, while
        // tapping a picked seat still frees it.
        if (id in selected) selected.remove(id) else if (max == 0 || selected.size < max) selected.add(id) else return false
        reportSelection()
        return true
    }

    /** Answers the calls the app made since the last time; run while the looper runs. */
    fun pump() {
        val script = shadowOf(webView).lastEvaluatedJavascript ?: return
        // Nothing happens for no script, a script already answered, or a script that is not a
        // bridge call.
        if (script == answered || !script.startsWith("WebViewJavascriptBridge._fromNative(")) return
        answered = script
        // The arguments are wrapped in brackets so they parse as a JSON array; the destructuring
        // below needs three string arguments.
        val args = JsonParser.parseString("[" + script.removePrefix("WebViewJavascriptBridge._fromNative(").removeSuffix(");") + "]").asJsonArray
        val (name, data, callbackId) = args.map { it.asString }
        when (name) {
            "configureSeatMap" -> {
                configure(JsonParser.parseString(data).asJsonObject.getAsJsonObject("config"))
                call("widgetLoaded", "{\"success\":true}")
                respond(callbackId, "")
            }
            "setSelectedSeats" -> {
                selected.clear()
                val ids = JsonParser.parseString(data).asJsonArray.map { it.asString }
                // All or nothing: if any id is not available, the selection stays empty and the
                // reply reports false.
                val success = ids.all { it in available }.also { ok -> if (ok) selected.addAll(ids) }
                respond(callbackId, "{\"success\":$success}")
                reportSelection()
            }
            "validateSelection" -> respond(callbackId, "{\"status\":true,\"violations\":[]}")
        }
    }

    private fun configure(props: JsonObject) {
        val data = props.getAsJsonObject("data")
        val unavailable = data.getAsJsonArray("seatAvailabilities").map { it.asJsonObject }
                .filter { it["status"].asString != "Available" }.map { it["id"].asString }.toSet()
        val reserved = data.getAsJsonArray("reservedSeatIds")?.map { it.asString }.orEmpty()
        max = data.getAsJsonObject("seatSelectionLimits")?.get("max")?.asInt ?: 0
        seats.clear(); available.clear(); selected.clear()
        data.getAsJsonObject("seatLayout").getAsJsonArray("areas").forEach { area ->
            area.asJsonObject.getAsJsonArray("rows").forEach { row ->
                row.asJsonObject.getAsJsonArray("seats").forEach {
                    val seat = it.asJsonObject
                    val id = seat["id"].asString
                    seats[id] = seat
                    // A seat is pickable only when it is neither unavailable nor reserved.
                    if (id !in unavailable && id !in reserved) available.add(id)
                }
            }
        }
        // Preselected ids are kept only if they are pickable.
        props.getAsJsonArray("selectedSeatIds")?.map { it.asString }?.filter { it in available }?.let { selected.addAll(it) }
    }

    private fun reportSelection() {
        // getValue cannot miss, because selected only ever holds ids that configure put into
        // seats.
        call("seatSelected", JsonObject().apply { add("seats", JsonArray().apply { selected.forEach { add(seats.getValue(it)) } }) }.toString())
    }

    private fun call(handler: String, data: String) = invoke("callNative", handler, data, "")

    private fun respond(callbackId: String, data: String) {
        // An empty callback id means the app expects no reply.
        if (callbackId.isNotEmpty()) invoke("respond", callbackId, data)
    }

    private fun invoke(method: String, vararg args: String) {
        // Uses the first declared method with that name; isAccessible lets a non-public method be
        // called.
        native.javaClass.declaredMethods.first { it.name == method }.apply { isAccessible = true }.invoke(native, *args)
        // Gives the app 200 ms on the looper to handle the call.
        Screens.waitUntil(200) { false }
    }

    companion object {
        /** The seat picker page of the activity's seat map, once it is on show. */
        fun of(activity: Activity): SeatPickerPage? = find(activity.window.decorView)?.let(::SeatPickerPage)

        /**
         * Depth-first search that returns the first BridgeWebView in the tree.
         */
        private fun find(view: View): BridgeWebView? = when (view) {
            is BridgeWebView -> view
            is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it)) }.firstOrNull()
            else -> null
        }
    }
}
