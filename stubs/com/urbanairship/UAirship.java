/*
 * Stand-in for the Urban Airship SDK (com.urbanairship), which no registry here serves. A push
 * and messaging service: a plain stand-in with what the app calls (under the names it calls them
 * by), keeping the settings it is given. It takes off from the app's manifest as the SDK does (its
 * provider runs the autopilot the manifest names) and hands the pushes the app passes it only to
 * its own listeners; it reaches no push service.
 */
package com.urbanairship;

import android.app.Application;

import com.urbanairship.contacts.Contact;
import com.urbanairship.push.PushManager;

/**
 * The SDK's shared instance and its components.
 */
public final class UAirship {

    private static UAirship shared;
    private static boolean flying;

    /** The options it took off with. */
    private AirshipConfigOptions configOptions;

    /** Push notifications. */
    public final PushManager h = new PushManager();
    /** Features the user allows the SDK to use. */
    public final PrivacyManager r = new PrivacyManager();
    /** The user the device is associated with. */
    public final Contact s = new Contact();

    private UAirship() {
    }

    /** Takes off with the given options; the autopilot hears when it is ready. */
    public static synchronized void takeOff(Application application, AirshipConfigOptions options, Autopilot readyCallback) {
        if (flying) {
            return;
        }
        // Options are kept as given, even null, unlike the SDK, which loads its properties file
        // when given null.
        j().configOptions = options;
        flying = true;
        readyCallback.onAirshipReady(shared);
    }

    public static synchronized boolean isFlying() {
        return flying;
    }

    public AirshipConfigOptions getAirshipConfigOptions() {
        return configOptions;
    }

    /** The shared instance. */
    public static synchronized UAirship j() {
        if (shared == null) {
            shared = new UAirship();
        }
        return shared;
    }
}
