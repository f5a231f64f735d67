/*
 * Declares the state behind a share image: text fields, poster and background URLs each paired
 * with a fallback, a barcode string and drawable, completion emitters for the two image loads, a
 * visibility Completable and a blur radius. It can be set up either from a film, cinema and
 * session list or from a booking, session and price.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking

import android.graphics.drawable.Drawable
import nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.SessionModel
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.models.Cinema
import nz.co.garlerex.android.movie.abc.models.Film
import nz.co.garlerex.android.movie.abc.models.Session
import nz.co.garlerex.android.movie.abc.observables.ObservableField
import io.reactivex.Completable
import io.reactivex.CompletableEmitter

interface ShareImageViewModel {
    var welcomeVisible: Boolean

    var posterImageUrl: String
    var posterFallbackImageUrl: String

    var bgImageUrl: String
    var bgFallbackImageUrl: String

    var movie: String
    var time: String
    var seats: String
    var cinema: String

    var sessionSummary: String
    var cinemaWithSeats: String
    var invitation: String

    var barcode: String
    val barCodeDrawable: ObservableField<Drawable>

    val posterImageLoadCallback: CompletableEmitter
    val bgImageLoadCallback: CompletableEmitter

    val visibilityChangedEvent: Completable

    val radiusBlur: Int

    fun setup(film: Film, cinema: Cinema, sessions: MutableList<SessionModel>)
    fun setup(booking: Booking, session: Session, price: Int)
}
