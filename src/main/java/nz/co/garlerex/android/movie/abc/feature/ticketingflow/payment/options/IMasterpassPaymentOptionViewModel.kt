package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options

/**
 * Pays the whole order through the Masterpass web flow.
 */
interface IMasterpassPaymentOptionViewModel : IPaymentOptionViewModel
