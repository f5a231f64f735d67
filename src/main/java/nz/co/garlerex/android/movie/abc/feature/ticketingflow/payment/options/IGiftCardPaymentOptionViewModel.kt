/*
 * The form binds to observable card number and PIN fields, and pinRequired can be changed; scan
 * and clear act on that entry.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options

import androidx.databinding.ObservableField

/**
 * Gift card entry: card number and, when required, PIN.
 */
interface IGiftCardPaymentOptionViewModel : IPaymentOptionViewModel {
    var pinRequired: Boolean
    val cardNumber: ObservableField<String>
    val pin: ObservableField<String>

    fun scan()

    fun clear()
}
