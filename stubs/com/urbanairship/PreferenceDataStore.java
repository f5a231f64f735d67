/*
 * Stand-in for the Urban Airship SDK (com.urbanairship), which no registry here serves. A push
 * and messaging service: a plain stand-in with what the app calls (under the names it calls them
 * by), keeping the settings it is given and delivering nothing.
 */
package com.urbanairship;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's own settings.
 */
public final class PreferenceDataStore {

    /**
     * Held in memory only, unlike the SDK's store, which persists values across restarts.
     */
    private final Map<String, Boolean> values = new HashMap<>();

    /** The stored value of key, or defaultValue when there is none. */
    public synchronized boolean b(String key, boolean defaultValue) {
        final Boolean value = values.get(key);
        return value == null ? defaultValue : value;
    }

    /** Stores value under key. */
    public synchronized void o(String key, boolean value) {
        values.put(key, value);
    }
}
