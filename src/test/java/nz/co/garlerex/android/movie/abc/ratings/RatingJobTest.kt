/*
 * Runs one long Robolectric scenario against a CinemaServer started with "NTH". It seeds an
 * earlier film rating into the server data, reaches home and logs in through RatingHost, then
 * opens the film's rating form from its film page. There it likes the trailer and changes the film
 * score with a real touch on the bar. Finally it stores a past booking and rates the visit. Each
 * step waits with Screens.settle or waitUntil before asserting, because later screens are only
 * reached through Screens.startNext. The single() checks on what the server kept depend on the
 * steps running in this order.
 */
package nz.co.garlerex.android.movie.abc.ratings

import android.graphics.Color
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.LayerDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import com.google.gson.JsonParser
import nz.co.garlerex.android.movie.abc.AppHost
import nz.co.garlerex.android.movie.abc.AppTestRunner
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.Screens
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController
import nz.co.garlerex.android.movie.abc.feature.bookings.BookingsRepository
import nz.co.garlerex.android.movie.abc.feature.collapsingtoolbar.ToolbarScrollMode
import nz.co.garlerex.android.movie.abc.feature.films.FilmRepository
import nz.co.garlerex.android.movie.abc.feature.ratings.RatingActivity
import nz.co.garlerex.android.movie.abc.films.Taps
import nz.co.garlerex.android.movie.abc.purchaseflow.CollapsingToolbarMenuDrawerActivity
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

