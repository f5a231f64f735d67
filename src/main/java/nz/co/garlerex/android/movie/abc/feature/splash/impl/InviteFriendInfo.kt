package nz.co.garlerex.android.movie.abc.feature.splash.impl

import nz.co.garlerex.android.movie.abc.models.BookingTagInfo
import nz.co.garlerex.android.movie.abc.models.Session

// A data class to handle multiple source of information.
data class InviteFriendInfo(
    val tagInfo: BookingTagInfo,
    val session: Session,
    val seatFirstOrdering: Boolean
)
