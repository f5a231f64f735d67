/*
 * An IllegalStateException data class that carries a tip amount in cents.
 */
package nz.co.garlerex.android.movie.abc.feature.tip

data class TipExceedMaximumException(
    val tipInCents: Long
) : IllegalStateException()
