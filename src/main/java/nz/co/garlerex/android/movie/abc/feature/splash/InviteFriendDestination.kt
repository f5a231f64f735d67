/*
 * Picks the invite-friend screen from the third component of InviteFriendInfo: InviteFriendSeatMap
 * when a seat map is available, otherwise InviteFriendTicketList.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import nz.co.garlerex.android.movie.abc.feature.splash.impl.InviteFriendInfo

internal object InviteFriendDestination : (InviteFriendInfo) -> MainRootDestination {
    override fun invoke(info: InviteFriendInfo): MainRootDestination {
        val (_, _, seatMapAvailable) = info

        return if (seatMapAvailable) {
            MainRootDestination.InviteFriendSeatMap
        } else {
            MainRootDestination.InviteFriendTicketList
        }
    }
}
