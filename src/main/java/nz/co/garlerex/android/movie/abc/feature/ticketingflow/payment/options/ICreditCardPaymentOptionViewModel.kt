/*
 * Declares the credit card option's bindable state: card data, holder, ZIP code and brand display
 * fields, plus whether details may and should be saved, whether ZIP is needed, card scanning and a
 * postPaymentSucceed callback.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options

import androidx.databinding.ObservableField
import unnamed.CardData

interface ICreditCardPaymentOptionViewModel : IPaymentOptionViewModel {
    val zipCode: ObservableField<String>
    val cardHolder: ObservableField<String>
    val card: ObservableField<CardData>
    val brandTintColor: ObservableField<Int>
    val brandIconResId: ObservableField<Int>
    val brand: ObservableField<String>

    var saveDetails: Boolean
    val saveDetailsAllowed: Boolean
    val isZipRequired: Boolean

    fun scan()

    fun postPaymentSucceed()
}
