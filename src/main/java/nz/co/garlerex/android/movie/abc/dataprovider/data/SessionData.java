/*
 * Holds the loaded sessions in memory and answers lookups by id, film, cinema and business day.
 * setData indexes each session into a map by id and into multimaps by film, by cinema and by the
 * start of the showtime's day. The list queries scan or intersect these indexes and keep sorted
 * results in a small LRU cache keyed by the query. Because cached results are returned as they
 * are, setData and clear evict the cache so later queries see the new data. All state lives in
 * plain collections with no locking.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.data;

import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.Nullable;

import com.google.common.collect.Sets;
import com.google.common.collect.HashMultimap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import nz.co.garlerex.android.movie.abc.appservice.IBusinessCalendar;
import nz.co.garlerex.android.movie.abc.models.Session;

import org.joda.time.DateTime;
import timber.log.Timber;
import com.google.common.collect.SetMultimap;
import com.google.common.base.Preconditions;

public class SessionData {

    /**
     * Holds up to ten query results, keyed by strings built from the query arguments; the least
     * recently used keys are dropped first.
     */
    private final LruCache<String, Collection<Session>> internalCache = new LruCache<>(10);

    private final Map<String, Session> mapFromSessionIdToSession = new HashMap<>();

    private final SetMultimap<String, Session> multimapFromCinemaIdToSessions = HashMultimap.create();

    private final SetMultimap<String, Session> multimapFromFilmIdToSessions = HashMultimap.create();

    private final SetMultimap<DateTime, Session> multimapFromShowtimeToSessions = HashMultimap.create();
    private boolean isDataSet;

    /**
     * Adds sessions only to the id map. They are found by getSessionForId and by the business-day
     * scans, but not by the film or cinema lookups, and hasData is unchanged. A session with an id
     * already present replaces the old one.
     */
    public void addBookingSessions(List<Session> sessions) {

        if (sessions == null) {

            return;
        }

        for (Session session : sessions) {
            mapFromSessionIdToSession.put(session.getID(), session);
        }
    }

    /**
     * Empties every index and the result cache, and makes hasData false until setData runs again.
     */
    public void clear() {
        Timber.d("Clear session cache");
        mapFromSessionIdToSession.clear();
        multimapFromCinemaIdToSessions.clear();
        multimapFromFilmIdToSessions.clear();
        multimapFromShowtimeToSessions.clear();
        internalCache.evictAll();

        isDataSet = false;
    }

    public Session getSessionForId(String id) {
        return mapFromSessionIdToSession.get(id);
    }

    public Collection<Session> getSessionsAtCinemaForFilm(String cinemaId, String filmId) {
        // Example: cinema "12" and film "F7" give the key "c12-fF7".
        final String cacheKey = String.format(Locale.ENGLISH, "c%s-f%s", cinemaId, filmId);
        Collection<Session> result = internalCache.get(cacheKey);
        if (result != null) {
            return result;
        }

        Set<Session> set1 = multimapFromFilmIdToSessions.get(filmId);
        Set<Session> set2 = multimapFromCinemaIdToSessions.get(cinemaId);

        Preconditions.checkNotNull(set1, "set1");
        Preconditions.checkNotNull(set2, "set2");
        // Sessions for both the film and the cinema are found by intersecting the two sets.
        // HashMultimap returns an empty set for an unknown id, so an unknown id yields an empty
        // list.
        Sets.SetView<Session> intersection = Sets.intersection(set1, set2);

        ArrayList<Session> typedRes = new ArrayList<>(intersection);
        // Sorted by Session's natural order before caching. The same list object is returned to
        // every caller that hits this key.
        Collections.sort(typedRes);
        internalCache.put(cacheKey, typedRes);
        return typedRes;
    }

    public Collection<Session> getSessionsForCinema(String cinemaId) {
        return multimapFromCinemaIdToSessions.get(cinemaId);
    }

    /**
     * Not cached or sorted: scans every session and keeps those on the given business day at the
     * given cinema. cinemaId must not be null.
     */
    public List<Session> getSessionsForCinemaAndBusinessDay(DateTime businessDay, String cinemaId,
            IBusinessCalendar businessCalendar) {
        ArrayList<Session> sessions = new ArrayList<>();

        for (Session session : mapFromSessionIdToSession.values()) {
            boolean isSessionWithinTheDay = businessCalendar.sameBusinessDay(session.getShowtime(), businessDay);

            if (isSessionWithinTheDay && cinemaId.equals(session.getCinemaId())) {
                sessions.add(session);
            }
        }

        return sessions;
    }

    public Collection<Session> getSessionsForDateAndCinemaIds(DateTime dateTime, @Nullable String territoryCode,
            IBusinessCalendar businessCalendar, String... cinemaIds) {
        DateTime businessDay = businessCalendar.asBusinessDay(dateTime);

        // do we cached these sessions ?
        final String cacheKey = String.format(Locale.ENGLISH, "dt%s-c[%s]-territory[%s]", businessDay.toString(),
                TextUtils.join(",", cinemaIds), territoryCode);
        // The key joins the business day, the cinema ids and the territory. For example, cinemas
        // "1" and "2" with no territory give "dt<day>-c[1,2]-territory[null]".
        Collection<Session> result = internalCache.get(cacheKey);
        if (result != null) {
            return result;
        }

        List<String> checkCinema = Arrays.asList(cinemaIds);

        ArrayList<Session> res = new ArrayList<>();
        for (Session session : mapFromSessionIdToSession.values()) {

            boolean isSessionWithinTheDay = businessCalendar.asBusinessDay(session.getShowtime()).equals(businessDay);

            // only add Sessions from specified cinemas - or all cinemas in a specified territoryCode
            // checkCinema may be empty for all cinemas
            boolean checkTerritoryMatch = true;
            // The territory filter applies only when the territory code, the session's cinema and
            // its region code are all non-null; otherwise the session passes. Example: territory
            // "NZ" rejects a cinema in region "AU" but keeps one whose region code is null.
            if (session.getCinema() != null && session.getCinema().getRegionCode() != null && territoryCode != null) {
                checkTerritoryMatch = session.getCinema().getRegionCode().equals(territoryCode);
            }

            if (checkCinema.isEmpty()) {
                if (isSessionWithinTheDay && checkTerritoryMatch) {
                    res.add(session);
                }
            } else {
                if (isSessionWithinTheDay && checkCinema.contains(session.getCinemaId()) && checkTerritoryMatch) {
                    res.add(session);
                }
            }
        }

        Collections.sort(res);

        internalCache.put(cacheKey, res);

        return res;
    }

    public Collection<Session> getSessionsForFilm(String filmId) {
        return multimapFromFilmIdToSessions.get(filmId);
    }

    public boolean hasData() {
        return isDataSet;
    }

    /**
     * Merges into the existing indexes without clearing them, so call clear first to replace the
     * data. A null list changes nothing, while an empty list still makes hasData true.
     */
    public void setData(List<Session> data) {
        if (data == null) {
            return;
        }

        for (Session session : data) {
            mapFromSessionIdToSession.put(session.getID(), session);

            String filmId = session.getFilmId();
            multimapFromFilmIdToSessions.put(filmId, session);

            String cinemaId = session.getCinemaId();
            multimapFromCinemaIdToSessions.put(cinemaId, session);

            // Keyed by the calendar start of the showtime's day in its own time zone, not by
            // business day.
            DateTime onlyDate = session.getShowtime().withTimeAtStartOfDay();
            multimapFromShowtimeToSessions.put(onlyDate, session);
        }

        // Evicted because cached query results may no longer match the merged data.
        internalCache.evictAll();

        isDataSet = true;
    }
}
