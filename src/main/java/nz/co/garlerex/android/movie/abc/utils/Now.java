package nz.co.garlerex.android.movie.abc.utils;

import unnamed.CurrentDate;

/**
 * Provides the current date time.
 */
public class Now {
    public static CurrentDate get() {
        // Wraps CurrentDate.now() behind one static call.
        return CurrentDate.now();
    }
}
