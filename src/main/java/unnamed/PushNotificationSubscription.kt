package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The push registration that a loyalty member receives messages on.
 */
data class PushNotificationSubscription(
    @SerializedName("PushToken")
    val registrationId: String?
)
