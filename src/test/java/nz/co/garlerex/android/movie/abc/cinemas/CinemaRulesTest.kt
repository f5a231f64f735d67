/*
 * Drives the app as a user would, through a CinemaGoer talking to a CinemaServer started by
 * AppHost, and checks the texts the screens show. Each test opens its own server and user with
 * use, so both are closed when the test ends, even on failure. Started with null, the app opens at
 * the territory chooser; started with "NTH", launch returns the home page. next() returns the
 * activity that the previous tap started, so each next() must follow the tap that opens that
 * screen.
 */
package nz.co.garlerex.android.movie.abc.cinemas

import android.widget.CheckBox
import nz.co.garlerex.android.movie.abc.AppHost
import nz.co.garlerex.android.movie.abc.AppTestRunner
import nz.co.garlerex.android.movie.abc.CinemaGoer
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.Screens
import nz.co.garlerex.android.movie.abc.feature.filter.cinemas.CinemaPickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The rules the job rests on: a territory must be chosen and decides the cinemas; the region and
 * cinema filter narrows the cinema list and holds; the cinema pickers group the cinemas by site
 * group; a failed sessions call shows the app's message and can be retried.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h1400dp")
class CinemaRulesTest {

    @Test
    fun territoryMustBeChosenAndDecidesTheCinemas() {
        // With no territory set, Continue without a choice must only raise a toast and leave the
        // chooser open.
        AppHost.start(null).use { server ->
            CinemaGoer(server).use { user ->
                val territories = user.launch()
                user.tap(territories, "Continue")
                assertEquals("Please select your country to continue.", user.toast())
                assertFalse(territories.isFinishing)

                // After South is chosen, everything is limited to that territory: the home page
                // and the cinema list show Lakeside Plaza alone.
                user.tapBeside(territories, "South", android.widget.RadioButton::class.java)
                user.tap(territories, "Continue")
                // next() is non-null only if Continue started a new activity, so the !! also
                // checks that the chooser moved on.
                val home = user.next()!!
                assertTrue(user.texts(home).contains("Lakeside Plaza"))
                user.menu(home, "Cinemas")
                // An exact list, not containsAll, so a cinema from the other territory would fail
                // the test.
                assertEquals(listOf("Lakeside Plaza"), cinemas(user.next()!!))
            }
        }
    }

    @Test
    fun regionAndCinemaFilterNarrowTheListAndHold() {
        AppHost.start("NTH").use { server ->
            CinemaGoer(server).use { user ->
                val home = user.launch()
                user.menu(home, "Cinemas")
                val flow = user.next()!!
                // The cinema list's floating button opens the filter screen as a new activity.
                user.tap(flow.findViewById(R.id.fab))
                val filter = user.next()!!
                assertTrue(user.texts(filter).containsAll(listOf("Select a region", "Select up to 3 cinemas")))

                user.tap(filter, "Select a region")
                // The texts that answer hands over start with the prompt itself, then All regions,
                // then the regions in order.
                user.answer(filter) { regions ->
                    assertEquals(listOf("Select a region", "All regions", "City Centre", "Harbour City"), user.texts(regions))
                    user.tap(regions, "City Centre")
                }
                // The cinema list only holds Harbour Central and its address because City Centre
                // was chosen first, so the order of these two steps matters.
                user.tap(filter, "Select up to 3 cinemas")
                user.answer(filter) { list ->
                    assertEquals(listOf("Select up to 3 cinemas", "Harbour Central", "12 Quay Street, Level 2, Harbour City"), user.texts(list))
                    user.tap(list, "Harbour Central")
                }
                assertTrue(user.texts(filter).containsAll(listOf("City Centre", "Harbour Central")))
                // Going back from the filter applies it to the list the filter was opened from.
                user.back(filter)
                assertEquals(listOf("Harbour Central"), cinemas(flow))

                // Opening the filter again must show the earlier region and cinema still chosen.
                user.tap(flow.findViewById(R.id.fab))
                assertTrue(user.texts(user.next()!!).containsAll(listOf("City Centre", "Harbour Central")))
            }
        }
    }

    @Test
    fun cinemaPickersGroupTheCinemasBySiteGroup() {
        AppHost.start("NTH").use { server ->
            CinemaGoer(server).use { user ->
                val home = user.launch()
                user.tap(home, "Harbour Central")
                // Tapping the recommended cinema opens the picker on the home page, so the texts
                // before Watch now are the picker's.
                val picker = user.texts(home).takeWhile { it != "Watch now" }
                // Each group name is followed by its cinemas: City Centre by Harbour Central,
                // Harbour City by Harbour Central and Harbour Westgate, so one cinema can be
                // listed under two groups.
                assertEquals(listOf("Select your cinema", "City Centre", "Harbour Central", "Harbour City", "Harbour Central", "Harbour Westgate"), picker)
                user.tap(home, "Harbour Westgate")
                assertTrue(user.texts(home).containsAll(listOf("Watch now", "Harbour Westgate")))

                val cinemas = user.show(CinemaPickerActivity::class.java)
                user.tap(cinemas, "Harbour Westgate")
                user.back(cinemas)
                val again = user.show(CinemaPickerActivity::class.java)
                // The label's parent row holds the checkbox; if there is no checkbox, the elvis
                // gives false and the assertion fails.
                assertTrue((user.view(again, "Harbour Westgate").parent as android.view.View).findViewById<CheckBox>(R.id.checkbox)?.isChecked ?: false)
            }
        }
    }

    @Test
    fun failedSessionsCallShowsTheAppsMessageAndRetries() {
        AppHost.start("NTH").use { server ->
            CinemaGoer(server).use { user ->
                val home = user.launch()
                user.menu(home, "Cinemas")
                val flow = user.next()!!
                // Removing screens makes the sessions call fail, and the removed value is kept so
                // it can be put back; the lock stops the change from interleaving with the
                // server's own use of data.
                val screens = synchronized(server.data) { server.data.remove("screens") }
                user.tap(flow, "Harbour Central")
                // waitUntil's Boolean result goes to assertTrue, so the app's message must appear
                // within its wait.
                assertTrue(Screens.waitUntil { user.texts(flow).contains("Something went wrong. Please contact the cinema.") })
                // The data is put back before Retry, so the retried call can succeed.
                synchronized(server.data) { server.data.add("screens", screens) }
                user.tap(flow, "Retry")
                user.pickTomorrow(flow)
                assertTrue(Screens.waitUntil { user.texts(flow).containsAll(listOf("The Long Tide", "Rocket Garden", "Night Shift")) })
            }
        }
    }

    /**
     * Each text from Screens.texts for a cinema-name view holds that id and then ": " before the
     * shown text, so substringAfter keeps only the name.
     */
    private fun cinemas(flow: android.app.Activity) =
            Screens.texts(flow.window.decorView).filter { "#tv_cinema_name" in it }.map { it.substringAfter(": ") }
}
