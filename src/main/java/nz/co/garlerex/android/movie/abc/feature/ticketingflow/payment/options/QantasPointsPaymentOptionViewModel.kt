package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options

/**
 * Pays part of the order with Qantas points.
 */
interface QantasPointsPaymentOptionViewModel : IPaymentOptionViewModel
