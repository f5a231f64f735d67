/*
 * Checks the now-showing list on a picked day by reading views directly: Taps starts the server
 * and brings the app to the home page, and Screens settles the pending work after each step. The
 * list fragment is found among the child fragments of the flow's fragments. Only shown film-title
 * views count, so titles in hidden tabs are ignored.
 */
package nz.co.garlerex.android.movie.abc.films

import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import nz.co.garlerex.android.movie.abc.AppTestRunner
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.Screens
import nz.co.garlerex.android.movie.abc.ui.fragments.components.films.NowShowingFilmsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * What the films now showing rest on: a film is listed on a day when it has a session that day
 * (the app asks the server for that one day), narrowed by the search text; a day without sessions
 * shows the app's message.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h1400dp")
class FilmListRulesTest {

    @Test
    fun searchNarrowsTheDaysFilmsAndADayWithoutSessionsSaysSo() {
        val (server, home) = Taps.home()
        server.use {
            Taps.tap(home, "Movies")
            val flow = Screens.startNext() as FragmentActivity
            Screens.settle(server)
            // The now-showing fragment is nested one level down, so each top fragment's
            // childFragmentManager is searched.
            val nowShowing = flow.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                    .first { it is NowShowingFilmsFragment }.requireView()
            // A local function, so each call reads the views again after the list redraws.
            fun titles() = Taps.views(nowShowing).filter { it.isShown && it.id == R.id.film_title }.map { (it as android.widget.TextView).text.trim().toString() }

            Taps.tap(flow, "Watch today")
            // Day 1 is tomorrow, counted by Taps.pickDay from today's date.
            Taps.pickDay(flow, 1)
            Screens.settle(server)
            // the settings' order: the films' display sequence
            assertEquals(listOf("The Long Tide", "Rocket Garden", "Night Shift", "Paper Moons"), titles())

            val search = Taps.views(flow.findViewById(R.id.search_view)).first { it is EditText } as EditText
            search.setText("tide")
            // The match ignores case: "tide" finds The Long Tide.
            assertTrue(Screens.waitUntil { titles() == listOf("The Long Tide") })
            search.setText("")
            // Clearing the search brings back all four films.
            assertTrue(Screens.waitUntil { titles().size == 4 })

            // the stand-in has sessions on the next five days only
            flow.findViewById<android.view.View>(R.id.tv_date_picker).performClick()
            // Six days ahead is past the days that have sessions, so no title is listed and the
            // empty-list message shows.
            Taps.pickDay(flow, 6)
            Screens.settle(server)
            assertEquals(emptyList<String>(), titles())
            assertTrue(Taps.texts(nowShowing).contains("There are no films to show."))
        }
    }
}
