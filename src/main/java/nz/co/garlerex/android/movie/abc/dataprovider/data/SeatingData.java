/*
 * Caches seat layouts per session id in a Guava cache bounded to a few sessions, so only recently
 * stored sessions keep their seats. Callers check for or fetch a layout by session id, and reset
 * entries when a selection should be dropped.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.data;

import nz.co.garlerex.android.framework.model.seating.Theatre;

import com.google.common.cache.Cache;

public class SeatingData {

    private static final long MAX_SEAT_DATA_COUNT = 4;

    private final Cache<String, Theatre> mTheatres;

    public SeatingData() {

        // cache keeps seats for at most MAX_SEAT_DATA_COUNT sessions
        com.google.common.cache.CacheBuilder<Object, Object> cacheBuilder = com.google.common.cache.CacheBuilder.newBuilder();
        // Once a fifth session is stored, the cache evicts an entry to stay at four.
        cacheBuilder.maximumSize(MAX_SEAT_DATA_COUNT);
        mTheatres = cacheBuilder.build();
    }

    public Theatre getSeatsForSession(String sessionId) throws NoDataAvailableException {
        // A miss, including a session that has been evicted, is reported by an exception rather
        // than by null.
        Theatre theater = mTheatres.getIfPresent(sessionId);

        if (theater == null) {
            throw new NoDataAvailableException();
        }

        return theater;
    }

    public boolean hasSeatsForSession(String sessionId) {
        return mTheatres.getIfPresent(sessionId) != null;
    }

    public void putSeatsForSession(String sessionId, Theatre seats) {
        // Guava caches do not hold null values, so passing null seats removes the session's entry
        // instead.
        if (seats == null) {
            resetSeatsForSession(sessionId);

            return;
        }

        mTheatres.put(sessionId, seats);
    }

    public void resetAllSeatSelections() {
        mTheatres.invalidateAll();
    }

    public void resetSeatsForSession(String sessionId) {

        // Guava caches reject null keys, so a null id is ignored here.
        if (sessionId != null) {
            mTheatres.invalidate(sessionId);
        }
    }
}
