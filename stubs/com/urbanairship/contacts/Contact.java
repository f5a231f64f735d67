/*
 * Stand-in for the Urban Airship SDK (com.urbanairship), which no registry here serves. A push
 * and messaging service: a plain stand-in with what the app calls (under the names it calls them
 * by), keeping the settings it is given and delivering nothing.
 */
package com.urbanairship.contacts;

/**
 * The named user the device is associated with.
 */
public final class Contact {

    private String namedUserId;

    /** Associates the device with the named user. */
    public void i(String namedUserId) {
        this.namedUserId = namedUserId;
    }

    public String getNamedUserId() {
        return namedUserId;
    }
}
