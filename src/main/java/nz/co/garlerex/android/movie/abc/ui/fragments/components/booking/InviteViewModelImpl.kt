/*
 * Drives the "invite a friend" popover for a booking. setup fills the texts, hides the popover for
 * concession-only bookings and renders a share image to a bitmap. action builds a Firebase short
 * dynamic link and the sharing service's share image in parallel, then passes the subject, email
 * text, short text and image to the sharing service. setup must run before action, because booking
 * and imageViewModel are lateinit. The link carries an invite tag from the booking and, when the
 * booking has a session, social preview tags built from its film.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking

import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import androidx.annotation.ColorInt
import com.google.inject.Inject
import io.reactivex.subjects.PublishSubject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.DateFormatProvider
import nz.co.garlerex.android.movie.abc.dataprovider.settings.VistaSettings
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.IColorProviderViewModel
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.sessions.sharing.ISharingService
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.models.Session
import nz.co.garlerex.android.movie.abc.observables.ObservableField
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrlHelperImpl
import nz.co.garlerex.android.movie.abc.ui.fragments.components.info.InfoPopoverViewModel
import nz.co.garlerex.android.movie.abc.ui.services.IErrorPresenter
import nz.co.garlerex.android.movie.abc.ui.utils.saveLayoutImageToBitmapAsync
import nz.co.garlerex.android.movie.abc.utils.SettingsUtils
import nz.co.garlerex.android.movie.abc.utils.buildScreenAndSeatInfo
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.FirebaseApp
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.rxkotlin.subscribeBy

class InviteViewModelImpl @Inject constructor(private val errorPresenter: IErrorPresenter, service: ISharingService,
    private val stringResources: StringResources, private val settings: VistaSettings,
    private val dateFormatProvider: DateFormatProvider, private val cdnUrlHelperImpl: CdnUrlHelperImpl)
    : InfoPopoverViewModel<String>(), InviteViewModel, IColorProviderViewModel {
    /**
     * Set only in setup; action and the text builders read it, so calling action before setup
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var booking: Booking
    private val ISharingService = service
    /**
     * Taken from the injector rather than the constructor; getSecondaryAccentColor just delegates
     * to it.
     */
    private val colorProvider = Injection.getInjector().getInstance(IColorProviderViewModel::class.java)

    /**
     * Lets zip hand both results to one handler, which destructures them; message is the short
     * link with a leading newline.
     */
    data class State(val message: String, val image: Uri)

    override val actionSucceedEvent: PublishSubject<String> = PublishSubject.create()
    override val actionFailedEvent: PublishSubject<String> = PublishSubject.create()
    override val visibilityChangedEvent: PublishSubject<Boolean> = PublishSubject.create()
    override lateinit var imageViewModel: ShareImageViewModel
    /**
     * If either source fails, the error handler only clears the progress flag and the popover
     * stays open.
     */
    override fun action() {
        activityInProgress.set(true);

        // zip subscribes to both Singles and emits only once both have succeeded.
        Single.zip(buildShortLink(booking), ISharingService.getShareImage(booking)) { message: String, image: Uri ->
            State(message, image)
        }.subscribeBy({
            activityInProgress.set(false)
        }, { (shortLink, uri): State ->
            activityInProgress.set(false)
            val tempBooking = booking
            val session = tempBooking.getSession(null)
            // The booking must have a session here, because a null session throws at the !! before
            // anything is sent.
            val subject = getTitle(session!!)
            // The link string starts with a newline, so it sits on its own line after the short
            // text and after the email text.
            val shortText = getShortText(session) + shortLink
            val emailText = getEmailText(session) + shortLink
            ISharingService.sendIntent(subject, emailText, shortText, uri)
            activityInProgress.set(false)
            dismiss()
        })

    }

    /**
     * Listeners on visibilityChangedEvent get false after visible is cleared.
     */
    override fun dismiss() {
        visible.set(false)
        visibilityChangedEvent.onNext(false)
    }

    override val imageBitmap: ObservableField<Bitmap> = ObservableField()
    @ColorInt
    override fun getSecondaryAccentColor(): Int {
        return colorProvider.getSecondaryAccentColor()
    }

    /**
     * Concession-only bookings return early, leaving imageViewModel uninitialized and the popover
     * texts unset.
     */
    override fun setup(booking: Booking) {
        this.booking = booking

        if (booking.isConcessionOnly) {
            visible.set(false)
            return
        }

        buttonText.set(stringResources.getString(R.string.booking_share_invite_a_friend_button))
        title.set(stringResources.getString(R.string.booking_share_invite_a_friend_title))
        message.set(stringResources.getString(R.string.booking_share_invite_a_friend_message))

        visible.set(true)
        activityInProgress.set(false)
        showButton.set(true)

        // Each setup call gets a fresh ShareImageViewModel instance.
        imageViewModel = Injection.getInjector().getInstance(ShareImageViewModel::class.java)
        imageViewModel.setup(booking, booking.getSession(null), 0)

        // Render errors are ignored by the empty handler, so imageBitmap stays unset in that case.
        saveLayoutImageToBitmapAsync(imageViewModel, R.layout.share_image).subscribeBy({
        }, { bitmap: Bitmap ->
            imageBitmap.set(bitmap)
        })
    }

    private fun buildShortLink(booking: Booking): Single<String> {
        // Adapts the Task-based Firebase call to a Single: success emits a newline followed by the
        // short link. Failure shows an error message and clears the progress flag.
        return io.reactivex.internal.operators.single.SingleCreate<String> { sub: SingleEmitter<String> ->
            val dynamicLinkBuilder = getDynamicLinkBuilder(booking, settings)
            // buildShortDynamicLink checks the API key and the link domain itself.
            // These checks run on the emitter thread and surface as an error of the Single rather
            // than a crash.
            dynamicLinkBuilder.buildShortDynamicLink()
                .addOnSuccessListener { shortDynamicLink: ShortDynamicLink ->
                    val str = "\n${shortDynamicLink.shortLink}"
                    sub.onSuccess(str)
                    activityInProgress.set(false)
                }
                .addOnFailureListener {
                    errorPresenter.showError(stringResources.getString(R.string.Invite_short_link_generation_error))
                    activityInProgress.set(false)
                }
        }
    }



    /**
     * The tag is the first booking tag that InviteFriendsHelper.isInviteTag accepts. first throws
     * NoSuchElementException when none does, so a booking without such a tag cannot build a link.
     */
    private fun buildUri(booking: Booking): String {
        val uri = Uri.parse(settings.getFirebaseDynamicLinkBaseUrl()).buildUpon()
                .appendQueryParameter("type", "invite")
            .appendQueryParameter("tag", booking.tags.first {
                InviteFriendsHelper.isInviteTag(it)
            })
            .build()
            .toString()
        return uri
    }

    private fun getDynamicLinkBuilder(booking: Booking, settings: VistaSettings): DynamicLink.Builder {
        // Fetches the FirebaseDynamicLinks component from the default FirebaseApp while holding
        // the class lock. The inner block locks the same monitor again, which is reentrant.
        val dynamicLinks = synchronized(FirebaseDynamicLinks::class.java) {
            val components = FirebaseApp.getInstance()
            synchronized(FirebaseDynamicLinks::class.java) {
                components.get(FirebaseDynamicLinks::class.java)
            }
        }
        val builder = dynamicLinks.createDynamicLink()
        val uri = Uri.parse(buildUri(booking))
        builder.setLink(uri)

        // Only *.page.link and *.app.goo.gl domains may be used as the link domain
        val firebaseDomain = stringResources.getString(R.string.firebaseDomain)
        if (!firebaseDomain.matches(Regex("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$"))
            && !firebaseDomain.matches(Regex("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$"))) {
            throw IllegalArgumentException("Use setDomainUriPrefix() instead, setDynamicLinkDomain() is only applicable for *.page.link and *.app.goo.gl domains.")
        }
        builder.setDynamicLinkDomain(firebaseDomain)

        // Android parameters are added with builder defaults only.
        builder.setAndroidParameters(DynamicLink.AndroidParameters.Builder().build())

        // iOS parameters are only added when a bundle id and an App Store id are configured
        val iosBundleId = settings.getIOSBundleId()
        if (!iosBundleId.isNullOrEmpty()) {
            // An App Store URL from which no id can be parsed leaves the link without iOS
            // parameters, even when a bundle id is set.
            val appStoreId = SettingsUtils.appStoreId(settings.getAppStoreUrl())
            if (appStoreId != null) {
                val iosParameters = DynamicLink.IosParameters.Builder(settings.getIOSBundleId())
                iosParameters.setAppStoreId(appStoreId)
                builder.setIosParameters(iosParameters.build())
            }
        }

        val session = booking.getSession(null)
        // Without a session the link has no social preview title, description or image.
        if (session != null) {
            val socialParameters = DynamicLink.SocialMetaTagParameters.Builder()
            val title = getTitle(session)
            socialParameters.setTitle(title)
            socialParameters.setDescription(getShortText(session))
            socialParameters.setImageUrl(
                Uri.parse(cdnUrlHelperImpl.createUrlForFilmImage(session.filmId).setSize(316, 465).toString()))
            builder.setSocialMetaTagParameters(socialParameters.build())
        }
        return builder
    }

    /**
     * Fills the short-text template with the film title, then the showtime as short time and as
     * medium date.
     */
    private fun getShortText(session: Session) =
            stringResources.getString(R.string.invite_share_short_text, session.film.title,
                    dateFormatProvider.shortTime(session.showtime), dateFormatProvider.mediumDate(session.showtime))

    /**
     * Adds the booking's screen and seat info and the cinema name and single-line address to the
     * short-text fields.
     */
    private fun getEmailText(session: Session) = stringResources.getString(R.string.invite_share_email_text,
        session.film.title,
            dateFormatProvider.shortTime(session.showtime), dateFormatProvider.mediumDate(session.showtime),
            booking.buildScreenAndSeatInfo(stringResources),
            session.cinema.name, session.cinema.addressesSingleLine)

    private fun getTitle(session: Session) = stringResources.getString(R.string.invite_share_subject,
        session.film.title)
}
