/*
 * Stand-in for the Urban Airship SDK (com.urbanairship), which no registry here serves. A push
 * and messaging service: a plain stand-in with what the app calls (under the names it calls them
 * by), keeping the settings it is given and delivering nothing.
 */
package com.urbanairship;

/**
 * The set of SDK features the user allows, as bit flags.
 */
public final class PrivacyManager {

    /** The features enabled now. */
    public int d;

    /** Enables exactly the given features. */
    public void f(int features) {
        // Only the field changes here; the SDK also persists features and notifies listeners.
        d = features;
    }

    /** Disables the given features. */
    public void c(int features) {
        d &= ~features;
    }

    /** The union of the given feature flags. */
    public static int combine(int... features) {
        int combined = 0;
        for (int feature : features) {
            combined |= feature;
        }
        return combined;
    }
}
