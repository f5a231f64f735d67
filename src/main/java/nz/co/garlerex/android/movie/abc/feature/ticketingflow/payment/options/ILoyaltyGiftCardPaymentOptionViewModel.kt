package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options

/**
 * Pays from the signed-in member's stored card balance.
 */
interface ILoyaltyGiftCardPaymentOptionViewModel : IPaymentOptionViewModel
