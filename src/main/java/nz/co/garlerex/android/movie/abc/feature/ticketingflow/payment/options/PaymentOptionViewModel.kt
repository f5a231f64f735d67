/*
 * Base view model for one payment option on the payment screen. It holds the option's bindable
 * display state (detail text, image, and the selected, enabled and has-selection flags) and two Rx
 * streams: one emits the option itself when select() is called, and one reports whether its
 * payment info is valid. Subclasses must supply getUpdatedAvailability. The base proceed and
 * proceedWithWeb throw, so a subclass must override whichever one it supports.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import io.reactivex.subjects.PublishSubject

import nz.co.garlerex.android.movie.abc.feature.payments.models.PartialPayment
import nz.co.garlerex.android.movie.abc.models.Booking

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Single

abstract class PaymentOptionViewModel(
        override var title: String,
        override var identifier: String,
        type: PaymentOptionType
) : IPaymentOptionViewModel {

    override val type: PaymentOptionType = type
    override val supportsPartialPayment: Boolean = true
    override val isWebPayment: Boolean = false
    override val supportsMultipleUse: Boolean = false

    override val paymentOptionDetail: ObservableField<String> = ObservableField()
    override val paymentOptionImageResId: ObservableField<Int> = ObservableField()

    /**
     * This starts false, so the info counts as invalid until validatePaymentInfo runs. As a
     * BehaviorSubject it replays the latest value to subscribers that join later.
     */
    override val paymentInfoIsValid: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    override abstract fun getUpdatedAvailability(currentOrderAmount: Long): Boolean

    override val optionHasSelection: ObservableBoolean = ObservableBoolean(true)
    override val optionIsSelected: ObservableBoolean = ObservableBoolean(false)
    override val optionIsEnabled: ObservableBoolean = ObservableBoolean(true)
    /**
     * A PublishSubject has no replay, so only subscribers present when select() runs receive the
     * option.
     */
    override val selectEvent: PublishSubject<IPaymentOptionViewModel> = PublishSubject.create<IPaymentOptionViewModel>()

    override open fun proceed(approvedPartialPaymentMethods: Collection<PartialPayment>,
                              orderAmount: Long): Single<PartialPayment> {
        throw IllegalStateException("Partial payment unsupported by this payment option")
    }

    override open fun proceedWithWeb(approvedPartialPaymentMethods: Collection<PartialPayment>,
                                     orderAmount: Long): Single<Booking> {
        throw IllegalStateException("Web payment unsupported by this payment option")
    }

    override fun select() {
        selectEvent.onNext(this)
    }

    override fun validatePaymentInfo() {
        // The base option has nothing to check, so it reports valid as soon as it is asked.
        paymentInfoIsValid.onNext(true)
    }
}
