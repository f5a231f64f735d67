/*
 * Follows a user through the cinema job against a CinemaServer, and checks how a film's times are
 * laid out when it has more than four in a day. Both tests open a server and a CinemaGoer with
 * use, so both close when the test ends. The first test starts with no territory and goes through
 * the chooser, the home page, the cinema list and its search, a cinema's sessions, the experience
 * filter, and then opens the cinema again. The second test edits the server's session data before
 * launch, so the first load already sees the extra times.
 */
package nz.co.garlerex.android.movie.abc.cinemas

import android.widget.RadioButton
import nz.co.garlerex.android.movie.abc.AppHost
import nz.co.garlerex.android.movie.abc.AppTestRunner
import nz.co.garlerex.android.movie.abc.CinemaGoer
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The job from a first launch: the user picks a territory, sees its recommended cinema, finds a
 * cinema by name, opens its sessions by film, filters them by experience, and the filter holds
 * when the cinema is opened again.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h1400dp")
class CinemasJobTest {

    @Test
    fun userPicksTerritoryOpensCinemaAndFiltersItsSessions() {
        AppHost.start(null).use { server ->
            CinemaGoer(server).use { user ->
                val territories = user.launch()
                assertTrue(user.texts(territories).containsAll(listOf("Select your country", "North", "South")))
                user.tapBeside(territories, "North", RadioButton::class.java)
                user.tap(territories, "Continue")

                val home = user.next()!!
                assertTrue(user.texts(home).containsAll(listOf("Watch now", "Harbour Central")))

                user.menu(home, "Cinemas")
                val flow = user.next()!!
                // An exact, ordered list: North has just these two cinemas.
                assertEquals(listOf("Harbour Central", "Harbour Westgate"), cinemas(user, flow))
                // The search sits in the options menu, so it is opened through Robolectric's
                // shadow of the activity.
                shadowOf(flow).clickMenuItem(R.id.search_button)
                user.type(flow, "west")
                assertEquals(listOf("Harbour Westgate"), cinemas(user, flow))
                // Clearing the search brings back the full list before a cinema is tapped.
                user.type(flow, "")

                user.tap(flow, "Harbour Central")
                user.pickTomorrow(flow)
                // Times are shown on a 12-hour clock with no AM or PM, as 19:30 shows as 7:30 in
                // the next test.
                assertTrue(Screens.waitUntil { user.texts(flow).containsAll(listOf("The Long Tide", "Rocket Garden", "Night Shift", "10:30", "9:15")) })
                user.tap(flow.findViewById(R.id.fab))
                val filter = user.next()!!
                // Choosing 3D and going back leaves only films with a 3D session: Rocket Garden
                // stays, The Long Tide goes.
                user.tap(filter, "3D")
                user.back(filter)
                assertTrue(Screens.waitUntil { user.texts(flow).let { "Rocket Garden" in it && "The Long Tide" !in it } })

                // Leaving the cinema and opening it again must keep the 3D filter: only Rocket
                // Garden and its times, and no other film.
                user.back(flow)
                user.tap(flow, "Harbour Central")
                user.pickTomorrow(flow)
                assertTrue(Screens.waitUntil {
                    user.texts(flow).let { it.containsAll(listOf("Rocket Garden", "10:30", "3:45")) && it.none { t -> t == "The Long Tide" || t == "Night Shift" } }
                })
            }
        }
    }

    @Test
    fun aFilmsSessionsBeyondTheFourthAreListedBelowItsOwnHeader() {
        AppHost.start("NTH").use { server ->
            // The Long Tide plays six times a day at Harbour Central: four in its image row, two below
            val longTide = server.data.getAsJsonArray("sessionTimes").map { it.asJsonObject }
                    .first { it["cinemaId"].asString == "0001" && it["filmId"].asString == "HO00000101" }
            // add replaces the entry's existing times member with the six times.
            longTide.add("times", com.google.gson.JsonArray().apply { listOf("11:00", "12:00", "13:00", "14:00", "19:30", "20:00").forEach { add(it) } })
            CinemaGoer(server).use { user ->
                val home = user.launch()
                user.menu(home, "Cinemas")
                val flow = user.next()!!
                user.tap(flow, "Harbour Central")
                user.pickTomorrow(flow)
                // The fifth and sixth times, 19:30 and 20:00, show as 7:30 and 8:00.
                assertTrue(Screens.waitUntil { user.texts(flow).containsAll(listOf("The Long Tide", "7:30", "8:00", "Rocket Garden", "Night Shift")) })
                val texts = user.texts(flow)
                val header = texts.indexOf("The Long Tide")
                // nextFilm is the index of the first other film title after The Long Tide's
                // header; both late times must fall in header..nextFilm, that is, under The Long
                // Tide's own section.
                val nextFilm = texts.withIndex().first { it.index > header && it.value in listOf("Rocket Garden", "Night Shift") }.index
                // texts.toString() is the failure message, so a failed run prints the whole
                // screen.
                assertTrue(texts.toString(), texts.indexOf("7:30") in header..nextFilm && texts.indexOf("8:00") in header..nextFilm)
            }
        }
    }

    private fun cinemas(user: CinemaGoer, flow: android.app.Activity) =
            Screens.texts(flow.window.decorView).filter { "#tv_cinema_name" in it }.map { it.substringAfter(": ") }
}
