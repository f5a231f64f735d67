package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options

/**
 * Pays the whole order through the OCBC app.
 */
interface OcbcPaymentOptionViewModel : IPaymentOptionViewModel
