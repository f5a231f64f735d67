/*
 * Defines what every payment option view model exposes: bindable image, detail and
 * enabled/selected flags, a validity stream, selection events, and proceed, which turns an amount
 * in cents into a PartialPayment given the payments already approved.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import nz.co.garlerex.android.movie.abc.feature.payments.models.PartialPayment
import nz.co.garlerex.android.movie.abc.models.Booking
import io.reactivex.Observable
import io.reactivex.Single

interface IPaymentOptionViewModel
{
    val paymentOptionImageResId: ObservableField<Int>
    val paymentOptionDetail: ObservableField<String>
    
    val optionIsEnabled: ObservableBoolean
    val optionIsSelected: ObservableBoolean
    val optionHasSelection: ObservableBoolean
    val paymentInfoIsValid: Observable<Boolean>

    val supportsPartialPayment: Boolean
    val supportsMultipleUse: Boolean
 
    var title: String
    val type: PaymentOptionType
    val identifier: String

    val selectEvent: Observable<IPaymentOptionViewModel>
    
    fun select()

    // An implementation returning true must also override proceedWithWeb, whose default throws
    // NotImplementedError.
    val isWebPayment get() = false

    fun getUpdatedAvailability(amountInCents: Long): Boolean
    fun proceed(approvedPartialPaymentMethods: Collection<PartialPayment>, amountInCents: Long): Single<PartialPayment>
    fun proceedWithWeb(approvedPartialPaymentMethods: Collection<PartialPayment>, amountInCents: Long): Single<Booking> = throw NotImplementedError("WebPayment option not supported")
    // No-op by default; options that take input, such as the gift card option, override it to push
    // onto paymentInfoIsValid.
    fun validatePaymentInfo() {}
}
