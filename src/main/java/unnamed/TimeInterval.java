package unnamed;

public interface TimeInterval {
    CalendarSystem getChronology();

    CurrentDate getEnd();

    long getEndMillis();

    CurrentDate getStart();

    long getStartMillis();

    long toDurationMillis();

    org.joda.time.Period toPeriod(org.joda.time.PeriodType periodType);
}
