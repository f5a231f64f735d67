/*
 * Feeds Firebase data messages straight into VistaFirebaseMessagingService and drives the app's
 * activities around them with Robolectric controllers. launch and open build activities from the
 * intents the app itself started, read through the application shadow's nextStartedActivity. Each
 * therefore depends on the activity just before it having started something. notifications reads
 * back what the app posted from the shadow NotificationManager. The tests call these in order:
 * launch, stop the home, deliver, then open.
 */
package nz.co.garlerex.android.movie.abc.messages

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import nz.co.garlerex.android.movie.abc.Screens
import nz.co.garlerex.android.movie.abc.feature.pushnotification.VistaFirebaseMessagingService
import nz.co.garlerex.android.movie.abc.feature.splash.SplashActivity
import nz.co.garlerex.android.movie.abc.ui.activities.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.CinemaServer

/**
 * What Firebase does with a push for the app: it creates the app's messaging service, as Android
 * starts a service, and hands it the message. (Firebase's own intent handling, which ends by
 * acknowledging the message to Play services, can't run here; onMessageReceived is where it hands
 * the message over.)
 */
object Pushes {

    /**
     * Each call builds and creates a new service instance, so pushes delivered with the default
     * argument share no service state.
     */
    fun service(): VistaFirebaseMessagingService =
            Robolectric.buildService(VistaFirebaseMessagingService::class.java).create().get()

    /** Delivers a data message; pushes come apart in time, as the app's notification ids assume. */
    fun deliver(data: Map<String, String>, service: VistaFirebaseMessagingService = service()) {
        // The condition is never true, so this always waits the full 50 before delivering, which
        // keeps consecutive pushes apart in time.
        Screens.waitUntil(50) { false }
        // The sender string only satisfies RemoteMessage.Builder; the service is given the data
        // map.
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(data).build())
    }

    /** The notifications shown, by their text. */
    fun notifications(): Map<String, Notification> {
        // Notifications are keyed by content text. Of two notifications with the same text only
        // the later is kept, and one without text is keyed by the string "null".
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return shadowOf(manager).allNotifications.associateBy { shadowOf(it).contentText.toString() }
    }

    /** The app from the launcher: the splash, then the home page it starts, the splash closed. */
    fun launch(server: CinemaServer): ActivityController<MainActivity> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        Screens.settle(server)
        // The intent the splash started builds MainActivity, so the home opens exactly as the
        // splash asked.
        val home = Robolectric.buildActivity(MainActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        // The splash is closed only after its started intent has been taken for the home.
        splash.pause().stop().destroy()
        Screens.settle(server)
        return home
    }

    /** The user opens the notification with [text]: the splash it starts hands it to the running app, which comes forward. */
    fun open(server: CinemaServer, home: ActivityController<MainActivity>, text: String): SplashActivity {
        // Only create is run on the splash built from the notification's content intent; the
        // caller later checks whether it finished itself.
        val opened = Robolectric.buildActivity(SplashActivity::class.java, shadowOf(notifications().getValue(text).contentIntent).savedIntent).create()
        opened.destroy()
        // The intent the splash started reaches the existing home as a new intent, and the home is
        // then restarted and resumed. This relies on home having been stopped beforehand, as the
        // tests do.
        home.newIntent(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).restart().start().resume()
        Screens.settle(server)
        return opened.get()
    }
}
