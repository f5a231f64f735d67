package unnamed

/**
 * Browser preferences.
 *
 * @param preferredBrowsers Package names of the preferred browsers
 */
class BrowserPreferences
        (
        val flags: Int = 0,
        val preferredBrowsers: List<String> = listOf(
                "com.android.chrome",
                "com.google.android.apps.chrome",
                "com.android.chrome.beta"
        )
)
