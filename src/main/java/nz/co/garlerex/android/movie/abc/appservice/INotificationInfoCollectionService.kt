/*
 * Collects the device's push details into NotificationInfo. `toApiModel` copies them field by
 * field into the API entity.
 */
package nz.co.garlerex.android.movie.abc.appservice

import nz.co.garlerex.android.movie.mobileApi.models.NotificationInfoEntity

/**
 * The device's push registration, sent with an order so that its notifications reach this device.
 */
interface INotificationInfoCollectionService {
    fun CollectNotificationInfo(): NotificationInfo
}

/**
 * `applicationId` and `deviceToken` are nullable; `type` and `platform` are not.
 */
data class NotificationInfo(
        val type: String,
        val platform: String,
        val applicationId: String?,
        val deviceToken: String?
) {
    fun toApiModel(): NotificationInfoEntity = NotificationInfoEntity(type, platform, applicationId, deviceToken)
}
