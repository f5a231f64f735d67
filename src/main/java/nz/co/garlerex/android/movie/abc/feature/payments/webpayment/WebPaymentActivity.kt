/*
 * Runs a third-party payment page for a caller that started this activity for a result, then
 * reports how the journey ended through a result code that Result turns back into a return Uri or
 * an Error. onCreate reads the URL and takes one of three routes: bind a Custom Tabs service that
 * opens the URL once connected, load the URL in an in-app WebView, or finish at once. The callback
 * Uri arrives either as a new intent in onNewIntent or as a finished WebView page, and both routes
 * go through finishWithIntent. The flags hasOpened and isNewIntentReceived are shared by the
 * WebView client, onResume and the saved state. Coming back to this activity after the page
 * opened, with no callback intent received, counts as an interruption.
 */
package nz.co.garlerex.android.movie.abc.feature.payments.webpayment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.utils.CustomTabsHelper
import nz.co.garlerex.android.movie.abc.utils.Foreground
import nz.co.garlerex.android.movie.abc.utils.setOrientationForTranslucentWindow
import timber.log.Timber
import unnamed.ViewIntentHelper

/**
 * Opens a third party payment provider in a Chrome Custom Tabs session, or in a WebView if
 * Custom Tabs are not supported. When the provider redirects to a
 * `vistacinema://webpayment/callback` Uri, this activity finishes with [RESULT_CODE_DONE] and the
 * returned Uri set as the result data.
 */
class WebPaymentActivity : AppCompatActivity() {
    /**
     * Maps a result code and its data back to an outcome. For RESULT_CODE_DONE the error is null;
     * for every other accepted code the return Uri is null.
     */
    class Result(resultCode: Int, intent: Intent?) {
        enum class Error {
            BrowserNotReady, UrlNotSupported, Interrupted
        }

        val error: Error?
        val returnUrl: Uri?

        init {
            @Suppress("SwitchIntDef")
            when (resultCode) {
                RESULT_CODE_DONE -> {
                    error = null
                    // Can still be null, because finishWithIntent finishes with RESULT_CODE_DONE
                    // and no data when the package is rejected or the Uri is not the callback.
                    returnUrl = intent?.data
                }
                RESULT_CODE_BROWSER_NOT_READY -> {
                    error = Error.BrowserNotReady
                    returnUrl = null
                }
                // RESULT_CANCELED is what the caller gets when the activity finishes without
                // calling setResult, as onCreate does when the URL extra is missing.
                RESULT_CODE_INTERRUPTED, Activity.RESULT_CANCELED -> {
                    error = Error.Interrupted
                    returnUrl = null
                }
                RESULT_CODE_URL_CANT_OPEN -> {
                    error = Error.UrlNotSupported
                    returnUrl = null
                }
                else -> throw IllegalArgumentException(String.format("Result code %d not supported", resultCode))
            }
        }
    }

    /**
     * Lazy, so it is first resolved in onCreate after injectMembers has run.
     */
    private val uiFlowSettings: UiFlowSettings by lazy { Injection.getInjector().getInstance(UiFlowSettings::class.java) }

    private val foreground: Foreground = Injection.getInjector().getInstance(Foreground::class.java)
    /**
     * Cached after the first lookup. If no suitable package is found it stays null and binding is
     * skipped.
     */
    private var packageNameToBind: String? = null

    /**
     * Set when the service connects and cleared on disconnect or unbind. getSession builds
     * customTabsSession from it.
     */
    private var client: CustomTabsClient? = null
    private var connection: CustomTabsServiceConnection? = null
    private var customTabsSession: CustomTabsSession? = null
    private var isChromeCustomTabsSupported: Boolean = false
    /**
     * Set once a new intent arrives, so that onResume does not treat the return to this activity
     * as an interruption. It survives recreation through the saved state.
     */
    private var isNewIntentReceived: Boolean = false

    /**
     * Set when the Custom Tab is launched or the first WebView page finishes. It gates onResume
     * and stops a reconnecting service from opening the URL a second time.
     */
    internal var hasOpened: Boolean = false

