package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options

/**
 * Pays through Braintree's drop-in screen.
 */
interface IBraintreePaymentOptionViewModel : IPaymentOptionViewModel
