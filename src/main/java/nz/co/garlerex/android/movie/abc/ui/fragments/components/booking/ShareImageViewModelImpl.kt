/*
 * Builds the text, image URLs and barcode drawable for a shareable movie or booking image, and
 * signals when that image can be shown. One of two setup overloads fills the lateinit properties,
 * from either a film with its session list or a booking with its session. It then subscribes to
 * the image-load Completables, alone or merged with a generated barcode bitmap. The emitters
 * stored by those subscriptions must be completed by whoever loads the images.
 * visibilityChangedEvent completes once the sources finish or fail.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import com.google.inject.Inject

import java.util.concurrent.TimeUnit

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.IDateFormatProvider
import nz.co.garlerex.android.movie.abc.dataprovider.settings.AppSettings
import nz.co.garlerex.android.movie.abc.feature.application.DimensionResources
import nz.co.garlerex.android.movie.abc.feature.application.RawResource
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.SessionModel
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.models.Cinema
import nz.co.garlerex.android.movie.abc.models.Film
import nz.co.garlerex.android.movie.abc.models.Session
import nz.co.garlerex.android.movie.abc.observables.ObservableField
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrlHelper
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.utils.SeatUtils
import nz.co.garlerex.android.movie.abc.utils.findSeatSpecs

import com.google.zxing.BarcodeFormat
import unnamed.BarcodeGenerator
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import io.reactivex.Single

class ShareImageViewModelImpl @Inject constructor(
    private val cdnUrlFactory: CdnUrlHelper,
    private val stringResources: StringResources,
    private val dateFormatProvider: IDateFormatProvider,
    private val mSettings: AppSettings,
    private val rawResourceProvider: RawResource,
    private val dimensionResources: DimensionResources
) : ShareImageViewModel {

    /**
     * Values for shareImageType in the booking setup: 1 generates a barcode, while 0 and 2 only
     * wait for the poster and background images.
     */
    companion object {
        const val SHARE_MOVIE = 2
        const val SHARE_BOOKING_WITH_BARCODE = 1
        const val INVITATION = 0
    }

    /**
     * Completable.create runs this lambda on each subscription, so bgImageLoadCallback holds the
     * emitter of the latest subscription. It stays uninitialised, and reading it throws, until
     * generateTrail or generateBarcode subscribes.
     */
    private val backgroundImageObservable: Completable = Completable.create { e ->
        bgImageLoadCallback = e
    }
    private val posterImageObservable: Completable = Completable.create { e ->
        posterImageLoadCallback = e
    }
    // region Backing fields

    override lateinit var bgImageLoadCallback: CompletableEmitter
    override lateinit var posterImageLoadCallback: CompletableEmitter
    /**
     * Assigned only by the booking setup; generateBarcode reads its barcode when its Single is
     * subscribed, and the film setup never uses it.
     */
    private lateinit var booking: Booking

    // endregion

    // region Properties

    override val radiusBlur = 10
    /**
     * A CompletableSubject terminates once, so completing it from several callbacks has no further
     * effect.
     */
    override val visibilityChangedEvent = io.reactivex.subjects.CompletableSubject.create()
    override val barCodeDrawable = ObservableField<Drawable>()
    override lateinit var bgFallbackImageUrl: String
    override lateinit var posterFallbackImageUrl: String
    override lateinit var cinema: String
    override lateinit var movie: String
    override lateinit var bgImageUrl: String
    override lateinit var posterImageUrl: String
    override lateinit var cinemaWithSeats: String
    override lateinit var time: String
    override lateinit var seats: String
    override lateinit var barcode: String
    override lateinit var invitation: String
    override lateinit var sessionSummary: String
    override var welcomeVisible: Boolean = false

    // endregion

// region Private methods


    private fun buildSessionString(sessionInfo: List<SessionModel>): String {
        val filmCount = sessionInfo.size
        val date = sessionInfo[0].session.showtime
        val dayMonth = dateFormatProvider.EEE_d_MMM(date)
        var filmSessionHeader = ""
        if (filmCount <= 1) {
            filmSessionHeader = stringResources.getString(R.string.share_movie_session_header, filmCount, dayMonth)
        } else {
            filmSessionHeader = stringResources.getString(R.string.share_movie_session_header_plural, filmCount, dayMonth)
        }

        return filmSessionHeader
    }

    private fun generateBarcode() {

        val format = mSettings.bookingBarcodeFormat
        val barcodeWidth: Int
        val barcodeHeight: Int
        // A QR code is square, using the qrcode_height dimension for both sides. Other formats
        // span the screen width at 4:1, so 1080 px gives 270 px tall.
        if (format == BarcodeFormat.QR_CODE) {
            barcodeWidth = dimensionResources.getDimension(R.dimen.booking_detail_qrcode_height).toInt()
            barcodeHeight = dimensionResources.getDimension(R.dimen.booking_detail_qrcode_height).toInt()
        } else {
            barcodeWidth = rawResourceProvider.resource.displayMetrics.widthPixels
            barcodeHeight = barcodeWidth / 4
        }

        // Bitmap creation waits until subscription, and a null result becomes an error. The merge
        // below delays errors until both the background load and the barcode end. It sets the
        // drawable on success, and after 500 ms either outcome completes visibilityChangedEvent.
        val uiObservable = Single.create<Bitmap> { e ->
            val bitmapFull = BarcodeGenerator.createBitmap(rawResourceProvider.resource, booking.barcode, format, barcodeWidth, barcodeHeight, 0)
            if (bitmapFull != null)
                e.onSuccess(bitmapFull)
            else
                e.onError(Exception("can not create image"))
        }

        // Synchronise the barcode and bg image.
        Observable.mergeDelayError<Bitmap>(backgroundImageObservable.toObservable(), uiObservable.toObservable().doOnNext { bitmap -> barCodeDrawable.set(BitmapDrawable(rawResourceProvider.resource, bitmap)) }).delay(500, TimeUnit.MILLISECONDS).subscribe({}, { visibilityChangedEvent.onComplete() }, { visibilityChangedEvent.onComplete() })
    }

    private fun generateTrail() {
        // The merge completes only when both images have completed. It fails on the first error,
        // and both paths complete visibilityChangedEvent, so a failed load still lets the view be
        // shown.
        Completable.merge(arrayListOf(posterImageObservable, backgroundImageObservable)).delay(500, TimeUnit.MILLISECONDS).subscribe({ visibilityChangedEvent.onComplete() }, { visibilityChangedEvent.onComplete() })
    }

    // endregion

