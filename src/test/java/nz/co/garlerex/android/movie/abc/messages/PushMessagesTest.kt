/*
 * Drives the app end to end under Robolectric against a CinemaServer started by AppHost, checking
 * what a user sees when pushes arrive while the app sits in the background. Each test starts the
 * server with use, so it closes when the block ends. The test launches the home page through
 * Pushes.launch, stops that activity, idles the main looper and delivers data messages. It then
 * opens one notification through Pushes.open, which restarts the stopped home controller. That
 * order matters: the home is stopped before any push is delivered or opened.
 */
package nz.co.garlerex.android.movie.abc.messages

import android.os.Looper
import android.webkit.WebView
import com.google.android.material.tabs.TabLayout
import com.urbanairship.UAirship
import java.time.Duration
import nz.co.garlerex.android.movie.abc.AppHost
import nz.co.garlerex.android.movie.abc.AppTestRunner
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.Screens
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.ui.activities.DestinationWebPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The job as a user meets it: the home page with its adverts; with the app in the background, a
 * push and an Airship push arrive as notifications; opening the first brings the app back at the
 * page it names.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PushMessagesTest {

    /**
     * The first push carries a url action whose argument is OFFERS, so opening it must land on
     * DestinationWebPageActivity with that URL loaded. The second uses the Airship alert key
     * instead of body. Both must show as notifications keyed by their text.
     */
    @Test
    fun aPushOpensTheAppAtItsPage() {
        AppHost.start("NTH").use { server ->
            // Airship took off from the manifest as the app's autopilot set it up
            assertTrue(UAirship.isFlying())

            val home = Pushes.launch(server)
            // the carousel holds the two adverts of the territory's mobile profile, their images from the CDN
            val dots = home.get().findViewById<TabLayout>(R.id.advert_pager_circles)
            // Two tabs in the dots indicator means two adverts. isShown also needs every ancestor
            // to be visible.
            assertEquals(2, dots.tabCount)
            assertTrue(dots.isShown)
            // The server's request log holds the request lines it received, so a match proves the
            // advert image was actually fetched.
            assertTrue(server.requests.any { it.startsWith("GET /CDN/media/entity/get/AdvertisingProfileItem/AM-102") })

            home.pause().stop()
            // idleFor runs the main-looper tasks due within the next second, so work queued by the
            // stop has run before the pushes arrive.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Pushes.deliver(mapOf("body" to "Members' week: double points", "action" to "url",
                    "actionarg" to OFFERS, "msgid" to "41", "notificationid" to "7"))
            Pushes.deliver(mapOf("com.urbanairship.push.ALERT" to "Rocket Garden is now showing", "action" to "movieList"))
            val notifications = Pushes.notifications()
            assertEquals(setOf("Members' week: double points", "Rocket Garden is now showing"), notifications.keys)

            // the user opens the first: the splash hands it to the running app, which comes forward at its page
            assertTrue(Pushes.open(server, home, "Members' week: double points").isFinishing)
            val page = Screens.startNext() as DestinationWebPageActivity
            assertEquals(OFFERS, shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        }
    }

    /**
     * A push with only a msgid and no action opens the member's message, so a member is signed in
     * before the push is delivered.
     */
    @Test
    fun aMessagePushThatAsksForAChoiceOpensAtItsChoices() {
        AppHost.start("NTH").use { server ->
            val home = Pushes.launch(server)
            // Both handlers are empty because the result is checked on screen, not through this
            // stream. Screens.settle then lets the login's requests complete.
            Injection.getInjector().getInstance(LoyaltyService::class.java).loginLoyaltyMember("ana.ruiz", "Popcorn42").subscribe({}, {})
            Screens.settle(server)

            // the member's message 302 asks for one of a list of answers
            home.pause().stop()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Pushes.deliver(mapOf("body" to "When do you like to see a movie?", "msgid" to "302"))
            Pushes.open(server, home, "When do you like to see a movie?")
            val message = Screens.startNext()!!
            Screens.settle(server)
            val texts = Screens.texts(message.window.decorView)
            // endsWith is used because each screen text carries a prefix before ": ". If the
            // assertion fails, its message is the description from Screens.describe.
            assertTrue(Screens.describe(message).toString(), texts.any { it.endsWith(": Mornings") } && texts.any { it.endsWith(": Evenings") })
        }
    }

    companion object {
        const val OFFERS = "https://www.example.com/offers"
    }
}
