/*
 * Stand-in for the Urban Airship SDK (com.urbanairship), which no registry here serves. A push
 * and messaging service: a plain stand-in with what the app calls (under the names it calls them
 * by), keeping the settings it is given and delivering nothing.
 */
package com.urbanairship.push;

import java.util.HashMap;
import java.util.Map;

/**
 * A push's data.
 */
public final class PushMessage {

    private final Map<String, String> data;

    public PushMessage(Map<String, String> data) {
        this.data = new HashMap<>(data);
    }

    public String getAlert() {
        return data.get("com.urbanairship.push.ALERT");
    }

    public Map<String, String> getData() {
        return data;
    }
}
