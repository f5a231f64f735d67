/*
 * Static wrappers that forward one flag to a BiometricPrompt.Builder, or turn on TLS session
 * ticket use for an SSLSocket through the platform SSLSockets helper. Each method makes a single
 * call and returns nothing.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;
import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

/**
 * Wrappers for BiometricPrompt builder and SSL socket calls.
 */
public final class BiometricPromptHelper {

    public static void setConfirmationRequired(BiometricPrompt.Builder builder,
                                               boolean required) {
        builder.setConfirmationRequired(required);
    }

    public static void setDeviceCredentialAllowed(BiometricPrompt.Builder builder,
                                                  boolean allowed) {
        builder.setDeviceCredentialAllowed(allowed);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        // Always passes true, so this helper can only enable tickets, never disable them.
        SSLSockets.setUseSessionTickets(socket, true);
    }

}
