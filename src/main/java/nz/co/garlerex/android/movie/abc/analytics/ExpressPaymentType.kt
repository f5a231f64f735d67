package nz.co.garlerex.android.movie.abc.analytics

/**
 * The express payment methods analytics reports. No express payment is offered yet, so there are
 * none.
 */
enum class ExpressPaymentType(val rawValue: String)
