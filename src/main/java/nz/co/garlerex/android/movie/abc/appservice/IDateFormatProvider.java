/*
 * Display formatting contract implemented by DateFormatProvider. The examples in the method
 * comments are shown in English.
 */
package nz.co.garlerex.android.movie.abc.appservice;

import java.text.DateFormat;

import org.joda.time.DateTime;

/**
 * Dates and times formatted for display in the device's locale. A null date formats as "".
 */
public interface IDateFormatProvider {

    /** "Tuesday, 5 March" */
    String EEEE_comma_d_MMMM(DateTime date);

    /** "Tuesday 5 March" */
    String EEEE_d_MMMM(DateTime date);

    /** "Tue 5 Mar" */
    String EEE_d_MMM(DateTime date);

    /**
     * `shortDate`, `mediumDate` and `longDate` follow the locale's java.text SHORT, MEDIUM and
     * LONG date styles.
     */
    String shortDate(DateTime date);

    String mediumDate(DateTime date);

    String longDate(DateTime date);

    /** The long date with the month name written out in full. */
    String longDateFullMonth(DateTime date);

    String mediumDateAndTime(DateTime date);

    /** The time of day in the device's 12 or 24 hour format. */
    String shortTime(DateTime date);

    /**
     * The device's time format, the same one `shortTime` applies.
     */
    DateFormat getTimeFormat();
}
