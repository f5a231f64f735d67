/*
 * Wraps a Calendar; NOW captures the current time once, at class initialization, not on each use.
 */
package unnamed;

import java.util.Calendar;

public final class CalendarHolder {

    public static final CalendarHolder NOW;

    public final Calendar calendar;

    public CalendarHolder(Calendar calendar) {
        this.calendar = calendar;
    }

    static {
        NOW = new CalendarHolder(Calendar.getInstance());
    }
}
