/*
 * Supplies the current date-time through an interface so callers can swap implementations.
 */
package nz.co.garlerex.android.movie.abc.appservice;

import org.joda.time.DateTime;

public interface VistaClock {

    /**
     * @return Current date-time.
     */
    DateTime getNow();
}
