/*
 * Bundles booking, customer, alert, comment and required seat details for a help request; session
 * id and language tag default to empty, push token info to null.
 */
package nz.co.garlerex.android.movie.mobileApi.models

import nz.co.garlerex.android.movie.mobileApi.models.loyalty.PushNotificationSubscriptionV2Response

data class GetHelpRequest(
        val bookingId: String?,
        val sessionId: String? = "",
        val customerName: String?,
        val alertCode: String?,
        val helpComment: String?,
        val languageTag: String = "",
        val pushTokenInfo: PushNotificationSubscriptionV2Response? = null,
        val seat: DeliverySeatInfoEntity
)
