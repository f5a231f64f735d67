/*
 * Each instance serves one payment method, given to it through configure.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options

/**
 * A payment method served by the cinema's web payment page.
 */
interface WebRedirectPaymentOptionViewModel : IPaymentOptionViewModel {
    fun configure(paymentMethod: PaymentMethodModel)
}
