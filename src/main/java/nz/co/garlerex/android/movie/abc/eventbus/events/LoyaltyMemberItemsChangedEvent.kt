/*
 * Items may be null; data-class equality compares them by equals.
 */
package nz.co.garlerex.android.movie.abc.eventbus.events

import unnamed.LoyaltyMemberItems

data class LoyaltyMemberItemsChangedEvent(val items: LoyaltyMemberItems?)
