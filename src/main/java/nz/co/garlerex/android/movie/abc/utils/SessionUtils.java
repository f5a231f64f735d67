/*
 * Static helpers for sessions: an end time from showtime plus film runtime, a substring search
 * over attribute short names, and picking a session from a booking.
 */
package nz.co.garlerex.android.movie.abc.utils;

import java.util.List;

import nz.co.garlerex.android.movie.abc.models.Booking;
import nz.co.garlerex.android.movie.abc.models.Film;
import nz.co.garlerex.android.movie.abc.models.Session;

import org.joda.time.DateTime;

public class SessionUtils {

    public static DateTime calculateSessionEndTime(Session session) {
        if (session == null) {
            return null;
        }

        DateTime sessionEndTime = null;

        DateTime startTime = session.getShowtime();
        Film film = session.getFilm();

        // Returns null if the film or its runtime is missing. Example: a 19:30 showtime with a
        // 125-minute runtime ends at 21:35.
        if (film != null && film.getRunTime() != null) {
            sessionEndTime = startTime.plusMinutes(film.getRunTime());
        }

        return sessionEndTime;
    }

    public static boolean doesSessionAttributesContainString(Session session, String filterValue) {
        final List<String> sessionAttrs;

        if (session == null) {
            return false;
        }

        sessionAttrs = session.getAttributeShortNames();

        if (sessionAttrs != null) {
            for (String attr : sessionAttrs) {
                // A substring match, not equality: the filter "D" matches the attribute "3D". The
                // first hit returns at once.
                if (attr.contains(filterValue)) {
                    return true;
                }
            }
        }

        return false;
    }

    public static Session retrieveFirstSession(Booking booking, String pastSessionId) {
        Session firstSession = null;

        // With a past id, the booking's own lookup result is returned as it is; otherwise the
        // first element of booking.sessions, or null if that list is null or empty.
        if (pastSessionId != null) {
            firstSession = booking.getSession(pastSessionId);
        } else {
            List<Session> sessions = booking.sessions;
            if (sessions != null && !sessions.isEmpty()) {
                firstSession = booking.sessions.get(0);
            }
        }

        return firstSession;
    }
}
