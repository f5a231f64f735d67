/*
 * Measures whole minutes elapsed since start() without any running timer; callers poll
 * hasTimedOut, which stays false before start() and after stop().
 */
package nz.co.garlerex.android.movie.abc.utils;

import org.joda.time.Minutes;
import org.joda.time.DateTime;

public class PassiveTimeout implements Timeout {

    private final int defaultTimeoutMinutes;

    private DateTime startTime;

    public PassiveTimeout(int defaultTimeoutMinutes) {
        this.defaultTimeoutMinutes = defaultTimeoutMinutes;
    }

    @Override
    public boolean hasStarted() {
        return startTime != null;
    }

    @Override
    public boolean hasTimedOut() {
        return hasTimedOut(defaultTimeoutMinutes);
    }

    @Override
    public void start() {
        startTime = DateTime.now();
    }

    @Override
    public void stop() {
        startTime = null;
    }

    @Override
    public boolean hasTimedOut(int minutes) {
        if (startTime == null) {
            return false;
        }

        DateTime currentTime = DateTime.now();
        // minutesBetween counts whole minutes, so with a 5-minute limit 4 min 59 s has not timed
        // out and 5 min 00 s has.
        return Minutes.minutesBetween(startTime, currentTime).getMinutes() >= minutes;
    }
}
