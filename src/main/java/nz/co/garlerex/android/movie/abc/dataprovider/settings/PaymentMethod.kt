/*
 * The type of PaymentSettings.getPaymentMethod, one choice for all orders.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.settings

/**
 * How orders are paid: by card in the app, on the payment provider's web page, or not at all.
 */
enum class PaymentMethod {
    CREDIT, WEB, DISABLED
}
