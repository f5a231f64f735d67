/*
 * Computes business days from the start hour and the first day of the week held in
 * BusinessSettings. `asBusinessDay` is the core: it shifts a time back by the start hour and
 * truncates to midnight, and every other method builds on it. Both settings are queried on each
 * call rather than cached here.
 */
package nz.co.garlerex.android.movie.abc.appservice;

import com.google.inject.Inject;

import java.util.Locale;

import nz.co.garlerex.android.movie.abc.dataprovider.settings.BusinessSettings;
import nz.co.garlerex.android.movie.abc.feature.sessions.models.BusinessDateComponent;
import nz.co.garlerex.android.movie.abc.feature.sessions.models.BusinessTimeComponent;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

public class BusinessCalendar implements IBusinessCalendar {

    private static final String[] DAYS = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};

    private final BusinessSettings businessSettings;

    @Inject
    public BusinessCalendar(BusinessSettings businessSettings) {
        this.businessSettings = businessSettings;
    }

    private int startHour() {
        return businessSettings.getStartTimeOfDay();
    }

    @Override
    public DateTime asBusinessDay(DateTime dateTime) {
        // With a start hour of 6, 01:30 Tuesday becomes 19:30 Monday and then Monday midnight.
        // 06:00 Tuesday stays on Tuesday.
        return dateTime.minusHours(startHour()).withTimeAtStartOfDay();
    }

    @Override
    public boolean sameBusinessDay(DateTime dateTime, DateTime businessDay) {
        return asBusinessDay(dateTime).toLocalDate().equals(businessDay.toLocalDate());
    }

    @Override
    public BusinessDateComponent startOfBusinessDateComponent(DateTime dateTime) {
        DateTime day = asBusinessDay(dateTime);
        return new BusinessDateComponent(day.getYear(), day.getMonthOfYear(), day.getDayOfMonth());
    }

    @Override
    public DateTime startOfBusinessDay(DateTime dateTime) {
        return asBusinessDay(dateTime).plusHours(startHour());
    }

    @Override
    public DateTime startOfBusinessWeek(DateTime dateTime) {
        DateTime day = asBusinessDay(dateTime);
        // Adding 7 before the modulo keeps the count between 0 and 6. For example, Tuesday (2)
        // with a Sunday start (7) gives (2 - 7 + 7) % 7 = 2 days back.
        int daysIntoWeek = (day.getDayOfWeek() - firstDayOfWeek() + 7) % 7;
        return day.minusDays(daysIntoWeek);
    }

    @Override
    public BusinessTimeComponent startTimeOfBusinessDay() {
        return new BusinessTimeComponent(startHour(), 0, 0);
    }

    /**
     * The configured first day of the week ("Monday" ... "Sunday"), Monday when unknown.
     */
    private int firstDayOfWeek() {
        String name = businessSettings.getStartDayOfWeek();
        if (name != null) {
            String lower = name.trim().toLowerCase(Locale.ROOT);
            for (int i = 0; i < DAYS.length; i++) {
                if (DAYS[i].equals(lower)) {
                    // Joda numbers Monday 1 to Sunday 7 in the same order as `DAYS`, so index 6,
                    // "sunday", gives 7.
                    return DateTimeConstants.MONDAY + i;
                }
            }
        }
        return DateTimeConstants.MONDAY;
    }
}
