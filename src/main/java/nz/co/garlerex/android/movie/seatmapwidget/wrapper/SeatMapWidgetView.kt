/*
 * Hosts a seat picker page in a bridge-enabled WebView and exchanges JSON with it through named
 * handlers. loadSeatMap must run first. It replaces any earlier web view and loads the page, then
 * registers the seatSelected and widgetLoaded callbacks that forward to the stored handler, and
 * finally sends the configuration. setSelectedIds and validateSeatSelections call into the page
 * and pass the parsed replies to their listeners. Until loadSeatMap runs, webView is null, so
 * these calls, hide and show do nothing.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.google.gson.Gson
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.result.SeatMapLoadResult
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.result.SeatMapSelectSeatResult
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.result.SeatMapValidationResult
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapMobileData
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapSeat

class SeatMapWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), SeatMapWidget {

    /**
     * Null until loadSeatMap creates it, and each use is a safe call that is skipped while it is
     * null.
     */
    private var webView: BridgeWebView? = null
    /**
     * Read only when the page calls back, so setting it after registerNativeHandlers still lets it
     * receive every event.
     */
    private var widgetHandler: SeatMapWidgetViewHandler? = null

    private fun extractSelectedSeats(string: String?): List<SeatMapSeat>? {
        if (string == null) return null

        // Gson returns null for an empty string, hence the safe call on result.
        val result = Gson().fromJson(string, SeatMapSelectSeatResult::class.java)

        return result?.seats
    }

    private fun extractValidationResult(string: String?): SeatMapValidationResult? {
        if (string == null) return null

        return Gson().fromJson(string, SeatMapValidationResult::class.java)
    }

    private fun invokeConfigureSeatMapOnBridge(json: String?) {
        if (json == null) return

        // The reply to configureSeatMap is ignored.
        val callback = CallBackFunction { }
        webView?.callHandler("configureSeatMap", json, callback)
    }

    private fun invokeSetSelectedSeatIdsOnBridge(senderJson: String, listener: OnSeatSelectedResult) {
        // The reply is parsed into SetSelectedSeatResult and handed to the listener unchanged.
        val callback = CallBackFunction { s ->
            listener.onResult(Gson().fromJson(s, SetSelectedSeatResult::class.java))
        }
        webView?.callHandler("setSelectedSeats", senderJson, callback)
    }

    private fun invokeValidateSeatSelectionOnBridge(handler: SeatMapWidgetViewValidationHandler) {
        // Sends an empty payload, and the page answers with a status and any violations.
        webView?.callHandler("validateSelection", "") { s ->
             val result = extractValidationResult(s)

            handler.onWidgetValidated(
                result?.status ?: false,
                result?.violations)
        }
    }

    private fun registerNativeHandlers() {
        val jsFuncSeatSelected = "seatSelected"
        webView?.registerHandler(jsFuncSeatSelected) { data, function ->
            function.onCallBack("$jsFuncSeatSelected exe, response data from native")

            val result = extractSelectedSeats(data)

            widgetHandler?.onWidgetSeatSelected(result, SeatMapWidgetViewStatus.SelectionChanged)
        }

        webView?.registerHandler("widgetLoaded") { data, _ ->
            val loadResult = Gson().fromJson(data, SeatMapLoadResult::class.java)

            widgetHandler?.onWidgetStartResult(
                if (loadResult.success) SeatMapWidgetViewStatus.LoadingComplete else SeatMapWidgetViewStatus.LoadingFailed
            )
        }
    }

    //region SeatMapWidget

    override fun hide() {
        webView?.visibility = View.GONE
    }

    override fun show() {
        webView?.visibility = View.VISIBLE
    }

    override fun loadSeatMap(
        seatMapMobileData: SeatMapMobileData,
        handler: SeatMapWidgetViewHandler
    ) {
        // Removes the previous web view, so repeated loads leave a single bridge view and a single
        // set of handlers.
        webView?.let {
            removeView(it)
        }

        webView = BridgeWebView(context)

        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )

        webView?.layoutParams = lp

        addView(webView)

        // Remote debugging is switched on only in debuggable builds, and the setting applies to
        // every WebView in the process.
        if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        // If the first child is not a BridgeWebView, webView becomes null and every later setup
        // call here does nothing.
        webView = getChildAt(0) as? BridgeWebView
        webView?.setBackgroundColor(Color.TRANSPARENT)
        webView?.webChromeClient = WebChromeClient()

        webView?.loadUrl(context.getString(R.string.seat_picker_html_path))
        webView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Loads the page without using the cache, so each load fetches it again.
        webView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        webView?.settings?.domStorageEnabled = true

        registerNativeHandlers()

        widgetHandler = handler

        // The configuration is sent straight after loadUrl, without waiting for the widgetLoaded
        // callback.
        val json = Gson().toJson(seatMapMobileData)

        invokeConfigureSeatMapOnBridge(json)
    }

    /**
     * The ids are serialised as a JSON array, so two seats A1 and A2 become ["A1","A2"].
     */
    override fun setSelectedIds(selectedSeatIds: List<String>, listener: OnSeatSelectedResult) {
        val json = Gson().toJson(selectedSeatIds)

        invokeSetSelectedSeatIdsOnBridge(json, listener)
    }

    override fun validateSeatSelections(handler: SeatMapWidgetViewValidationHandler) {
        invokeValidateSeatSelectionOnBridge(handler)
    }

    //endregion
}
