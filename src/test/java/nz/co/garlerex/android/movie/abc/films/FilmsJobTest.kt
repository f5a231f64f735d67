/*
 * Walks one long path through the film screens with Taps and Screens, checking each screen by its
 * shown texts and, at the end, the session held in the app's OrderState. Every tap that starts an
 * activity is followed by Screens.startNext, and every step that loads data by Screens.settle,
 * before any texts are read. The fragment helper finds a page by its type anywhere in the
 * activity's fragment tree, because the flow shows its pages as nested fragments.
 */
package nz.co.garlerex.android.movie.abc.films

import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import nz.co.garlerex.android.movie.abc.AppTestRunner
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.Screens
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.ticketlist.WizardTicketListFragment
import nz.co.garlerex.android.movie.abc.feature.youtube.YoutubeIFrameActivity
import nz.co.garlerex.android.movie.abc.purchaseflow.PurchaseFlowActivity
import nz.co.garlerex.android.movie.abc.ui.fragments.components.films.ComingSoonFilmsFragment
import nz.co.garlerex.android.movie.abc.ui.fragments.components.films.NowShowingFilmsFragment
import nz.co.garlerex.android.movie.abc.ui.fragments.wizard.WizardFilmFirstFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The job: from the home page a recommended film's sessions, then the films now showing and coming
 * soon, a film's details and its sessions at the territory's cinemas on the day picked, its
 * trailer page, and from a session on to the purchase flow's tickets.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h1400dp")
class FilmsJobTest {

    /**
     * Depth first, each fragment before its children; returns the first fragment of the type that
     * is currently added, or null.
     */
    private fun FragmentActivity.fragment(type: Class<out Fragment>): Fragment? {
        fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        return all(supportFragmentManager.fragments).firstOrNull { type.isInstance(it) && it.isAdded }
    }

    @Test
    fun filmsDetailsSessionsTrailerAndOnToTickets() {
        val (server, home) = Taps.home()
        server.use {
            // a recommended film of the home page opens at its sessions
            assertTrue(Screens.waitUntil { "Rocket Garden" in Taps.texts(home.window.decorView) })
            Taps.tap(home, "Rocket Garden")
            // A recommended film opens the purchase flow on its film page, so the synopsis is read
            // from WizardFilmFirstFragment.
            val recommended = Screens.startNext() as PurchaseFlowActivity
            Screens.settle(server)
            val recommendedPage = recommended.fragment(WizardFilmFirstFragment::class.java)
            assertTrue(recommendedPage != null && "Two children build a rocket out of their grandmother's greenhouse." in Taps.texts(recommendedPage.requireView()))

            // The home activity is still there under the flow, so tapping Movies on it starts
            // another PurchaseFlowActivity.
            Taps.tap(home, "Movies")
            val flow = Screens.startNext() as PurchaseFlowActivity
            Screens.settle(server)

            // tomorrow, so that no session has started yet whatever the time of the test
            Taps.tap(flow, "Watch today")
            Taps.pickDay(flow, 1)
            Screens.settle(server)
            val nowShowing = Taps.texts(flow.fragment(NowShowingFilmsFragment::class.java)!!.requireView())
            val comingSoon = Taps.texts(flow.fragment(ComingSoonFilmsFragment::class.java)!!.requireView())
            // in the settings' order, the films' display sequence
            assertEquals(listOf("The Long Tide", "Rocket Garden", "Night Shift", "Paper Moons"),
                    nowShowing.filter { it in listOf("The Long Tide", "Rocket Garden", "Night Shift", "Paper Moons", "Glacier", "Iron Orchard") })
            // A film now showing must not also be listed as coming soon.
            assertTrue(comingSoon.toString(), comingSoon.containsAll(listOf("Glacier", "Iron Orchard")) && "The Long Tide" !in comingSoon)

            Taps.tap(flow, "The Long Tide")
            // Waits for the film's cinemas and sessions to load before the page's texts are read.
            Screens.waitUntil { Taps.texts(flow.window.decorView).contains("Harbour Westgate") }
            val details = Taps.texts(flow.fragment(WizardFilmFirstFragment::class.java)!!.requireView())
            // Times from both cinemas must be listed: 1:00 and 7:30 at Harbour Central, 6:00 at
            // Harbour Westgate.
            assertTrue(details.toString(), details.containsAll(listOf("The Long Tide", "A lighthouse keeper and the storm that changes a town.",
                    "Harbour Central", "1:00", "7:30", "Harbour Westgate", "6:00")))
            // the territory's cinemas only: Lakeside Plaza is in the other one
            assertTrue(details.toString(), "Lakeside Plaza" !in details)

            // The trailer opens as a YoutubeIFrameActivity that loads HTML into its WebView;
            // lastLoadData is Robolectric's record of the last loadData call.
            flow.findViewById<android.view.View>(R.id.play_icon).performClick()
            val trailer = Screens.startNext() as YoutubeIFrameActivity
            val page = shadowOf(trailer.findViewById<WebView>(R.id.webView)).lastLoadData.data
            // The page's embed address must carry the film's trailer id.
            assertTrue(page, page.contains("youtube.com/embed/longtide01"))

            // a session leads on to its tickets, the purchase flow's next screen
            Taps.tap(flow, "7:30")
            Screens.settle(server)
            assertTrue(flow.fragment(WizardTicketListFragment::class.java) != null)
            // The order state must hold the 7:30 session that was tapped.
            assertEquals("0001-219301", Injection.getInjector().getInstance(OrderState::class.java).selectedSession.id)
        }
    }
}
