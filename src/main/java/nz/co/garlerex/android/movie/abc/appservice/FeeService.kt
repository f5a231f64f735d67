/*
 * Provides the fee text for a cinema and amount, a fee override amount, and whether fees are
 * inclusive.
 */
package nz.co.garlerex.android.movie.abc.appservice

/**
 * The booking fee message and the configured fee amount.
 */
interface FeeService {
    fun getFeeMessage(cinemaId: String, amount: Long): CharSequence

    fun getFeeOverride(): Long

    val isFeeInclusive: Boolean
}
