/*
 * Business-day arithmetic for the sessions features: converting times to business days, comparing
 * them, and finding the start of the day and the week. It also supplies the date and time
 * components that the sessions models use.
 */
package nz.co.garlerex.android.movie.abc.appservice;

import nz.co.garlerex.android.movie.abc.feature.sessions.models.BusinessDateComponent;
import nz.co.garlerex.android.movie.abc.feature.sessions.models.BusinessTimeComponent;

import org.joda.time.DateTime;

/**
 * The cinemas' business day starts some hours after midnight, so a session at 1am belongs to the
 * business day before. Business days are given as the midnight that starts their calendar date.
 */
public interface IBusinessCalendar {

    DateTime asBusinessDay(DateTime dateTime);

    /**
     * Only the calendar date of `businessDay` is compared, so it may carry any time of day.
     */
    boolean sameBusinessDay(DateTime dateTime, DateTime businessDay);

    BusinessDateComponent startOfBusinessDateComponent(DateTime dateTime);

    /** The moment the business day of the given time starts. */
    DateTime startOfBusinessDay(DateTime dateTime);

    /** The business day that starts the business week of the given time. */
    DateTime startOfBusinessWeek(DateTime dateTime);

    BusinessTimeComponent startTimeOfBusinessDay();
}
