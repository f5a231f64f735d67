package nz.co.garlerex.android.movie.abc.utils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Given a collection eg [1,1,2,3,1], construct a dictionary of elements and their frequency of occurence
 * {1:3,2:1,3:1}
 * where the element in the underlying collection can be any object that implements equals() correctly.
 */

public class CollectionGroupCounter<T> {
    private Map<T,Integer> lookup = new HashMap<>();

    /**
     * Counts each element with equals/hashCode; an empty collection gives an empty map, and null
     * is counted as a key since HashMap allows it.
     */
    public CollectionGroupCounter(Collection<T> collection) {
        for(T item:collection) {
            int count = 1;
            if (lookup.containsKey(item))
                count += lookup.get(item);
            lookup.put(item,count);
        }
    }

    /**
     * Return the number of times an items occurs in an underlying Collection
     */
    public int getCount(T item) {
        if (lookup.containsKey(item))
            return lookup.get(item);
        return 0;
    }

    /**
     * Return the set of unique items in the underlying Collection
     */
    public Set<T> getUniqueItems() {
        // Returns the live key set, so removing from it also drops counts from this counter.
        return lookup.keySet();
    }

}
