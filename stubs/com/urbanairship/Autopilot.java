/*
 * Stand-in for the Urban Airship SDK (com.urbanairship), which no registry here serves. A push
 * and messaging service: a plain stand-in with what the app calls (under the names it calls them
 * by), keeping the settings it is given and delivering nothing.
 */
package com.urbanairship;

import android.content.Context;

/**
 * Configures the SDK when it takes off, and hears when it is ready.
 */
public abstract class Autopilot {

    public AirshipConfigOptions createAirshipConfigOptions(Context context) {
        return null;
    }

    public void onAirshipReady(UAirship airship) {
    }
}
