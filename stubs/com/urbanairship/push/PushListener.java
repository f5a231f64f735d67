/*
 * Stand-in for the Urban Airship SDK (com.urbanairship), which no registry here serves. A push
 * and messaging service: a plain stand-in with what the app calls (under the names it calls them
 * by), keeping the settings it is given and delivering nothing.
 */
package com.urbanairship.push;

/**
 * Hears about each push the SDK receives.
 */
public interface PushListener {
    void onPushReceived(PushMessage message, boolean notificationPosted);
}
