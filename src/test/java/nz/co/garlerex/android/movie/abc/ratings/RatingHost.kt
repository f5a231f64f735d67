/*
 * Helpers the ratings tests share to drive the app under Robolectric against a CinemaServer. home
 * starts at the splash screen and returns the next started activity. logIn signs the member in
 * through LoyaltyService. booking builds a Booking with one Session, in memory only. score and
 * comment find views inside one section of the form, and kept reads the ratings the server holds
 * for MEMBER_ID. The tests call home before the other helpers, and kept filters by the same
 * MEMBER_ID that booking stamps on each booking.
 */
package nz.co.garlerex.android.movie.abc.ratings

import android.app.Activity
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import nz.co.garlerex.android.movie.abc.Screens
import nz.co.garlerex.android.movie.abc.appservice.CinemaService
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.films.FilmRepository
import nz.co.garlerex.android.movie.abc.feature.splash.SplashActivity
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.models.Session
import org.joda.time.DateTime
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import server.CinemaServer

/** What the ratings tests do between the app's screens. */
object RatingHost {

    /** The data's member who rates (cinema-data.json's "members"). */
    const val MEMBER_ID = "M2401"

    /** The app from its splash screen to its home page. */
    fun home(server: CinemaServer): Activity {
        // setup() takes the splash activity through create, start and resume. Robolectric only
        // records the activity it starts next. settle gives the server time to answer, and
        // startNext then builds that recorded activity.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        Screens.settle(server)
        // The non-null assertion fails the test at once if the splash screen started no activity.
        val home = Screens.startNext()!!
        Screens.settle(server)
        return home
    }

    /** The member logs in through the app's loyalty service, as its login screen does. */
    fun logIn(server: CinemaServer) {
        var done = false
        // The success callback sets done, and the error callback rethrows the failure as an
        // AssertionError. waitUntil then polls for done, and assertTrue fails the test if it never
        // turns true.
        Injection.getInjector().getInstance(LoyaltyService::class.java).loginLoyaltyMember("rita.rater", "Stars24")
                .subscribe({ done = true }, { throw AssertionError(it) })
        assertTrue(Screens.waitUntil { done })
        Screens.settle(server)
    }

    /** A booking of the film at the cinema, its session at the time given, as the app keeps it. */
    fun booking(id: String, transNumber: Int, filmId: String, cinemaId: String, showtime: DateTime): Booking {
        val injector = Injection.getInjector()
        // The cinema must already be known to the app, or the non-null assertion fails the test
        // here.
        val cinema = injector.getInstance(CinemaService::class.java).getCinemaForIdSync(cinemaId)!!
        val session = Session().apply {
            // The session id is set through both setID and sessionId as the booking id plus "-S",
            // so "B2401" gives "B2401-S".
            setID("$id-S"); sessionId = "$id-S"; this.cinemaId = cinemaId; this.filmId = filmId
            film = injector.getInstance(FilmRepository::class.java).getFilmForId(filmId)
            this.cinema = cinema
            this.showtime = showtime
            // The session is taken to last 120 minutes, so a showtime of 21:15 ends at 23:15. The
            // booking's expiryDate below is that end.
            endTime = showtime.plusMinutes(120)
        }
        return Booking().apply {
            vistaBookingId = id; vistaTransNumber = transNumber; this.cinemaId = cinemaId; this.cinema = cinema
            // creationTime is two days before the showtime, so the booking always predates its
            // session.
            sessions.add(session); expiryDate = session.endTime; creationTime = showtime.minusDays(2)
            loyaltyMemberId = MEMBER_ID
        }
    }

    /** The score bar of a part of the rating form (film, visit). */
    fun score(form: Activity, section: Int): RatingBar = form.findViewById<View>(section).findViewById(nz.co.garlerex.android.movie.abc.R.id.ratings_section_score)

    /**
     * Like score, this looks inside the section view, such as R.id.ratings_form_rating_movie, for
     * the comments field.
     */
    fun comment(form: Activity, section: Int): TextView = form.findViewById<View>(section).findViewById(nz.co.garlerex.android.movie.abc.R.id.ratings_section_comments)

    /** The member's ratings of one kind that the stand-in keeps. */
    fun kept(server: CinemaServer, kind: String) = synchronized(server.data) {
        // The read is done under the server.data lock, the same lock the tests take when they
        // change the data. Only entries whose MemberId equals MEMBER_ID are kept, and their inner
        // Rating objects are returned, so an empty list means nothing is kept for this member.
        server.data.getAsJsonObject("customerRatings").getAsJsonArray(kind).map { it.asJsonObject }
                .filter { it["MemberId"].asString == MEMBER_ID }.map { it["Rating"].asJsonObject }
    }
}
