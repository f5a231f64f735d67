package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options

/**
 * Pays with the signed-in member's loyalty points.
 */
interface ILoyaltyPaymentOptionViewModel : IPaymentOptionViewModel
