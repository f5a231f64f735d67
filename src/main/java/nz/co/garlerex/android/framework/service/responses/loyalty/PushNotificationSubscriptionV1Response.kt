package nz.co.garlerex.android.framework.service.responses.loyalty

import unnamed.MobileWalletProvider
import unnamed.PushNotificationSubscription

data class PushNotificationSubscriptionV1Response(
    var PushToken: String?,

    var Platform:MobileWalletProvider?
) {
    /**
     * Only PushToken is carried into the domain object; Platform is not passed on.
     */
    fun toDomain():PushNotificationSubscription{
        return PushNotificationSubscription(PushToken)
    }
}
