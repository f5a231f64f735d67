/*
 * Stand-in for the Urban Airship SDK (com.urbanairship), which no registry here serves. A push
 * and messaging service: a plain stand-in with what the app calls (under the names it calls them
 * by), keeping the settings it is given and delivering nothing.
 */
package com.urbanairship.messagecenter;

import kotlin.jvm.functions.Function1;

/**
 * The message center.
 */
public final class MessageCenter {

    private static MessageCenter shared;

    /** Decides, for a message id, whether the app shows the message center itself. */
    public Function1<String, Boolean> h;

    public static synchronized MessageCenter shared() {
        if (shared == null) {
            shared = new MessageCenter();
        }
        return shared;
    }
}
