/*
 * The two category values a partial payment can carry.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.settings

/**
 * The tender categories of partial payments: stored value cards and loyalty points.
 */
enum class PaymentTenderCategory {
    SVS, LOYALTY
}
