/*
 * Points the test app at a local cinema server: start creates the server, registers a lifecycle
 * callback that writes the device id and preferences just before the application's onCreate,
 * triggers creation through Robolectric, then unregisters the callback and returns the server for
 * the caller to close.
 */
package nz.co.garlerex.android.movie.abc

import android.provider.Settings
import androidx.preference.PreferenceManager
import androidx.test.runner.lifecycle.ApplicationLifecycleCallback
import androidx.test.runner.lifecycle.ApplicationLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.ApplicationStage
import org.robolectric.RuntimeEnvironment
import server.CinemaServer

/**
 * Starts the cinema server stand-in and then the app, whose preferences point at the stand-in
 * before VistaApplication is created, as the app leaves them after a first launch whose host was
 * changed in the settings. The test class runs with AppTestRunner and @LazyApplication(ON), so
 * that the application is created here.
 */
object AppHost {

    /**
     * With a territory, the preferences also hold it as the user's choice of an earlier launch;
     * without, a first launch asks for it where the data has several.
     */
    fun start(territory: String? = null): CinemaServer {
        // Created first, as its url goes into the preferences.
        val server = CinemaServer()
        // The monitor holds its callbacks weakly: this one is held here until the app is created
        val pointAtServer = ApplicationLifecycleCallback { app, stage ->
            if (stage == ApplicationStage.PRE_ON_CREATE) {
                // the device's id, which Robolectric leaves empty
                Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
                // commit writes synchronously so onCreate reads these values; all three URLs share
                // the server's base url, and a null territory removes the key.
                PreferenceManager.getDefaultSharedPreferences(app).edit()
                        .putString("vista_hostUrl", server.url)
                        .putString("vista_odataUrl", server.url + "/WebClient/OData.svc")
                        .putString("vista_cdnUrl", server.url + "/CDN")
                        // SettingsStorageImpl's version hash: the defaults of a first launch are in
                        .putInt("local_latestVersionHash", 1501478848)
                        .putString("territory_selection_key", territory)
                        .commit()
            }
        }
        val monitor = ApplicationLifecycleMonitorRegistry.getInstance()
        monitor.addLifecycleCallback(pointAtServer)
        // Under lazy loading this call creates the application, firing PRE_ON_CREATE and so the
        // callback.
        RuntimeEnvironment.getApplication()
        // Unregistered so that it rewrites no application created later.
        monitor.removeLifecycleCallback(pointAtServer)
        return server
    }
}
