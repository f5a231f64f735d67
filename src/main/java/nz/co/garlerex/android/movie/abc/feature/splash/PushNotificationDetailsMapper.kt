/*
 * Unwraps a push message and builds a LoyaltyMessageDetails destination.
 * PushNotificationPresenceCheck tests the same presence condition this mapper requires.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import nz.co.garlerex.android.movie.abc.feature.pushnotification.PushMessageInfo
import nz.co.garlerex.android.movie.abc.utils.Optional
import nz.co.garlerex.android.movie.abc.utils.get

internal object PushNotificationDetailsMapper : (Optional<PushMessageInfo>) -> MainRootDestination.LoyaltyMessageDetails {
    override fun invoke(optional: Optional<PushMessageInfo>): MainRootDestination.LoyaltyMessageDetails {
        // An empty Optional throws IllegalStateException with no message.
        val pushMessageInfo = optional.get() ?: throw IllegalStateException()
        return MainRootDestination.LoyaltyMessageDetails(pushMessageInfo)
    }
}
