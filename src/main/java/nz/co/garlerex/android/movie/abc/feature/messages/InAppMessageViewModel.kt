/*
 * Backs an in-app message view through data binding, reading the title, text, button label and
 * dismiss flag from the message given to bind. Clicks come in through action and dismiss and go
 * out through two PublishSubjects, which reach only subscribers present at emission. Action can
 * also open the button's URL in an external browser, and the accent color is delegated to an
 * injected provider.
 */
package nz.co.garlerex.android.movie.abc.feature.messages

import androidx.annotation.ColorInt
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.google.inject.Inject
import io.reactivex.subjects.PublishSubject
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.IColorProviderViewModel
import nz.co.garlerex.android.movie.abc.feature.application.NavigationControllerImpl
import nz.co.garlerex.android.movie.abc.models.InAppMessage
import nz.co.garlerex.android.movie.abc.models.InAppMessageButton
import nz.co.garlerex.android.movie.abc.ui.utils.UrlUtils

class InAppMessageViewModel @Inject constructor(
    private val navigationController: NavigationControllerImpl) : BaseObservable(), IInAppMessageViewModel,
    IColorProviderViewModel {

    /**
     * Set only by bind, so calling action, dismiss or any bindable getter before bind throws
     * because the property is uninitialized.
     */
    private lateinit var inAppMessage: InAppMessage

    private val colorProvider: IColorProviderViewModel = Injection.getInjector()
        .getInstance(IColorProviderViewModel::class.java)

    override val actionEvent: PublishSubject<InAppMessageButton> = PublishSubject.create<InAppMessageButton>()
    override val dismissEvent: PublishSubject<InAppMessage> = PublishSubject.create<InAppMessage>()

    override fun bind(message: InAppMessage) {
        this.inAppMessage = message
        // Refreshes every bound property, since each getter reads the new message.
        notifyChange()
    }

    override fun action() {
        // Only the first button counts; a null or empty list makes action do nothing.
        val button = inAppMessage.buttons?.let { it.firstOrNull() }

        if (button != null) {
            actionEvent.onNext(button)
            // The event fires even when the button has no URL; only a non-empty URL opens the
            // browser.
            if (!button.url.isNullOrEmpty()) {
                val url = UrlUtils.addHttpSchemeIfMissed(button.url)
                navigationController.showExternalBrowser(url)
            }
        }
    }

    override fun dismiss() {
        dismissEvent.onNext(inAppMessage)
    }

    @get:Bindable
    override val actionLabel: String? get() = inAppMessage.buttons?.let { it.firstOrNull() }?.text

    @get:Bindable
    override val dismissible: Boolean get() = inAppMessage.showDismissButton

    @get:Bindable
    override val message: String? get() = inAppMessage.message

    @ColorInt override fun getSecondaryAccentColor(): Int = colorProvider.secondaryAccentColor

    @get:Bindable
    override val title: String? get() = inAppMessage.title
}
