/*
 * Turns an optional push message into an optional LoyaltyMessageDetails destination, so an absent
 * message stays absent instead of raising an error.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import nz.co.garlerex.android.movie.abc.feature.pushnotification.PushMessageInfo
import nz.co.garlerex.android.movie.abc.utils.Optional
import nz.co.garlerex.android.movie.abc.utils.asOptional
import nz.co.garlerex.android.movie.abc.utils.get

internal object LoyaltyMessageDetailsMapper : (Optional<PushMessageInfo>) -> Optional<MainRootDestination.LoyaltyMessageDetails> {
    override fun invoke(pushMessageInfoOptional: Optional<PushMessageInfo>): Optional<MainRootDestination.LoyaltyMessageDetails> =
        pushMessageInfoOptional.get()?.let {
            MainRootDestination.LoyaltyMessageDetails(it).asOptional()
        } ?: Optional.None
}
