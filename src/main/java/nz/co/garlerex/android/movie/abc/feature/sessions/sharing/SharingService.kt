/*
 * Builds share content for movie invitations and bookings and opens the system app chooser with
 * one ACTION_SEND intent per installed app that can receive it. The invitation and booking flows
 * first render a layout to an image file through ShareImageViewModel and
 * saveLayoutImageToFileAsync. Once that Single emits a Uri, they query which activities accept a
 * send intent, tailor text, subject and image for each target package, and pass the list to a
 * chooser. A separate method builds plain multi-line booking text for email. contextProvider is
 * cast to Context throughout, so the injected provider must actually be a Context or each cast
 * throws ClassCastException.
 */
package nz.co.garlerex.android.movie.abc.feature.sessions.sharing

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Parcelable
import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.CinemaService
import nz.co.garlerex.android.movie.abc.appservice.DateFormatProvider
import nz.co.garlerex.android.movie.abc.appservice.IContextProvider
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.dataprovider.settings.AppSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.TicketingSettings
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.films.FilmRepository
import nz.co.garlerex.android.movie.abc.feature.loyalty.NumberFormatHelper
import nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.SessionModel
import nz.co.garlerex.android.movie.abc.formatting.SeatDisplayFormatting
import nz.co.garlerex.android.movie.abc.formatting.TicketDisplayFormatting
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.models.BookingConcession
import nz.co.garlerex.android.movie.abc.models.BookingTicket
import nz.co.garlerex.android.movie.abc.models.Cinema
import nz.co.garlerex.android.movie.abc.models.Film
import nz.co.garlerex.android.movie.abc.models.Seat
import nz.co.garlerex.android.movie.abc.models.Session
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.ShareImageViewModel
import nz.co.garlerex.android.movie.abc.ui.services.IErrorPresenter
import nz.co.garlerex.android.movie.abc.ui.utils.saveLayoutImageToFileAsync
import nz.co.garlerex.android.movie.abc.utils.Now
import com.google.zxing.BarcodeFormat
import com.google.inject.Inject
import unnamed.ShowtimeFormatting
import io.reactivex.Single
import unnamed.StringChecks

