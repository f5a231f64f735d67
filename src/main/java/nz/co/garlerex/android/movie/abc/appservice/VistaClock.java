package nz.co.garlerex.android.movie.abc.appservice;

import unnamed.CurrentDate;

/**
 * Source of the current time, so callers can be given a fixed clock instead of the real one.
 */
public interface VistaClock {

    /**
     * @return Current date-time.
     */
    CurrentDate getNow();
}
