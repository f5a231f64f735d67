/*
 * Holds static helpers over collections of Session. The private constructor stops the class from
 * being instantiated.
 */
package nz.co.garlerex.android.movie.abc.models;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Helpers over lists of sessions.
 */
public final class Sessions {

    private Sessions() {
    }

    /**
     * The attribute short names of all the sessions, each once, in the order first met.
     */
    public static List<String> getAttributesMerged(Collection<Session> sessions) {
        List<String> attributes = new ArrayList<>();
        if (sessions == null) {
            return attributes;
        }
        for (Session session : sessions) {
            // Skips sessions whose name list was set to null rather than failing on them.
            if (session.getAttributeShortNames() == null) {
                continue;
            }
            for (String attribute : session.getAttributeShortNames()) {
                // Checking contains keeps each name once and preserves first-met order. Sessions
                // with [2D, 3D] and [3D, IMAX] give [2D, 3D, IMAX].
                if (!attributes.contains(attribute)) {
                    attributes.add(attribute);
                }
            }
        }
        return attributes;
    }
}