class SharingService @Inject constructor(private val filmRepository: FilmRepository,
                                          private val numberFormatHelper: NumberFormatHelper,
                                          private val ticketingSettings: TicketingSettings,
                                          private val cinemaService: CinemaService,
                                          private val stringResources: StringResources,
                                          private val contextProvider: IContextProvider,
                                          private val orderState: OrderState,
                                          private val mSettings: AppSettings,
                                          private val dateFormatProvider: DateFormatProvider,
                                          private val errorPresenter: IErrorPresenter) : ISharingService {
    /**
     * Both lookups are synchronous. If either the cinema or the film is not found, the method
     * returns without sharing and without showing an error.
     */
    override fun shareInvitationToMovie(filmId : String, cinemaId : String, sessions: MutableList<SessionModel>) {
        val cinema = cinemaService.getCinemaForIdSync(cinemaId)
        val movie = filmRepository.getFilmForId(filmId)
        if (movie != null && cinema != null) {
            generateImageFromMovies(movie, cinema, sessions)
        }
    }

    private fun generateImageFromMovies(movie: Film, cinema: Cinema, sessions: MutableList<SessionModel>) {
        // A fresh view model is taken from the injector on each share. setup must run before
        // rendering so the layout binds this film, cinema and session list.
        val viewModel = Injection.getInjector().getInstance(ShareImageViewModel::class.java)
        viewModel.setup(movie, cinema, sessions)
        // Renders the share_movie_image layout to a file and yields its Uri as a Single. Nothing
        // happens until the subscribe below.
        val snapshot = saveLayoutImageToFileAsync(viewModel, R.layout.share_movie_image)
        // On success the Uri goes to the chooser flow. Any error is reduced to a single generic
        // message through errorPresenter.
        snapshot.subscribe({ uri -> sendIntent(uri, movie, cinema, sessions) }) {
            errorPresenter.showError(stringResources.getString(R.string.Invite_short_link_generation_error))
        }
    }




    private fun sendIntent(shareImageUri: Uri? = null, movie: Film, cinema: Cinema, sessions: MutableList<SessionModel>?) {
        // Two texts are built: one listing the sessions and one without them. The sessions version
        // goes only to email-like targets (see isEmail), and every other target gets the shorter
        // text.
        val shareTextWithSessions = getCinemaDetailsTextForEmail(movie, cinema, sessions)
        val shareText = getCinemaDetailsTextForEmail(movie, cinema, null)
        val type = if (shareImageUri == null) "text/plain" else "image/*"

        // Apps are resolved against the short text and this MIME type, so only activities that
        // accept this type of send are offered.
        val resInfo = getIntentResInfo(shareText, shareImageUri, type)
        val intentList = ArrayList<Intent>()

        if (!resInfo.isEmpty()) {
            for (resolveInfo in resInfo) {
                val useSessions = isEmail(resolveInfo.activityInfo)
                val textToApply = if (useSessions) shareTextWithSessions else shareText

                val targetedShareIntent = Intent(Intent.ACTION_SEND)
                targetedShareIntent.type = type
                targetedShareIntent.putExtra(Intent.EXTRA_TEXT, textToApply)

                // The image and subject are attached only when an image exists and
                // shouldShareImage accepts this package. The check uses the text without sessions.
                if (shareImageUri != null && shouldShareImage(resolveInfo.activityInfo, shareText)) {
                    targetedShareIntent.putExtra(Intent.EXTRA_SUBJECT, movie.title)
                    targetedShareIntent.putExtra(Intent.EXTRA_STREAM, shareImageUri)
                }
                // Setting the package pins each intent to one app, so the chooser lists exactly
                // the resolved targets.
                targetedShareIntent.setPackage(resolveInfo.activityInfo.packageName)
                intentList.add(targetedShareIntent)
            }
            // Reached only when resInfo is non-empty, so intentList holds at least one intent, as
            // sendTargetedIntents requires.
            sendTargetedIntents(intentList)
        }
    }

    private fun getCinemaDetailsTextForEmail(movie: Film, cinema: Cinema, sessions: MutableList<SessionModel>?): String {
        // The rating is appended in brackets when present, for example title "Dune" with rating
        // "M" gives "Dune (M)".
        var movieTitle = movie.title
        if (!StringChecks.isEmpty(movie.rating)) {
            movieTitle += " (${movie.rating})"
        }

        // The date comes from the user's currently selected date in orderState, not from the
        // sessions themselves.
        val date = dateFormatProvider.mediumDate(orderState.currentlySelectedDate)
        return if (sessions != null) {
            var sessionsText = ""
            sessions?.let {
                // Joins the session time strings with " | ", with no separator after the last one.
                // Three sessions "10:00", "13:00" and "16:00" give "10:00 | 13:00 | 16:00". An
                // empty list gives the empty range 0..-1 and an empty string.
                for (i in 0..it.size - 1)  {
                    sessionsText += it[i].sessionFullTimeString
                    if (i < it.size - 1) {
                        sessionsText += " | "
                    }
                }
            }

            // The plural form is chosen by the session count. Its format arguments are the title,
            // cinema name, date and joined sessions, in that order.
            String.format(
                    (contextProvider as Context).resources.getQuantityString(R.plurals.sharing_sessions,
                            sessions!!.size), movieTitle, cinema.name, date, sessionsText)
        } else {
            stringResources.getString(R.string.sharing_invitation_without_sessions, movieTitle, cinema.name, date)
        }
    }

    override fun getBookingDetailsTextForEmail(booking: Booking, session: Session?): String {
        // Without a session there is nothing to describe, so the result is an empty string rather
        // than a partial text.
        if (session == null) {
            return ""
        }
        val cinema = session.cinema
        val tickets = session.tickets
        val seats = session.seats
        val film = session.film
        val showTime = session.showtime
        val stringBuilder = StringBuilder()
        // The output is line based: title and optional rating, then showtime, then optional screen
        // name with the cinema name. Tickets, concessions, reference and loyalty lines are added
        // only when present.
        stringBuilder.append(film.title)

        if (!StringChecks.isEmpty(film.rating)) {
            stringBuilder.append(", ").append(film.rating)
        }
        stringBuilder.append("\n")


        stringBuilder.append(ShowtimeFormatting.formatDateTime(contextProvider as Context, showTime)).append("\n")

        if (!StringChecks.isEmpty(session.screenName)) {
            stringBuilder.append(session.screenName).append(", ")
        }

        stringBuilder.append(cinema.name).append("\n")

        // The ticket line is written only for a non-null, non-empty ticket list. Seats are passed
        // through and may be null.
        if (tickets != null) {
            if (tickets.size > 0) {
                stringBuilder.append(getTicketInformation(tickets, seats)).append("\n")
            }
        }

        val concessions = booking.concessions
        if (concessions != null && concessions.size > 0) {
            val concessionInformation = getConcessionInformation(concessions)
            stringBuilder.append(concessionInformation).append("\n")
        }

        if (!StringChecks.isEmpty(booking.bookingReference)) {
            // The label is formatted with the configured booking identifier, and the reference
            // itself follows it after a space.
            stringBuilder.append(stringResources.getString(R.string.booking_detail_component_booking_reference, ticketingSettings!!.bookingIdentifier))
                    .append(' ').append(booking.bookingReference).append("\n")
        }

        // Each loyalty line appears only for a positive value, so zero or negative earned,
        // redeemed or balance points are left out. Each line has the form label, space and tab,
        // then the formatted number.
        if (booking.loyaltyPointsEarned > 0) {
            stringBuilder.append(stringResources!!.getString(R.string.payment_complete_points_earned_label)).append(" \t").append(numberFormatHelper.formatPointsValue(booking.loyaltyPointsEarned)).append("\n")
        }

        if (booking.loyaltyPointsRedeemed > 0) {
            stringBuilder.append(stringResources.getString(R.string.payment_complete_points_spent_label)).append(" \t").append(numberFormatHelper.formatPointsValue(booking.loyaltyPointsRedeemed)).append("\n")
        }

        if (booking.loyaltyPointsBalance > 0) {
            stringBuilder.append(stringResources.getString(R.string.payment_complete_points_balance_label)).append(" \t").append(numberFormatHelper.formatPointsValue(booking.loyaltyPointsBalance)).append("\n")
        }
        return stringBuilder.toString()
    }

    /**
     * Each concession adds "quantity x description", for example "2 x Popcorn".
     */
    private fun getConcessionInformation(concessions: List<BookingConcession>): String {
        return StringBuilder().apply {
            concessions.forEach {
                append(it.quantityBooked).append(" x ").append(it.description)
            }
        }.toString()
    }

    private fun getTicketInformation(tickets: List<BookingTicket>, seats: List<Seat>?): String {
        val ticketsStringBuilder = StringBuilder()
        val ticketString = TicketDisplayFormatting.getTicketListForDisplay(contextProvider as Context, tickets)

        ticketsStringBuilder.append(ticketString)

        // When seats are given, even as an empty list, the separator and the seat list follow the
        // ticket text.
        if (seats != null) {
            ticketsStringBuilder.append(stringResources.getString(R.string.booking_ticket_separator))
                .append(SeatDisplayFormatting.getSeatListForDisplay(stringResources, seats))
        }
        return ticketsStringBuilder.toString()
    }

    /**
     * Every target is resolved as "text/plain". Only targets accepted by shouldShareImage get the
     * subject, the long email text and, if present, the image with type "image/jpeg". All others
     * get only shortText.
     */
    override fun sendIntent(title: String, emailText: String, shortText: String, shareImageUri: Uri?) {
        val type = "text/plain"
        val resInfo = getIntentResInfo(shortText, shareImageUri, type)
        val intentList = ArrayList<Intent>()

        if (!resInfo.isEmpty()) {
            for (resolveInfo in resInfo) {

                val targetedShareIntent = Intent(Intent.ACTION_SEND)
                targetedShareIntent.type = type

                // The link check runs on emailText, so the Facebook target gets the image only
                // when emailText has no "http".
                if (shouldShareImage(resolveInfo.activityInfo, emailText)) {
                    targetedShareIntent.putExtra(Intent.EXTRA_SUBJECT, title)
                    targetedShareIntent.putExtra(Intent.EXTRA_TEXT, emailText)
                    if (shareImageUri != null) {
                        targetedShareIntent.putExtra(Intent.EXTRA_STREAM, shareImageUri)
                        targetedShareIntent.type = "image/jpeg"
                    }
                } else {
                    targetedShareIntent.putExtra(Intent.EXTRA_TEXT, shortText)
                }
                targetedShareIntent.setPackage(resolveInfo.activityInfo.packageName)
                intentList.add(targetedShareIntent)
            }
            sendTargetedIntents(intentList)
        }
    }

    /**
     * Builds a template send intent only to ask the package manager which activities can handle
     * it. With flags 0 the query uses no extra filtering.
     */
    private fun getIntentResInfo(shareText: String, shareImageUri: Uri?, type: String): List<ResolveInfo> {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)
        if (shareImageUri != null) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, shareImageUri)
        }
        shareIntent.type = type
        return (contextProvider as Context).packageManager.queryIntentActivities(shareIntent, 0)
    }

    private fun sendTargetedIntents(intentList: MutableList<Intent>) {
        // The first intent becomes the chooser's main target, and the rest are listed as extra
        // initial intents. An empty list would make removeAt(0) throw, so callers must pass at
        // least one intent.
        val chooserIntent = Intent.createChooser(intentList.removeAt(0), stringResources.getString(R.string.booking_detail_share_to))
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray<Parcelable>())
        // NEW_TASK is set because startActivity is called on a plain Context rather than an
        // Activity.
        chooserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        (contextProvider as Context).startActivity(chooserIntent)
    }

    // Messaging apps, and Facebook when the text holds a link, get the text only
    private fun shouldShareImage(info: ActivityInfo, subject: String): Boolean {
        // Matching is by lowercase substring, so any package name that contains ".messaging" is
        // treated as a messaging app.
        val appPackageName = info.packageName.toLowerCase()
        if (appPackageName.contains(".messaging") || appPackageName.contains("com.facebook.orca")
                || appPackageName.contains("com.skype.raider")) {
            return false
        }
        if (appPackageName.contains("com.facebook.katana")) {
            return !subject.toLowerCase().contains("http")
        }

        return true
    }

    override fun shareBooking(booking: Booking, session: Session) {
        // The barcode format setting picks the layout: QR bookings use share_image_normal, and all
        // other formats use share_booking_image.
        val useQR = mSettings.bookingBarcodeFormat == BarcodeFormat.QR_CODE
        val movie = session.film
        val layoutId: Int
        var media = movie.title

        media = if (!movie.rating.isNullOrEmpty()) {
            media + ", " + movie.rating
        } else {
            media
        }

        // The comparison is negative when the session's end time is earlier than now, which
        // selects the past message. A null end time gives null, and the future message is used.
        val sessionHasExpired = session.endTime?.millis?.compareTo(Now.get().millis)

        val message = stringResources.getString(
                if (sessionHasExpired != null && sessionHasExpired < 0)
                    R.string.booking_detail_share_message_past
                else
                    R.string.booking_detail_share_message_future, media, session.cinema.name, ShowtimeFormatting.formatDate(contextProvider as Context, session.showtime),
                session.showtime?.let {
                    // Formats the time with the device's time pattern (12 or 24 hour) applied in
                    // the default locale. A null showtime gives an empty string.
                    val date = it.toLocalDateTime().toDate()
                    val format = DateFormat.getTimeFormat(contextProvider as Context) as SimpleDateFormat
                    val localPattern = format.toLocalizedPattern()
                    val formatter = SimpleDateFormat(localPattern, Locale.getDefault())

                    formatter.format(date)
                } ?: "",
                session.film?.websiteUrl.isNullOrEmpty().let {
                    if (it) "" else " " + session.film.websiteUrl
                })

        val viewModel = Injection.getInjector().getInstance(ShareImageViewModel::class.java)
        if (useQR) {
            layoutId = R.layout.share_image_normal
        } else {
            layoutId = R.layout.share_booking_image
        }
        // The image is built from the booking's own session, looked up with null, not from the
        // session parameter. The getSession result is force-unwrapped, so a null session throws
        // here.
        viewModel.setup(booking, booking.getSession(null)!!, 1)
        saveLayoutImageToFileAsync(viewModel, layoutId).subscribe({
            // The same message is passed as both the email text and the short text, so every
            // target gets identical text, and the film title is used as the subject.
            uri -> sendIntent(movie.title, message, message, uri) }, {
                errorPresenter.showError(stringResources.getString(R.string.Invite_short_link_generation_error))
            })
    }

    /**
     * Returns the Single without subscribing, so rendering starts only when the caller subscribes.
     * Like shareBooking, it throws if the booking has no session.
     */
    override fun getShareImage(booking: Booking): Single<Uri> {
        val viewModel = Injection.getInjector().getInstance(ShareImageViewModel::class.java)
        val session = booking.getSession(null)!!
        viewModel.setup(booking, session, 0)
        return saveLayoutImageToFileAsync(viewModel, R.layout.share_image)
    }

    private fun isEmail(info: ActivityInfo): Boolean {
        val packageName = info.packageName.toLowerCase()
        val name = info.name.toLowerCase()

        // Counts as email when "mail" appears, case-insensitively, in either the package name or
        // the activity class name.
        return packageName.contains("mail") || name.contains("mail")
    }
}
