/*
 * Stand-in for the Urban Airship SDK (com.urbanairship), which no registry here serves. A push
 * and messaging service: a plain stand-in with what the app calls (under the names it calls them
 * by), keeping the settings it is given and delivering nothing.
 */
package com.urbanairship.automation;

/**
 * In-app messages and their automation, which can be paused.
 */
public final class InAppAutomation {

    private static InAppAutomation shared;

    private boolean paused;

    public static synchronized InAppAutomation shared() {
        if (shared == null) {
            shared = new InAppAutomation();
        }
        return shared;
    }

    /** Pauses or resumes the display of in-app messages. */
    public void o(boolean paused) {
        // Only the flag is kept; this stub shows no in-app messages either way.
        this.paused = paused;
    }

    public boolean isPaused() {
        return paused;
    }
}
