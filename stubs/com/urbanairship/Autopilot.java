/*
 * Stand-in for the Urban Airship SDK (com.urbanairship), which no registry here serves. A push
 * and messaging service: a plain stand-in with what the app calls (under the names it calls them
 * by), keeping the settings it is given. It takes off from the app's manifest as the SDK does (its
 * provider runs the autopilot the manifest names) and hands the pushes the app passes it only to
 * its own listeners; it reaches no push service.
 */
package com.urbanairship;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Configures the SDK when it takes off, and hears when it is ready.
 */
public abstract class Autopilot {

    /** The manifest's meta-data that names the app's autopilot class. */
    public static final String AUTOPILOT_MANIFEST_KEY = "com.urbanairship.autopilot";

    /**
     * Takes off with the autopilot that the application's manifest names, if any and if not yet
     * flying: its options, then its onAirshipReady.
     */
    public static synchronized void automaticTakeOff(Context context) {
        if (UAirship.isFlying()) {
            return;
        }
        final Application application = (Application) context.getApplicationContext();
        final String className;
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            className = info.metaData == null ? null : info.metaData.getString(AUTOPILOT_MANIFEST_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (className == null) {
            return;
        }
        final Autopilot autopilot;
        try {
            autopilot = (Autopilot) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to create the autopilot " + className, e);
        }
        UAirship.takeOff(application, autopilot.createAirshipConfigOptions(application), autopilot);
    }

    public AirshipConfigOptions createAirshipConfigOptions(Context context) {
        return null;
    }

    public void onAirshipReady(UAirship airship) {
    }
}
