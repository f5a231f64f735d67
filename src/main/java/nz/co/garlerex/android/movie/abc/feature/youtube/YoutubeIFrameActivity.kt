/*
 * Plays a film's trailer in a WebView. onCreate first injects members, then looks the film up by
 * the id extra through the repository and waits for the result, and falls back to saved instance
 * state when that yields nothing. It then reports the play for analytics and loads a bundled HTML
 * template with the trailer's video id filled in. Callers launch it through startWithFilm, which
 * starts it for a result.
 */
package nz.co.garlerex.android.movie.abc.feature.youtube

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.analytics.IAnalyticsService
import nz.co.garlerex.android.movie.abc.analytics.trackFilmTrailerPlayed
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.films.FilmRepository
import nz.co.garlerex.android.movie.abc.models.Film
import nz.co.garlerex.android.movie.abc.utils.FilmUtils
import nz.co.garlerex.android.movie.mobileApi.json.Json
import com.google.inject.Inject

class YoutubeIFrameActivity : Activity() {

    @field:Inject
    private var filmRepository: FilmRepository? = null
    @field:Inject
    var analyticsService: IAnalyticsService? = null
    var film: Film? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to run before the repository is used below; until then filmRepository is
        // null, and the safe call would quietly leave film null.
        Injection.getInjector().injectMembers(this)

        setContentView(R.layout.activity_youtube_iframe)

        val filmId = intent.getStringExtra(EXTRA_FILM_ID)

        if (filmId != null) {
            // blockingGet waits for the repository on the calling thread, which here is the main
            // thread. A missing id extra skips the lookup entirely.
            film = filmRepository?.getFilmById(filmId)?.blockingGet()
        }

        // Saved state is read only when the lookup produced no film and the activity is being
        // recreated.
        if (film == null && savedInstanceState != null) {
            film = Json.parse(savedInstanceState.getString(filmId), Film::class.java)
        }

        // Analytics fire only for a resolved film; the player page is still loaded without one.
        if (film != null) {
            trackFilmTrailerPlayed(film!!.id, film!!.title)
        }

        val webView = findViewById(R.id.webView) as WebView

        // The player page template holds a placeholder for the trailer's video id
        val inputStream = assets.open("YoutubeIFrame.js")
        // Reads the whole asset, then swaps in the id that FilmUtils extracts from the trailer
        // URL. With no film, extractIdFromYoutubeURL receives null.
        val data = inputStream.bufferedReader()
                .use { it.readText() }
                .replace("YOUR_VIDEO_ID", FilmUtils.extractIdFromYoutubeURL(film?.trailerUrl))

        webView.loadData(data, "text/html", "utf-8")
        // The iframe player needs JavaScript. Turning off the user-gesture requirement lets
        // playback start without a tap, and WebChromeClient handles the player's browser-level
        // requests.
        webView.settings.javaScriptEnabled = true
        webView.settings.mediaPlaybackRequiresUserGesture = false
        webView.webChromeClient = WebChromeClient()
    }

    companion object {

        private const val EXTRA_FILM_ID = "EXTRA_FILM_ID"
        const val SAVE_INSTANCE_STATE_FILM_KEY = "save_film_key"

        const val RATE_TRAILER_LOGIN_REQUEST_CODE = 903
        const val SHOW_LOGIN = 100

        /**
         * Because it uses startActivityForResult with RATE_TRAILER_LOGIN_REQUEST_CODE, the
         * caller's onActivityResult later receives that request code. A null filmId is passed
         * through and ends in the no-lookup path.
         */
        fun startWithFilm(activity: Activity, filmId: String?) {

            val intent = Intent(activity,
                    YoutubeIFrameActivity::class.java)
            intent.putExtra(EXTRA_FILM_ID, filmId)

            activity.startActivityForResult(intent, RATE_TRAILER_LOGIN_REQUEST_CODE)
        }
    }
}
