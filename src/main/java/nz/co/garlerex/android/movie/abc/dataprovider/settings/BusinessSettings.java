package nz.co.garlerex.android.movie.abc.dataprovider.settings;

/**
 * The cinemas' business day and week.
 */
public interface BusinessSettings {

    /** The hour after midnight at which the business day starts. */
    int getStartTimeOfDay();

    /** The first day of the business week, such as "Monday". */
    String getStartDayOfWeek();
}
