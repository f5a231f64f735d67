/*
 * Five Robolectric tests, each with its own CinemaServer started with "NTH" and the app brought to
 * home through RatingHost, check the ratings rules one at a time. They cover rating without a
 * login, when Done turns on and what a refused submit does, a rating kept across recreate, when
 * canRateVisit answers true, and trailer ratings read back by a newly built storage. The app is
 * reached through the Injection injector. Screens are started either with Screens.startNext or by
 * building the recorded intent with Robolectric. Server data is changed under its own lock, the
 * lock RatingHost.kept reads under.
 */
package nz.co.garlerex.android.movie.abc.ratings

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.Button
import nz.co.garlerex.android.movie.abc.AppHost
import nz.co.garlerex.android.movie.abc.Encryption
import nz.co.garlerex.android.movie.abc.AppTestRunner
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.Screens
import nz.co.garlerex.android.movie.abc.db.loyalty.LoyaltyMemberStorage
import nz.co.garlerex.android.movie.abc.db.loyalty.SharedPreferencesLoyaltyMemberStorage
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.eventbus.BusInterface
import nz.co.garlerex.android.movie.abc.feature.films.FilmRepository
import nz.co.garlerex.android.movie.abc.feature.loyalty.login.LoyaltyLoginActivity
import nz.co.garlerex.android.movie.abc.feature.ratings.IRatingSettingsService
import nz.co.garlerex.android.movie.abc.feature.ratings.RatingActivity
import nz.co.garlerex.android.movie.abc.feature.ratings.film.FilmRatingService
import nz.co.garlerex.android.movie.abc.models.Cinema
import nz.co.garlerex.android.movie.abc.utils.canRateVisit
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import unnamed.FilmTrailerRating

