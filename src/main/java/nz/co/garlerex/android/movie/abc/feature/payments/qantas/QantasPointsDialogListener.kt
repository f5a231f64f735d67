/*
 * The chosen amount arrives as an Int in cents, so fractions of a cent cannot be expressed.
 */
package nz.co.garlerex.android.movie.abc.feature.payments.qantas

/**
 * Told how the points slider closed: with the amount chosen, in cents, or dismissed.
 */
interface QantasPointsDialogListener {
    fun onComplete(points: Int)

    fun onDismiss()
}
