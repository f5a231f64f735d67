package nz.co.garlerex.android.movie.abc.utils;

import nz.co.garlerex.android.movie.abc.appservice.IBusinessCalendar;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.Days;

public class DateUtils {
    /**
     *
     * @param dayToCheck must not be null
     * @return 0 if dayToCheck is today, otherwise the number of days between today and dayToCheck plus one.
     */
    public static int daysFromToday(DateTime dayToCheck) {

        //if date is the same day, then difference will be less than 1 day but we want 0 as the difference
        if (DateUtils.isSameDay(DateTime.now(), dayToCheck))
            return 0;

        //number of days will be then the difference + 1
        return Days.daysBetween(DateTime.now(), dayToCheck).getDays() + 1;
    }


    /**
     * True when date falls in [start of business week, start + 1 week): the start day counts, the
     * next week's start does not.
     */
    public static boolean isInCurrentBusinessWeek(LocalDate timeProvider, DateTime date, IBusinessCalendar cinema) {
        if (date == null) {
            return false;
        }

        DateTime startOfWeek = cinema.startOfBusinessWeek(timeProvider.toDateTimeAtCurrentTime());
        DateTime nextWeek = startOfWeek.plusWeeks(1);

        return !date.isBefore(startOfWeek) && date.isBefore(nextWeek);
    }

    public static DateTime getLastDayOfCurrentBusinessWeek(LocalDate timeProvider, IBusinessCalendar cinema) {
        // Start of the business week plus six days, so a week beginning on a Thursday ends on the
        // Wednesday after.
        return cinema.startOfBusinessWeek(timeProvider.toDateTimeAtCurrentTime()).plusDays(6);
    }

    public static DateTime getNextBusinessWeekStartDay(LocalDate timeProvider, IBusinessCalendar cinema) {
        return cinema.startOfBusinessWeek(timeProvider.toDateTimeAtCurrentTime()).plusWeeks(1);
    }

    public static boolean isSameDay(DateTime date, DateTime date2) {
        // Compares year and day-of-year only, ignoring time of day.
        return date.getYear() == date2.getYear() && date.getDayOfYear() == date2.getDayOfYear();
    }
}
