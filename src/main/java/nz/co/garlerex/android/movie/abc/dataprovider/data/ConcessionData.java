/*
 * Maps each cinema key to its tab list; every method locks the instance, so concurrent reads and
 * writes see a whole map.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.data;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionTab;

/**
 * The concession tabs last loaded, per cinema key.
 */
public class ConcessionData {

    private final Map<String, List<ConcessionTab>> mTabsByCinema = new HashMap<>();

    public synchronized boolean hasConcessionDataForCinema(String cinemaId) {
        return mTabsByCinema.containsKey(cinemaId);
    }

    public synchronized List<ConcessionTab> getConcessionTabsForCinema(String cinemaId) throws NoDataAvailableException {
        List<ConcessionTab> tabs = mTabsByCinema.get(cinemaId);
        if (tabs == null) {
            throw new NoDataAvailableException();
        }
        // Returns the stored list, so the lock covers only the lookup, not what the caller then
        // does with it.
        return tabs;
    }

    public synchronized void setConcessionTabsForCinema(String cinemaId, List<ConcessionTab> tabs) {
        // Replaces any earlier list for that cinema.
        mTabsByCinema.put(cinemaId, tabs);
    }

    public synchronized void clear() {
        mTabsByCinema.clear();
    }
}
