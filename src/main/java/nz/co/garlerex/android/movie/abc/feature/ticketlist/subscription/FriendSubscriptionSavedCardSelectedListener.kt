/*
 * A single callback that passes only the chosen card's number.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist.subscription

/**
 * Told which friend's subscription card was picked.
 */
interface FriendSubscriptionSavedCardSelectedListener {
    fun select(cardNumber: String)
}
