/*
 * Formats Joda DateTimes for display in two ways: fixed Joda patterns printed in the default
 * locale, and java.text DateFormat styles. Times follow the device's 12 or 24 hour setting, read
 * through the application context. Every method returns an empty string for a null date instead of
 * throwing.
 */
package nz.co.garlerex.android.movie.abc.appservice;

import android.content.Context;

import com.google.inject.Inject;

import java.text.DateFormat;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class DateFormatProvider implements IDateFormatProvider {

    private final IContextProvider contextProvider;

    @Inject
    public DateFormatProvider(IContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    private static String pattern(DateTime date, String pattern) {
        // The default locale is read on each call, so a locale change applies to the next call.
        return date == null ? "" : DateTimeFormat.forPattern(pattern).withLocale(Locale.getDefault()).print(date);
    }

    private static String style(DateTime date, int style) {
        // java.text formats need a java.util.Date, hence `toDate`. The style constants pick the
        // locale's own field order and abbreviations.
        return date == null ? "" : DateFormat.getDateInstance(style, Locale.getDefault()).format(date.toDate());
    }

    @Override
    public String EEEE_comma_d_MMMM(DateTime date) {
        return pattern(date, "EEEE, d MMMM");
    }

    @Override
    public String EEEE_d_MMMM(DateTime date) {
        return pattern(date, "EEEE d MMMM");
    }

    @Override
    public String EEE_d_MMM(DateTime date) {
        return pattern(date, "EEE d MMM");
    }

    @Override
    public String shortDate(DateTime date) {
        return style(date, DateFormat.SHORT);
    }

    @Override
    public String mediumDate(DateTime date) {
        return style(date, DateFormat.MEDIUM);
    }

    @Override
    public String longDate(DateTime date) {
        return style(date, DateFormat.LONG);
    }

    @Override
    public String longDateFullMonth(DateTime date) {
        return pattern(date, "d MMMM yyyy");
    }

    @Override
    public String mediumDateAndTime(DateTime date) {
        // Checks for null itself, so a null date gives "" rather than the single space that
        // joining two empty parts would produce.
        return date == null ? "" : mediumDate(date) + " " + shortTime(date);
    }

    @Override
    public String shortTime(DateTime date) {
        return date == null ? "" : getTimeFormat().format(date.toDate());
    }

    @Override
    public DateFormat getTimeFormat() {
        Context context = contextProvider.getApplicationContext();
        return android.text.format.DateFormat.getTimeFormat(context);
    }
}
