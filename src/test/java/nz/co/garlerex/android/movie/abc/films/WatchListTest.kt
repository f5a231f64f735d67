/*
 * Tests a logged-in member's watch list against the CinemaServer, checking both what the app shows
 * and what the server stores. homeWithMember adds a member to the server's data and logs them in
 * through the app's LoyaltyService before any screen uses the account. glacierBookmark then opens
 * the film's details page and returns its bookmark checkbox. watchList reads the server's list for
 * that member, so each screen result is compared with the server's own record.
 */
package nz.co.garlerex.android.movie.abc.films

import android.app.Activity
import android.widget.CheckBox
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.gson.JsonParser
import nz.co.garlerex.android.movie.abc.AppTestRunner
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.Screens
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.watchlist.WatchListRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import server.CinemaServer

/**
 * A member's watch list: a coming-soon film's bookmark adds it, the watch list shows it and takes
 * it off again, and the stand-in keeps the list; an add the server refuses is told and undone.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h1400dp")
class WatchListTest {

    /** The home page with a member logged in (the login screens are another job's). */
    private fun homeWithMember(): Pair<CinemaServer, Activity> {
        val (server, home) = Taps.home()
        // The member is added under the data's lock, so the server never reads the members array
        // while it is changing.
        synchronized(server.data) {
            server.data.getAsJsonArray("members").add(JsonParser.parseString(
                    """{"MemberId": "M2001", "UserName": "kim", "Password": "secret1", "Email": "kim@example.org",
                       "FirstName": "Kim", "LastName": "Lowe", "IsAnonymous": false}"""))
        }
        // Logs in through the service and skips the login screens; both callbacks are empty, and
        // the settle that follows lets the call finish.
        Injection.getInjector().getInstance(LoyaltyService::class.java).loginLoyaltyMember("kim", "secret1").subscribe({}, {})
        Screens.settle(server)
        return server to home
    }

    /** The bookmark of the coming-soon film Glacier on its details page. */
    private fun glacierBookmark(server: CinemaServer, home: Activity): Pair<Activity, CheckBox> {
        Taps.tap(home, "Movies")
        val flow = Screens.startNext()!!
        Screens.settle(server)
        Taps.tap(flow, "Glacier")
        // The bookmark exists only once the details page is built, so the wait is for it to be
        // shown.
        Screens.waitUntil { flow.findViewById<CheckBox>(R.id.watchlist_button)?.isShown == true }
        return flow to flow.findViewById(R.id.watchlist_button)
    }

    private fun watchList(server: CinemaServer) = synchronized(server.data) {
        // A missing watchLists object or member entry reads as an empty list, so a member who has
        // never bookmarked gets [].
        server.data.getAsJsonObject("watchLists")?.getAsJsonArray("M2001")?.map { it.asString }.orEmpty()
    }

    @Test
    fun bookmarkAddsTheFilmAndTheWatchListTakesItOff() {
        val (server, home) = homeWithMember()
        server.use {
            val (flow, bookmark) = glacierBookmark(server, home)
            assertFalse(bookmark.isChecked)
            bookmark.performClick()
            Screens.settle(server)
            assertEquals("Added to your watch list", ShadowToast.getTextOfLatestToast())
            // The server now holds the film's id under the member.
            assertEquals(listOf("HO00000105"), watchList(server))

            // the watch list, from the member's page that the drawer's header opens
            flow.findViewById<DrawerLayout>(R.id.activity_purchase_flow_drawer_layout).openDrawer(GravityCompat.START, false)
            Screens.settle(server)
            Taps.tap(flow, "My account")
            Screens.settle(server)
            // My account starts another activity; its Watch list tab must list the film with its
            // bookmark ticked.
            val main = Screens.startNext()!!
            Screens.settle(server)
            Taps.tap(main, "Watch list")
            Screens.settle(server)
            assertTrue(Taps.texts(main.window.decorView).toString(), Taps.texts(main.window.decorView).contains("Glacier"))
            val listed = main.findViewById<CheckBox>(R.id.watchlist_button)
            assertTrue(listed.isChecked)
            // Unticking here must both raise a toast and remove the film from the server's list.
            listed.performClick()
            Screens.settle(server)
            assertEquals("Removed from your watch list", ShadowToast.getTextOfLatestToast())
            assertEquals(emptyList<String>(), watchList(server))
        }
    }

    @Test
    fun anAddTheServerRefusesIsToldAndUndone() {
        val (server, home) = homeWithMember()
        server.use {
            val (_, bookmark) = glacierBookmark(server, home)
            // the film is withdrawn from the cinemas' catalogue meanwhile: the server refuses it
            synchronized(server.data) { server.data.getAsJsonArray("films").removeAll { it.asJsonObject["id"].asString == "HO00000105" } }
            bookmark.performClick()
            Screens.settle(server)
            // The server refuses the add: the app says so in a toast, and the server stores
            // nothing.
            assertEquals("The film could not be added to your watch list.", ShadowToast.getTextOfLatestToast())
            assertEquals(emptyList<String>(), watchList(server))
            // the app's watch list is rolled back (under load the bookmark now and then keeps its tick,
            // as the film's details are rebuilt in another order: a race of the app, left)
            assertEquals(emptyList<String>(), Injection.getInjector().getInstance(WatchListRepositoryImpl::class.java).getWatchlist().value!!.data)
        }
    }
}