    /**
     * Opening the URL is deferred to the connected callback. The method returns early when a
     * client is already connected or no package can be found.
     */
    private fun bindCustomTabsService(url: String?) {
        if (client != null) return

        if (packageNameToBind == null) {
            packageNameToBind = CustomTabsHelper.getPackageNameToUse(this)
            if (packageNameToBind == null) return
        }

        connection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(componentName: ComponentName, client: CustomTabsClient) {
                client.warmup(0L)
                this@WebPaymentActivity.client = client
                // Because of the hasOpened check, a reconnect after the tab was launched, or a
                // connection made after recreation with hasOpened restored, does not launch the
                // URL again.
                if (!hasOpened) openUrl(url)
            }

            override fun onServiceDisconnected(name: ComponentName) {
                Timber.d("custom tabs service disconnected")
                this@WebPaymentActivity.client = null
            }
        }
        // When binding fails the connection is cleared, so unbindCustomTabsService will not call
        // unbindService for it.
        if (!CustomTabsClient.bindCustomTabsService(this, packageNameToBind!!, connection!!)) {
            connection = null
        }
    }

    /**
     * Instead of launching the URL in a ChromeCustomTabs session, instead we launch it in a
     * WebView session
     */
    private fun fallbackToWebView(url: String?) {
        setContentView(R.layout.activity_webview_with_progress)
        initActionBar(url)
        initWebView(url)
    }

    private fun finishWithIntent(intent: Intent) {
        // Restricting to finishing with an internal value
        val returnUri = intent.`package`
        // Only intents with no package, or whose package starts with the app's own package, may
        // carry a return Uri; anything else still finishes with RESULT_CODE_DONE but with no data.
        if (returnUri == null || returnUri.startsWith("nz.co.garlerex.android.movie.abc")) {
            val uri = intent.data
            if (null != uri && uri.isValidUri) {
                val redirectIntent = Intent()
                redirectIntent.data = uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ViewIntentHelper.removeReadUriFlag(redirectIntent)
                    ViewIntentHelper.removeWriteUriFlag(redirectIntent)
                }
                setResult(RESULT_CODE_DONE, redirectIntent)
                finish()
                return
            }
        }

        setResult(RESULT_CODE_DONE)
        finish()
    }

    /**
     * Used by the Custom Tabs path, by WebView load errors, by the home button and by onResume.
     */
    internal fun finishWithResult(result: Int) {
        setResult(result)
        finish()
    }

    /**
     * With no client it drops any cached session and returns null, which makes openUrl report
     * RESULT_CODE_BROWSER_NOT_READY. Otherwise it creates one session without a callback and
     * reuses it.
     */
    private fun getSession(): CustomTabsSession? {
        val client = client ?: run {
            customTabsSession = null
            return null
        }
        if (customTabsSession == null) {
            // If the session is null create on the fly
            customTabsSession = client.newSession(null)
        }
        return customTabsSession
    }

    /**
     * Only the WebView path calls this, and it passes the URL string as the title.
     */
    private fun initActionBar(title: CharSequence?) {
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setBackgroundDrawable(ContextCompat.getDrawable(this@WebPaymentActivity, R.color.accent))
            setTitle(title)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(url: String?) {
        // A null or empty URL ends the activity with RESULT_CODE_URL_CANT_OPEN before any view is
        // touched.
        if (url.isNullOrEmpty()) {
            finishWithResult(RESULT_CODE_URL_CANT_OPEN)
            return
        }

        val webView = findViewById<WebView>(R.id.web_view)
        val progress = findViewById<ProgressBar>(android.R.id.progress)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // The first page that finishes loading is the provider's own page; a later
                // finished page that holds the callback Uri is treated as the end of the journey
                // and handed to finishWithIntent.
                if (!hasOpened) {
                    hasOpened = true
                    progress.visibility = View.GONE
                    super.onPageFinished(view, url)
                } else if (Uri.parse(url).isValidUri) {
                    finishWithIntent(Intent().apply { data = Uri.parse(url) })
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                progress.visibility = View.VISIBLE
            }

            // Failures of sub-resources, or failures after the first page has loaded, are ignored.
            // Only a main-frame failure before the first load ends the activity.
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                if (!hasOpened && request.isForMainFrame) {
                    finishWithResult(RESULT_CODE_URL_CANT_OPEN)
                }
            }
        }
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true
        webView.loadUrl(url)
    }

    /**
     * True when the callback text appears anywhere in the Uri's string form, not only as its
     * scheme and host.
     */
    private val Uri.isValidUri: Boolean get() = "vistacinema://webpayment/callback" in toString()

    /**
     * The order matters. First a session is needed, then mayLaunchUrl must accept the URL.
     * hasOpened is set before the launch, so the onResume that follows the return from the tab can
     * tell that the page was opened.
     */
    private fun openUrl(url: String?) {
        val session = getSession() ?: run {
            finishWithResult(RESULT_CODE_BROWSER_NOT_READY)
            return
        }

        // If mayLaunchUrl returns false, the tab is never launched and the activity ends with
        // RESULT_CODE_URL_CANT_OPEN.
        if (!session.mayLaunchUrl(Uri.parse(url), null, null)) {
            finishWithResult(RESULT_CODE_URL_CANT_OPEN)
            return
        }
        val intent = CustomTabsIntent.Builder(session)
            .setToolbarColor(ContextCompat.getColor(this, R.color.accent))
            .build()

        hasOpened = true

        foreground.goingToExternalApp(true)

        intent.launchUrl(this, Uri.parse(url))
    }

    /**
     * Does nothing unless binding succeeded and left a connection in place.
     */
    private fun unbindCustomTabsService() {
        connection?.let {
            unbindService(it)
            client = null
            customTabsSession = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injection.getInjector().injectMembers(this)

        setOrientationForTranslucentWindow(uiFlowSettings.rotationEnabled)

        // The flags are restored before routing, so a recreated activity neither reopens the URL
        // nor misses an interruption.
        savedInstanceState?.apply {
            hasOpened = getBoolean(STATE_HAS_OPENED)
            isNewIntentReceived = getBoolean(STATE_NEW_INTENT_RECEIVED)
        }

        // Finishing without setResult gives the caller RESULT_CANCELED, which Result maps to
        // Interrupted.
        if (!intent.hasExtra(KEY_URL)) {
            finish()
            return
        }

        val url = intent.getStringExtra(KEY_URL)
        // Defaults to true when the extra is absent.
        val fallBackToWebView = intent.getBooleanExtra(KEY_FALLBACK_TO_WEBVIEW, true)

        isChromeCustomTabsSupported = isChromeCustomTabsSupported(this)

        if (isChromeCustomTabsSupported) {
            bindCustomTabsService(url)
        } else if (fallBackToWebView) {
            fallbackToWebView(url)
        } else {
            finishWithResult(RESULT_CODE_BROWSER_NOT_READY)
        }
    }

    override fun onDestroy() {
        // Only the Custom Tabs path binds a service, so the WebView path has nothing to unbind.
        if (isChromeCustomTabsSupported) unbindCustomTabsService()

        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        isNewIntentReceived = true
        // Android delivers onNewIntent before onResume, so the flag is already set when onResume
        // checks it.
        finishWithIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up button counts as an interruption. The let block returns true to mark the item as
        // handled.
        return if (item.itemId == android.R.id.home) finishWithResult(RESULT_CODE_INTERRUPTED).let { true }
        else super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // On the first start hasOpened is false, so nothing happens. Later, for example when the
        // user comes back from the tab without a callback, the activity finishes with
        // RESULT_CODE_INTERRUPTED. In the WebView path, any resume after the first page has loaded
        // also ends it.
        if (hasOpened && !isNewIntentReceived) finishWithResult(RESULT_CODE_INTERRUPTED)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            putBoolean(STATE_HAS_OPENED, hasOpened)
            putBoolean(STATE_NEW_INTENT_RECEIVED, isNewIntentReceived)
        }
    }

    companion object {
        private const val KEY_FALLBACK_TO_WEBVIEW = "fall-back-to-webview"
        private const val KEY_URL = "URL"
        /**
         * RESULT_FIRST_USER is 1, so DONE is 1 and the other codes are 2, 3 and 4. Only
         * INTERRUPTED is visible outside this class.
         */
        private const val RESULT_CODE_DONE = 1
        private const val RESULT_CODE_BROWSER_NOT_READY = Activity.RESULT_FIRST_USER + 1
        private const val RESULT_CODE_URL_CANT_OPEN = Activity.RESULT_FIRST_USER + 2
        const val RESULT_CODE_INTERRUPTED = Activity.RESULT_FIRST_USER + 3
        private const val STATE_HAS_OPENED = "state-has-opened"
        private const val STATE_NEW_INTENT_RECEIVED = "state-new-intent-received"
        fun createResult(resultCode: Int, intent: Intent?): Result = Result(resultCode, intent)

        /**
         * Checks whether Chrome is installed on the user's device and supports Custom Tabs.
         * @param context
         * @return true if Chrome is available to handle Custom Tabs
         */
        fun isChromeCustomTabsSupported(context: Context): Boolean {
            // Only the Chrome package is queried here, while binding uses the package chosen by
            // CustomTabsHelper.
            val serviceIntent = Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
            serviceIntent.setPackage("com.android.chrome")
            // Check if chrome installed and supports custom tabs
            val resolveInfoList = context.packageManager.queryIntentServices(serviceIntent, 0)

            // A null or empty list of matching services means Custom Tabs are treated as
            // unsupported.
            return !resolveInfoList.isNullOrEmpty()
        }

        /**
         * Builds an intent to launch this activity. Read the activity result with [createResult].
         *
         * @param context the context to launch this activity from
         * @param url the url to load
         * @param fallBackToWebView whether to load the url in a WebView when Custom Tabs are not supported
         * @return a launch intent - use with [Activity.startActivityForResult] + request code
         */
        fun newLaunchIntent(context: Context, url: String, fallBackToWebView: Boolean): Intent =
            Intent(context, WebPaymentActivity::class.java)
                .putExtra(KEY_URL, url)
                .putExtra(KEY_FALLBACK_TO_WEBVIEW, fallBackToWebView)
    }
}
