/*
 * Contract for a data-binding view model of an in-app message: bind supplies the message, and
 * action and dismiss report the user's choice through Rx streams.
 */
package nz.co.garlerex.android.movie.abc.feature.messages

import androidx.databinding.Observable
import nz.co.garlerex.android.movie.abc.feature.IColorProviderViewModel
import nz.co.garlerex.android.movie.abc.models.InAppMessage
import nz.co.garlerex.android.movie.abc.models.InAppMessageButton
import io.reactivex.Observable as RxObservable

interface IInAppMessageViewModel : IColorProviderViewModel, Observable {
    fun bind(message: InAppMessage)
    fun action()
    fun dismiss()

    /**
     * Streams that deliver the pressed button and the dismissed message.
     */
    val actionEvent: RxObservable<InAppMessageButton>
    val dismissEvent: RxObservable<InAppMessage>

    val actionLabel: String?
    val dismissible: Boolean
    val message: String?
    val title: String?
}
