/*
 * Probes the classpath once, at class load. libcore memory counts as usable only when
 * libcore.io.Memory loads and Robolectric is absent.
 */
package unnamed;

public final class PlatformDetector {
    public static final Class<?> memoryClass;
    public static final boolean robolectricPresent;

    static {
        Class<?> robolectric = null;
        Class<?> memory = null;
        // Any Throwable from the lookup, not just ClassNotFoundException, leaves the class null,
        // so class loading never fails here.
        try {
            memory = Class.forName("libcore.io.Memory");
        } catch (Throwable unused) {
            // class not available
        }
        memoryClass = memory;
        try {
            robolectric = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable unused) {
            // class not available
        }
        robolectricPresent = robolectric != null;
    }

    public static boolean isLibcoreMemory() {
        return memoryClass != null && !robolectricPresent;
    }
}
