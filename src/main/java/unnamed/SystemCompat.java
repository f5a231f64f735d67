/*
 * Thin wrappers over newer ActivityManager and BiometricPrompt.Builder methods.
 */
package unnamed;

import android.app.ActivityManager;
import android.hardware.biometrics.BiometricPrompt;

import java.util.List;

public final class SystemCompat {
    public static List getHistoricalExitReasons(ActivityManager activityManager) {
        // A null package means the caller's own; pid 0 and a limit of 0 return every process and
        // every recorded exit.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void restrictAuthenticators(BiometricPrompt.Builder builder, int biometricID) {
        // biometricID is passed unchanged as the allowed-authenticator bitmask.
        builder.setAllowedAuthenticators(biometricID);
    }
}