/**
 * A member sees the rating they gave a film, changes it, likes the film's trailer, and rates their
 * visit after a booking's session; the stand-in keeps each rating.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h1400dp")
class RatingJobTest {

    @Test
    fun memberRatesAFilmItsTrailerAndTheirVisit() {
        // use closes the server when the block ends, including when an assertion throws.
        AppHost.start("NTH").use { server ->
            synchronized(server.data) {
                // the rating the member gave Night Shift on an earlier visit to the app
                server.data.getAsJsonObject("customerRatings").getAsJsonArray("films").add(JsonParser.parseString(
                        """{"MemberId": "M2401", "Rating": {"FilmIdentifier": {"HOCode": "NSHFT"}, "Score": 6, "Comment": "Gripping"}}"""))
            }
            // The earlier rating is added before the app starts, so the film page can show it from
            // its first load.
            val home = RatingHost.home(server)
            RatingHost.logIn(server)
            val injector = Injection.getInjector()

            // the film page, tomorrow's films (so that none has started whatever the time), and a tap on its rating
            Taps.tap(home, "Movies")
            // Tapping Movies starts a new activity, which has to be taken with startNext and
            // settled before its tabs can be tapped.
            val flow = Screens.startNext()!!
            Screens.settle(server)
            Taps.tap(flow, "Watch today")
            Taps.pickDay(flow, 1)
            Screens.settle(server)
            Taps.tap(flow, "Night Shift")
            // the average with the member's own earlier rating in it, and theirs
            val ratings = listOf("3.9", "/10", "31 ratings", "Your rating", "6")
            // waitUntil polls because the rating block fills in after the film loads. The ?.let
            // gives null while the view is missing, and null == true is false, so the poll keeps
            // going.
            val shown = Screens.waitUntil { flow.findViewById<View>(R.id.movie_rating)?.let { Taps.texts(it).containsAll(ratings) } == true }
            // On failure, the message lists every text on the screen, to show what did appear.
            assertTrue(Taps.texts(flow.window.decorView).toString(), shown)
            Taps.tap(flow, "31 ratings")
            // Tapping the count opens the rating form. The cast fails the test if some other
            // activity started.
            val form = Screens.startNext() as RatingActivity
            Screens.settle(server)
            val film = Screens.describe(form)
            // describe yields one line per view ending in ": " and its text, so endsWith matches a
            // text whatever the view's id. The form opens on the seeded score 6 and its comment.
            assertTrue(film.toString(), film.any { it.endsWith(": Night Shift") })
            assertTrue(film.toString(), film.any { it.endsWith(": The film: 6/10") })
            assertTrue(film.toString(), film.any { it.endsWith(": Gripping") })

            // the film header's "rate trailer": the toolbar opens on the film's picture with thumbs over it
            val nightShift = injector.getInstance(FilmRepository::class.java).getFilmForId("HO00000103")!!
            // The cast relies on RatingActivity being a CollapsingToolbarMenuDrawerActivity. The
            // toolbar is put in its expanded mode before the thumbs view is shown on it.
            val toolbar = (form as CollapsingToolbarMenuDrawerActivity).collapsingToolbarManager
            toolbar.setToolbarScrollMode(ToolbarScrollMode.Collapsing_Show_Expanded)
            toolbar.showThumbsUpDownView(nightShift)
            val thumbsUp = form.findViewById<View>(R.id.thumbs_up_button)
            // A click before the button is shown with a listener would do nothing, so the test
            // waits for both.
            assertTrue(Screens.waitUntil { thumbsUp.isShown && thumbsUp.hasOnClickListeners() })
            thumbsUp.performClick()
            Screens.settle(server)
            assertEquals("Thanks for rating this trailer", ShadowToast.getTextOfLatestToast())
            // single() fails if the server kept no trailer rating or more than one, so exactly one
            // like was sent.
            assertEquals(true, RatingHost.kept(server, "trailers").single()["Liked"].asBoolean)

            // a tap on the middle of the ninth star, as the bar draws its stars
            val filmScore = RatingHost.score(form, R.id.ratings_form_rating_movie)
            // One star's width is read from the intrinsic width of the bar's background layer.
            val star = (filmScore.progressDrawable as LayerDrawable).findDrawableByLayerId(android.R.id.background).intrinsicWidth
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                // x is the left padding plus 8.5 star widths, which is the middle of the ninth
                // star. For example, a 48 px star and no padding give 408 px. y is half the bar's
                // height, and DOWN followed by UP makes a tap.
                filmScore.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, filmScore.paddingLeft + 8.5f * star, filmScore.height / 2f, 0))
            RatingHost.comment(form, R.id.ratings_form_rating_movie).text = "Gripping to the end"
            // The ninth of ten stars reads as 9/10, which shows that the touch itself changed the
            // score.
            assertTrue(Screens.describe(form).any { it.endsWith(": The film: 9/10") })
            form.findViewById<Button>(R.id.fragment_rate_movie_done_button).performClick()
            Screens.settle(server)
            assertEquals("Thank you, your rating has been submitted.", ShadowToast.getTextOfLatestToast())
            // A successful submit finishes the form.
            assertTrue(form.isFinishing)
            val given = RatingHost.kept(server, "films").single()
            // single() still finds one film rating, now with score 9, so the new rating replaced
            // the seeded one instead of adding a second.
            assertEquals(9, given["Score"].asInt)
            assertEquals("Gripping to the end", given["Comment"].asString)

            // the "rate visit" button of a booking whose session was yesterday
            val booking = RatingHost.booking("B2401", 5101, "HO00000103", "0001", DateTime.now().minusDays(1).withTime(21, 15, 0, 0))
            // The booking is kept in the app's repository, not on the server. The rating page is
            // then opened by its id alone.
            injector.getInstance(BookingsRepository::class.java).storeBooking(booking)
            // The id passed here must match the id of the booking stored just above.
            injector.getInstance(NavigationController::class.java).showExperienceRatingPage("B2401") {}
            val visit = Screens.startNext()!!
            Screens.settle(server)
            val visitForm = Screens.describe(visit)
            // The visit form carries over the film score of 9. Nothing follows ": Your visit: ",
            // so the visit has no score yet.
            assertTrue(visitForm.toString(), visitForm.any { it.endsWith(": The film: 9/10") })
            assertTrue(visitForm.toString(), visitForm.any { it.endsWith(": Your visit: ") })
            // before a score is given the score bar draws its empty stars, tinted with the theme's textTertiaryColor
            val emptyStars = (RatingHost.score(visit, R.id.ratings_form_rating_experience).progressDrawable as LayerDrawable).findDrawableByLayerId(android.R.id.background)
            // An alpha of 0 would draw the empty stars invisibly. The cast expects the background
            // layer's filter to be a PorterDuffColorFilter.
            assertNotEquals("the empty stars' tint is transparent", 0, Color.alpha((emptyStars.colorFilter as PorterDuffColorFilter).color))
            // Here the score is set directly on the bar, since touch handling was already covered
            // for the film.
            RatingHost.score(visit, R.id.ratings_form_rating_experience).rating = 8f
            RatingHost.comment(visit, R.id.ratings_form_rating_experience).text = "Comfy seats"
            visit.findViewById<Button>(R.id.fragment_rate_movie_done_button).performClick()
            Screens.settle(server)
            assertEquals("Thank you, your rating has been submitted.", ShadowToast.getTextOfLatestToast())
            val visitRating = RatingHost.kept(server, "experiences").single()
            // The kept rating carries 101 as its LoyaltyCinemaId for cinema "0001", the booking's
            // transaction number 5101, and the score of 8 set above.
            assertEquals(listOf(101, 5101, 8), listOf("LoyaltyCinemaId", "CinemaTransactionNumber", "Score").map { visitRating[it].asInt })
            assertEquals("Experience", visitRating["RatingType"].asString)
            // Rating the visit adds no film rating: the single one with score 9 remains.
            assertEquals(1, RatingHost.kept(server, "films").size)
        }
    }
}
