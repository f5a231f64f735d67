/*
 * Messages may be null; data-class equality compares the array by reference.
 */
package nz.co.garlerex.android.movie.abc.eventbus.events

import unnamed.LoyaltyMessage

data class LoyaltyMemberMessagesChangedEvent(val messages: Array<LoyaltyMessage>?)
