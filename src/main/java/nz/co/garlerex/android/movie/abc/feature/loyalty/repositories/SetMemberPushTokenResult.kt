/*
 * Applies a push subscription to a member once the push-token call returns. The response's
 * contents are ignored.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import nz.co.garlerex.android.framework.service.responses.Response

import unnamed.LoyaltyMember
import unnamed.PushNotificationSubscription

internal class SetMemberPushTokenResult(
    private val memberToUpdate: LoyaltyMember?,
    private val pushToken: PushNotificationSubscription
) : (Response) -> Unit {
    override fun invoke(response: Response) {
        // A null member means nothing is updated; the member object is changed in place, so every
        // holder of that reference sees the new subscription.
        memberToUpdate?.let { member ->
            member.pushSubscription = pushToken
        }
    }
}
