/*
 * Read-only contract for a Joda-Time interval: its chronology, its start and end, its duration and
 * its period.
 */
package unnamed;

import org.joda.time.DateTime;

public interface TimeInterval {
    org.joda.time.Chronology getChronology();

    DateTime getEnd();

    long getEndMillis();

    DateTime getStart();

    long getStartMillis();

    long toDurationMillis();

    org.joda.time.Period toPeriod(org.joda.time.PeriodType periodType);
}
