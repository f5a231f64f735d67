/*
 * A single callback; only the picked card's number is passed.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty

/**
 * Told which saved third-party card was picked.
 */
interface ThirdPartySavedCardSelectedListener {
    fun select(cardNumber: String)
}
