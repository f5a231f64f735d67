/*
 * Fills NotificationInfo with the fixed labels "Push" and "Android", the app's package name as
 * application id, and PushService's registration id as device token. PushService is asked on each
 * call rather than cached here.
 */
package nz.co.garlerex.android.movie.abc.appservice

import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.feature.pushnotification.PushService

class NotificationInfoCollectionService @Inject constructor(
        private val pushService: PushService,
        private val contextProvider: IContextProvider
) : INotificationInfoCollectionService {

    override fun CollectNotificationInfo(): NotificationInfo =
            NotificationInfo(
                    type = "Push",
                    platform = "Android",
                    applicationId = contextProvider.getApplicationContext().packageName,
                    deviceToken = pushService.getRegistrationId()
            )
}
