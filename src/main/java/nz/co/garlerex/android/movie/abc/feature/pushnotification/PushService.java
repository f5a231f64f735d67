package nz.co.garlerex.android.movie.abc.feature.pushnotification;

import android.content.Intent;

import androidx.annotation.Nullable;

import io.reactivex.Completable;

/**
 * Registers the device for push notifications, stores the registration id and handles incoming
 * push intents.
 */
public interface PushService {

    interface OnPushNotificationRegisteredListener {

        void onRegistrationComplete();
    }

    /**
     * Performs needed actions to register user for push notifications from push notification service.
     *
     * @param pushNotificationRegisteredListener that will be called back when registration is done successfully
     */
    void registerPushNotification(@Nullable OnPushNotificationRegisteredListener pushNotificationRegisteredListener);

    /**
     * Registers for push notifications without a registration callback.
     */
    Completable registerPushNotification();

    /**
     * Handles a received push intent.
     */
    void processPush(Intent intent);

    /**
     * @return the registration id for this device
     */
    String getRegistrationId();

    /**
     * clear registration id on device
     */
    void clearRegistrationId();

    /**
     * @param regId - the registration id to store for this device
     */
    void storeRegistrationId(String regId);
}