// region Public methods

    override fun setup(film: Film, cinema: Cinema, sessionInfo: MutableList<SessionModel>) {

        // A null cinema name becomes an empty string.
        this.cinema = cinema.name.orEmpty()
        movie = film.title

        // Background URLs are sized 800 by 450; the fallback differs only by the true flag.
        bgImageUrl = cdnUrlFactory.createUrlForLandscapeFilmImage(film.id, false).setSize(800, 450).toString()
        posterImageUrl = cdnUrlFactory.createUrlForFilmImage(film.id).toString()
        bgFallbackImageUrl = cdnUrlFactory.createUrlForLandscapeFilmImage(film.id, true).setSize(800, 450).toString()

        // Here time is the session count header, whereas the booking setup stores date and time.
        time = buildSessionString(sessionInfo)

        generateTrail()
    }

    override fun setup(booking: Booking, session: Session, shareImageType: Int) {
        // Returning here leaves the lateinit properties unset and never completes
        // visibilityChangedEvent.
        if (session.film == null || session.film.id == null || session.film.id.isEmpty()) return
        this.booking = booking

        this.cinema = session.cinema.name.orEmpty()
        movie = session.film.title

        invitation = stringResources.getString(R.string.booking_share_invitation)

        time = "${dateFormatProvider.EEE_d_MMM(session.showtime)}, ${dateFormatProvider.shortTime(session.showtime)}"

        // Screen name comes from the first booking session, else the delivery info screen, else an
        // empty string.
        val screenName = if (!booking.sessions.isNullOrEmpty()) {
            booking.sessions[0].screenName
        } else {
            booking.deliveryInfo?.screen ?: ""
        }

        // Specs with an empty row are dropped. Each seat becomes " <row> <formatted seat>", and
        // all are joined with the default ", " separator.
        val bookingSeats = booking.findSeatSpecs()
            .filter { it.row.isNotEmpty() }
            .flatMap { spec ->
                spec.seats
                    .map { SeatUtils.formatRowLine(it, " ") }
                    .map { line -> " ${spec.row} $line" }
            }
            .joinToString()

        // booking with seats.
        seats = screenName + if (bookingSeats.isNotEmpty()) {
            // The seat count of the first session picks the format: more than one seat gives the
            // plural resource, while zero or one gives the singular. The joined seat text is
            // passed through String.format.
            val seatCount = booking.sessions?.getOrNull(0)?.seats?.count() ?: 0
            val seatFormatResource = if (seatCount > 1) R.string.booking_seats_format else R.string.booking_seat_format
            val seatsText = stringResources.getString(seatFormatResource).format(bookingSeats)
            ", $seatsText"
        } else {
            ""
        }

        // Uses the cinema of booking.getSession(null), not the session argument.
        cinemaWithSeats = "${booking.getSession(null).cinema.name}, $seats"

        bgImageUrl = cdnUrlFactory.createUrlForLandscapeFilmImage(session.film.id, false).setSize(800, 450).toString()
        // The poster uses the film of the booking's session, while the background images use the
        // film of the session argument.
        posterImageUrl = cdnUrlFactory.createUrlForFilmImage(booking.getSession(null).film.id).toString()
        bgFallbackImageUrl = cdnUrlFactory.createUrlForLandscapeFilmImage(session.film.id, true).setSize(800, 450).toString()

        // Any other type throws after all properties are already set.
        when (shareImageType) {
            SHARE_BOOKING_WITH_BARCODE -> {
                generateBarcode()
            }

            SHARE_MOVIE -> {
                generateTrail()
            }

            INVITATION -> {
                generateTrail()
            }

            else -> throw IllegalArgumentException("Unsupported image type: $shareImageType")
        }

    }

// endregion

}
