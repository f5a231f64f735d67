/*
 * A predicate that is true when the optional push message holds a value, which is the precondition
 * of PushNotificationDetailsMapper.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import nz.co.garlerex.android.movie.abc.feature.pushnotification.PushMessageInfo
import nz.co.garlerex.android.movie.abc.utils.Optional
import nz.co.garlerex.android.movie.abc.utils.get

internal object PushNotificationPresenceCheck : (Optional<PushMessageInfo>) -> Boolean {
    override fun invoke(optional: Optional<PushMessageInfo>): Boolean {
        return optional.get() != null
    }
}
