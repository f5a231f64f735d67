/*
 * Stand-in for the Urban Airship SDK (com.urbanairship), which no registry here serves. A push
 * and messaging service: a plain stand-in with what the app calls (under the names it calls them
 * by), keeping the settings it is given and delivering nothing.
 */
package com.urbanairship.push;

import android.content.Context;

import com.urbanairship.UAirship;

/**
 * Hands pushes and push tokens that the app's messaging service receives to the SDK.
 */
public final class PushProviderBridge {

    private PushProviderBridge() {
    }

    public static ProcessPushRequest processPush(Class<? extends PushProvider> provider, PushMessage message) {
        return new ProcessPushRequest(message);
    }

    /** Records the new push token; there is no push service to register it with here. */
    public static void requestRegistrationUpdate(Context context, Class<? extends PushProvider> provider, String token) {
        // Context, provider and token are ignored in this stub, unlike the SDK, which registers
        // the new token with its channel.
        UAirship.j().h.t();
    }

    /**
     * A received push, to be processed.
     */
    public static final class ProcessPushRequest {
        private final PushMessage message;

        ProcessPushRequest(PushMessage message) {
            this.message = message;
        }

        /** Processes the push: the SDK's push listeners are told about it. */
        public void a(Context context) {
            UAirship.j().h.deliver(message);
        }
    }
}