/** The rules the ratings rest on: who may rate, what a rating needs, and when a visit may be rated. */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RatingRulesTest {

    /** Without a member the rate button asks to log in, and the rating form closes at once. */
    @Test
    fun ratingAFilmNeedsAMemberLoggedIn() {
        AppHost.start("NTH").use { server ->
            RatingHost.home(server)
            // With no member logged in, the call shows a toast and starts both the rating form and
            // the login screen, as the next lines check.
            Injection.getInjector().getInstance(FilmRatingService::class.java).onMovieRatingClicked("HO00000101")
            assertEquals("Please log in to rate this film.", ShadowToast.getTextOfLatestToast())
            // generateSequence drains Robolectric's queue of started intents until
            // nextStartedActivity returns null, so started holds every one of them.
            val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
            // The two starts are compared as a set, so their order doesn't matter.
            assertEquals(setOf(RatingActivity::class.java.name, LoyaltyLoginActivity::class.java.name),
                    started.map { it.component!!.className }.toSet())
            // The form is built from its own recorded intent. With no member, it is already
            // finishing once set up, and no film submit request appears among the server's
            // requests.
            val form = Robolectric.buildActivity(RatingActivity::class.java, started.first { it.component!!.className == RatingActivity::class.java.name }).setup().get()
            Screens.settle(server)
            assertTrue(form.isFinishing)
            assertTrue(server.requests.none { it.contains("customerratings/film/submit") })
        }
    }

    /**
     * Done waits for a score (scores are on for films); leaving with an unsaved rating asks first;
     * a rating the cinema refuses leaves the form open with the app's message.
     */
    @Test
    fun aRatingNeedsAScoreAndARefusedOneKeepsTheForm() {
        AppHost.start("NTH").use { server ->
            RatingHost.home(server)
            RatingHost.logIn(server)
            // With a member logged in, the same call opens the rating form, which startNext picks
            // up.
            Injection.getInjector().getInstance(FilmRatingService::class.java).onMovieRatingClicked("HO00000101")
            val form = Screens.startNext()!!
            Screens.settle(server)
            val done = form.findViewById<Button>(R.id.fragment_rate_movie_done_button)
            // Done stays off until a score exists. A comment alone leaves it off, while a score of
            // 7 turns it on.
            assertFalse(done.isEnabled)
            RatingHost.comment(form, R.id.ratings_form_rating_movie).text = "Lovely light"
            assertFalse(done.isEnabled)
            RatingHost.score(form, R.id.ratings_form_rating_movie).rating = 7f
            assertTrue(done.isEnabled)

            // Going back with a score not yet sent raises a dialog instead of leaving.
            form.onBackPressed()
            val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            assertEquals("Your rating has not been saved.", shadowOf(dialog).message.toString())
            // Clicking the dialog's neutral button leaves the form open.
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
            assertFalse(form.isFinishing)

            // the cinema stops taking comments on films
            synchronized(server.data) {
                // first() fails if the data has no "Film" rating type. Turning allowComment off
                // makes the server refuse the film rating, which still carries a comment.
                server.data.getAsJsonArray("customerRatingTypes").map { it.asJsonObject }
                        .first { it["ratingType"].asString == "Film" }.addProperty("allowComment", false)
            }
            // The submit fails: the form stays open with a toast, Done reads "Done" again, and the
            // server keeps nothing.
            done.performClick()
            Screens.settle(server)
            assertEquals("Your rating could not be submitted. Please try again.", ShadowToast.getTextOfLatestToast())
            assertFalse(form.isFinishing)
            assertEquals("Done", done.text.toString())
            assertTrue(RatingHost.kept(server, "films").isEmpty())
        }
    }

    /** A rating being given stays on the form when the form is made again (as on turning the phone), and is the one sent. */
    @Test
    fun aRatingBeingGivenStaysWhenTheFormIsMadeAgain() {
        AppHost.start("NTH").use { server ->
            RatingHost.home(server)
            RatingHost.logIn(server)
            Injection.getInjector().getInstance(FilmRatingService::class.java).onMovieRatingClicked("HO00000101")
            // Building from the recorded intent gives an ActivityController, which recreate needs
            // later.
            val screen = Robolectric.buildActivity(RatingActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
            Screens.settle(server)
            RatingHost.score(screen.get(), R.id.ratings_form_rating_movie).rating = 7f
            RatingHost.comment(screen.get(), R.id.ratings_form_rating_movie).text = "Lovely light"
            // recreate destroys the activity and builds it again from its saved state. The score
            // of 7 and the comment must come back.
            screen.recreate()
            Screens.settle(server)
            val form = screen.get()
            // Seven stars of ten show as "7/10".
            assertTrue(Screens.describe(form).toString(), Screens.describe(form).any { it.endsWith(": The film: 7/10") })
            assertEquals("Lovely light", RatingHost.comment(form, R.id.ratings_form_rating_movie).text.toString())
            form.findViewById<Button>(R.id.fragment_rate_movie_done_button).performClick()
            Screens.settle(server)
            assertEquals("Thank you, your rating has been submitted.", ShadowToast.getTextOfLatestToast())
            val given = RatingHost.kept(server, "films").single()
            // Reading Score as a string gives "7", so both values can be compared in one list.
            assertEquals(listOf("7", "Lovely light"), listOf(given["Score"].asString, given["Comment"].asString))
        }
    }

    /** A visit may be rated by a member once its session is over, unless refunded or at a cinema without a loyalty number. */
    @Test
    fun aVisitIsOfferedForRatingOnceItsSessionIsOver() {
        AppHost.start("NTH").use { server ->
            RatingHost.home(server)
            val ratings = Injection.getInjector().getInstance(IRatingSettingsService::class.java)
            // The booking below has a session yesterday, but no member is logged in yet, so
            // canRateVisit answers false. blockingGet waits for the Single's answer.
            val yesterday = DateTime.now().minusDays(1)
            val past = RatingHost.booking("B1", 11, "HO00000101", "0001", yesterday)
            assertFalse(past.canRateVisit(ratings).blockingGet())

            RatingHost.logIn(server)
            // The same booking after logIn is offered for rating.
            assertTrue(past.canRateVisit(ratings).blockingGet())
            // A session three hours away has not ended yet, so it is refused.
            assertFalse(RatingHost.booking("B2", 12, "HO00000101", "0001", DateTime.now().plusHours(3)).canRateVisit(ratings).blockingGet())
            // A refunded booking is refused even though its session is over.
            assertFalse(RatingHost.booking("B3", 13, "HO00000101", "0001", yesterday).apply { hasBeenRefunded = true }.canRateVisit(ratings).blockingGet())
            // The booking's cinema is swapped for one with only an id and loyaltyCode set. That
            // booking is refused even though its session is over.
            val noLoyaltyNumber = RatingHost.booking("B4", 14, "HO00000101", "0001", yesterday).apply { cinema = Cinema().apply { id = "0001"; loyaltyCode = "HC" } }
            assertFalse(noLoyaltyNumber.canRateVisit(ratings).blockingGet())
        }
    }

    /** A trailer rating the member gave is still known to the app after it restarts. */
    @Test
    fun aTrailerRatingIsKeptAcrossARestart() {
        AppHost.start("NTH").use { server ->
            RatingHost.home(server)
            val injector = Injection.getInjector()
            // The non-null assertion fails the test here if the film is unknown.
            val nightShift = injector.getInstance(FilmRepository::class.java).getFilmForId("HO00000103")!!
            // A liked rating, with true as its second argument and a null third, is stored through
            // the injected storage.
            injector.getInstance(LoyaltyMemberStorage::class.java)
                    .addOrUpdateFilmTrailerRatings(listOf(FilmTrailerRating(nightShift.filmIdentifier, true, null)))
            // the storage as a new process builds it, over the same preferences
            val restarted = SharedPreferencesLoyaltyMemberStorage(RuntimeEnvironment.getApplication(),
                    injector.getInstance(Encryption::class.java), injector.getInstance(BusInterface::class.java))
            // ?.Liked is null when no rating is found, and null fails the comparison with true.
            assertEquals(true, restarted.getFilmTrailerRatingForFilm(nightShift)?.Liked)
            assertEquals(listOf(true), restarted.getFilmTrailerRatings()!!.map { it.Liked })
        }
    }
}
