/*
 * Stand-in for the Urban Airship SDK (com.urbanairship), which no registry here serves. A push
 * and messaging service: a plain stand-in with what the app calls (under the names it calls them
 * by), keeping the settings it is given and delivering nothing.
 */
package com.urbanairship;

import com.urbanairship.contacts.Contact;
import com.urbanairship.push.PushManager;

/**
 * The SDK's shared instance and its components.
 */
public final class UAirship {

    private static UAirship shared;

    /** Push notifications. */
    public final PushManager h = new PushManager();
    /** Features the user allows the SDK to use. */
    public final PrivacyManager r = new PrivacyManager();
    /** The user the device is associated with. */
    public final Contact s = new Contact();

    private UAirship() {
    }

    /** The shared instance. */
    public static synchronized UAirship j() {
        if (shared == null) {
            shared = new UAirship();
        }
        return shared;
    }
}
