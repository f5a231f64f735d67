/*
 * Process-wide static state: an initialization flag, a weakly held application context, a start
 * count and a log level that starts at 1.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class AppContextHolder {
    public static boolean initialized;
    public static WeakReference<Context> appContext;
    public static int startCount;
    public static int logLevel;

    static {
        AppContextHolder.logLevel = 1;
    }
}
