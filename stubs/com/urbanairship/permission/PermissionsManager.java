/*
 * Stand-in for the Urban Airship SDK (com.urbanairship), which no registry here serves. A push
 * and messaging service: a plain stand-in with what the app calls (under the names it calls them
 * by), keeping the settings it is given and delivering nothing.
 */
package com.urbanairship.permission;

/**
 * The notification permission as the SDK sees it.
 */
public final class PermissionsManager {

    /** The last status the SDK recorded (such as 2 for denied). */
    public int status;

    /** Whether the app has asked for the notification permission. */
    public boolean requested;

    /** Records the permission status. */
    public void i(int status) {
        this.status = status;
    }
}
