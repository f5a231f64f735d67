/*
 * View model that exposes the credit-disabled message from payment settings as observable text for
 * binding.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment

import com.google.inject.Inject

import nz.co.garlerex.android.movie.abc.dataprovider.settings.PaymentSettings
import nz.co.garlerex.android.movie.abc.observables.ObservableField

internal class DisabledPaymentMethodViewModel @Inject constructor(
    private val paymentSettings: PaymentSettings
) : IDisabledPaymentMethodViewModel {

    override val text = ObservableField<String>()

    init {
        // This class sets the text only once, at construction, and never refreshes it.
        text.set(paymentSettings.getCreditDisabledMessage())
    }
}
