/*
 * The values that OrderState's getOcbcPaymentCompleted observable carries.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.data

/**
 * Whether an OCBC payment made outside the app has been completed.
 */
enum class OcbcPaymentStatus {
    IDLE,
    COMPLETED
}
