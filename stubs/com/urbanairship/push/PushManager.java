/*
 * Stand-in for the Urban Airship SDK (com.urbanairship), which no registry here serves. A push
 * and messaging service: a plain stand-in with what the app calls (under the names it calls them
 * by), keeping the settings it is given and delivering nothing.
 */
package com.urbanairship.push;

import com.urbanairship.PreferenceDataStore;
import com.urbanairship.permission.PermissionsManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Push notifications: their settings, the notification permission and the push listeners.
 */
public final class PushManager {

    /** Push settings. */
    public final PreferenceDataStore l = new PreferenceDataStore();
    /** The notification permission. */
    public final PermissionsManager w = new PermissionsManager();
    /** Listeners told about every push received. */
    public final List<PushListener> s = new CopyOnWriteArrayList<>();

    /** Runs the request for the notification permission. */
    public void i(Runnable permissionRequest) {
        permissionRequest.run();
    }

    /** Sends the registration to the push service: there is none here. */
    public void t() {
    }

    /** Tells the listeners about a push. */
    void deliver(PushMessage message) {
        for (PushListener listener : s) {
            // Always false here, since this stub posts no notification; the SDK passes true when
            // it shows one.
            listener.onPushReceived(message, false);
        }
    }
}
