/*
 * Holds a nullable push token and platform string, without serialized-name annotations.
 */
package nz.co.garlerex.android.movie.mobileApi.models.loyalty

data class PushNotificationSubscriptionV2Response(
    val pushToken: String?,
    val platform: String?
)
