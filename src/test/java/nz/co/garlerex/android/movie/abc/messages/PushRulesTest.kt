/*
 * Checks, without opening any activity, the notifications that VistaFirebaseMessagingService
 * builds from data messages and where each would take the app. Each push goes in through
 * Pushes.deliver. The posted notifications are read back from the NotificationManager, keyed by
 * their text, and each one's content intent is parsed with mapPushMessageInfo to see which
 * PushMessageInfo case it selects. The last part reuses one service instance to show that the
 * token PushService keeps depends on what that instance has already handled.
 */
package nz.co.garlerex.android.movie.abc.messages

import android.content.Intent
import nz.co.garlerex.android.movie.abc.AppHost
import nz.co.garlerex.android.movie.abc.AppTestRunner
import nz.co.garlerex.android.movie.abc.Screens
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.pushnotification.PushMessageInfo
import nz.co.garlerex.android.movie.abc.feature.pushnotification.PushService
import nz.co.garlerex.android.movie.abc.feature.pushnotification.mapPushMessageInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * How pushes become notifications and where each opens the app; which pushes show nothing; where
 * the push token goes.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PushRulesTest {

    /**
     * Eight pushes go in but only six notifications come out: the help push without a body and the
     * empty map show nothing.
     */
    @Test
    fun eachPushShowsOneNotificationThatNamesItsPage() {
        AppHost.start("NTH").use { server ->
            Screens.settle(server)
            Pushes.deliver(mapOf("body" to "Rocket Garden opens today", "action" to "Movie", "actionarg" to "RGARD", "msgid" to "11"))
            Pushes.deliver(mapOf("body" to "Your booking changed", "action" to "booking", "actionarg" to "B-77", "msgid" to "12"))
            Pushes.deliver(mapOf("body" to "A message for you", "msgid" to "13"))
            // No action and no msgid, so this push must fall back to a plain launch intent.
            Pushes.deliver(mapOf("body" to "Hello from the cinema"))
            // help on its way: the staff member's name goes before the app's own words
            Pushes.deliver(mapOf("body" to "accepted", "action" to "HelpConfirmation", "actionarg" to "Alice"))
            // nothing shows for a help push without text, nor for a push without data
            Pushes.deliver(mapOf("action" to "HelpConfirmation", "actionarg" to "Bob"))
            Pushes.deliver(emptyMap())
            // an Airship push shows its alert
            Pushes.deliver(mapOf("com.urbanairship.push.ALERT" to "New films this week", "action" to "movieList"))

            // savedIntent is the Intent wrapped in each notification's PendingIntent, which is
            // what mapPushMessageInfo reads.
            val opens = Pushes.notifications().mapValues { shadowOf(it.value.contentIntent).savedIntent }
            assertEquals(setOf("Rocket Garden opens today", "Your booking changed", "A message for you", "Hello from the cinema",
                    "Alice, Your request for help has been received. A member of staff will be with you shortly.",
                    "New films this week"), opens.keys)
            // The action picks the case and actionarg fills its id: action Movie gives MovieDetail
            // with filmId RGARD, and action booking gives BookingDetail with bookingId B-77.
            assertEquals("RGARD", (opens.getValue("Rocket Garden opens today").mapPushMessageInfo() as PushMessageInfo.MovieDetail).filmId)
            assertEquals("B-77", (opens.getValue("Your booking changed").mapPushMessageInfo() as PushMessageInfo.BookingDetail).bookingId)
            // With no action, msgid 13 becomes a LoyaltyMessageDetail whose tracking source type
            // is Push.
            val message = opens.getValue("A message for you").mapPushMessageInfo() as PushMessageInfo.LoyaltyMessageDetail
            assertEquals("13", message.loyaltyMessageId)
            assertEquals("Push", message.trackingSource.type)
            // The Airship push's movieList action maps to the MovieList case, which carries no id,
            // so only its class is compared.
            assertEquals(PushMessageInfo.MovieList::class.java, opens.getValue("New films this week").mapPushMessageInfo()!!.javaClass)
            // without a page or a message the notification just starts the app
            assertEquals(Intent.ACTION_MAIN, opens.getValue("Hello from the cinema").action)
            assertNull(opens.getValue("Hello from the cinema").mapPushMessageInfo())

            // a new token is kept for the app's registration, unless this service has handed an Airship push on
            val pushService = Injection.getInjector().getInstance(PushService::class.java)
            // This fresh service is kept in a variable because the token rule depends on what this
            // same instance has handled.
            val service = Pushes.service()
            service.onNewToken("token-1")
            assertEquals("token-1", pushService.registrationId)
            // Passing service sends this Airship push through the same instance. Its next
            // onNewToken therefore leaves registrationId at token-1 instead of storing token-2.
            Pushes.deliver(mapOf("com.urbanairship.push.ALERT" to "Airship again"), service)
            service.onNewToken("token-2")
            assertEquals("token-1", pushService.registrationId)
        }
    }
}
