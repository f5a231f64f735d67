package nz.co.garlerex.android.movie.abc.utils;

import org.joda.time.DateTime;

/**
 * Provides the current date time.
 */
public class Now {
    public static DateTime get() {
        // Wraps DateTime.now() behind one static call.
        return DateTime.now();
    }
}
