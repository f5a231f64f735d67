/*
 * Static one-line wrappers around View and Intent setters, so callers can invoke these platform
 * methods through a single helper.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

public final class ViewIntentHelper {
    public static void setClusterForwardId(int n, View view) {
        view.setNextClusterForwardId(n);
    }

    /**
     * Removal clears just that grant flag, and other Intent flags stay set.
     */
    public static void removeReadUriFlag(Intent intent) {
        intent.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    public static void setAutofillImportance(int n, View view) {
        view.setImportantForAutofill(n);
    }

    public static void removeWriteUriFlag(Intent intent) {
        intent.removeFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }
}
