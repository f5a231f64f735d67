/*
 * Sorted map that keeps its smallest keys in an ascending list of at most maxArraySize ArrayEntry
 * objects and the rest in a TreeMap, with every list key below every overflow key. The overflow
 * map is filled only while the list is full. putEntry pushes the list's last entry into overflow
 * to make room, and removeArrayEntry pulls the smallest overflow entry back. binarySearchIndex
 * locates keys in the list, and misses fall through to the overflow map. After makeImmutable, put,
 * remove and clear throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Map that keeps up to maxArraySize entries in a sorted list and the rest in a TreeMap.
 */
public class SortedArrayMap extends AbstractMap {

    public static final int ZERO = 0;
    public final int maxArraySize;
    public List<ArrayEntry> entryList;
    public Map<Comparable, Object> overflowMap;
    public boolean isImmutable;
    public volatile EntrySet entrySetCache;
    /**
     * Descending view of the TreeMap once one exists; before that, an empty placeholder.
     */
    public Map<Comparable, Object> descendingOverflowMap;

    public SortedArrayMap(final int arraySize) {
        this.maxArraySize = arraySize;
        // Shared empty placeholders avoid allocation until the first write, when putEntry and
        // getOverflowMap swap in real collections.
        entryList = Collections.emptyList();
        overflowMap = Collections.emptyMap();
        descendingOverflowMap = Collections.emptyMap();
    }

    public void makeImmutable() {
        if (!isImmutable) {
            // Only the overflow maps are wrapped; the list is guarded by the checkMutable calls
            // instead.
            overflowMap = overflowMap.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(overflowMap);
            descendingOverflowMap = descendingOverflowMap.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(descendingOverflowMap);

            isImmutable = true;
        }
    }

    public final int getListSize() {
        return entryList.size();
    }

    public final Object putEntry(final Comparable key, final Object value) {
        checkMutable();
        int keyIndex = binarySearchIndex(key);

        if (keyIndex >= ZERO) {

            // The key is already in the list, so only the value changes and the order and sizes
            // stay the same.
            return entryList.get(keyIndex).setValue(value);
        }

        checkMutable();

        if (entryList.isEmpty() && !(entryList instanceof ArrayList)) {
            entryList = new ArrayList<ArrayEntry>(maxArraySize);
        }

        // Decodes the negative search result. Take maxArraySize 2 and list keys 1 and 3. Putting 2
        // searches to -2, giving insertion point 1; the list is full, so 3 moves to overflow and
        // the list becomes 1, 2. Putting 5 then gives -3 and point 2, which is not below 2, so 5
        // goes to overflow.
        int insertionPoint = -(keyIndex) - 1;
        if (insertionPoint >= maxArraySize) {
            // Insertion point lies beyond the list, so the entry goes straight to the overflow map.
            return getOverflowMap().put(key, value);
        }
        // Entry needs to be inserted into the list. If there is no more room, then
        // displace the last entry to the overflow map.
        if (entryList.size() == maxArraySize) {
            ArrayEntry lastEntry = entryList.remove(maxArraySize - 1);
            getOverflowMap().put(lastEntry.key, lastEntry.value);
        }

        entryList.add(insertionPoint, new ArrayEntry(this, key, value));

        // A new key was added rather than replaced, so there is no previous value to return.
        return null;
    }

    @Override
    public final void clear() {
        checkMutable();
        // The emptiness checks keep clear from touching the placeholders. The descending map is a
        // view, so clearing the TreeMap clears it too.
        if (!entryList.isEmpty()) {
            entryList.clear();
        }
        if (!overflowMap.isEmpty()) {
            overflowMap.clear();
        }
    }

    @Override
    public final boolean containsKey(final Object o) {
        // A key that is not Comparable throws ClassCastException here, as it does in get and
        // remove.
        Comparable comparable = (Comparable) o;
        boolean actualOutcome = binarySearchIndex(comparable) >= ZERO || overflowMap.containsKey(comparable);
        return actualOutcome;
    }

    public final int binarySearchIndex(final Comparable key) {
        int high = entryList.size() - 1;

        if (high >= ZERO) {
            // Checking the last key first answers keys at or beyond the end without a full search.
            Comparable lastKey = entryList.get(high).key;
            int compareTo = key.compareTo(lastKey);
            if (compareTo > 0) {
                // Equals -(size + 1), the encoding for insertion at the end: with three entries,
                // high is 2 and the result is -4.
                return -2 - high;
            } else if (compareTo == 0) {
                return high;
            }
        }

        int low = ZERO;
        while (low <= high) {
            int mid = (low + high) / 2;

            int compareTo = key.compareTo(entryList.get(mid).key);
            if (compareTo < 0) {
                high = mid - 1;
            } else if (compareTo > 0) {
                low = mid + 1;
            } else {
                return mid;
            }
        }
        // Misses return -(insertionPoint + 1), which is always negative; an empty list yields -1,
        // meaning insertion at 0.
        return -(low + 1);
    }

    public final Object removeArrayEntry(final int index) {
        checkMutable();
        Object removed = entryList.remove(index).value;
        if (!overflowMap.isEmpty()) {
            // The overflow map iterates in ascending order, so its first entry holds the smallest
            // overflow key and belongs at the list's end, refilling the freed slot. With
            // maxArraySize 2, list 1, 2 and overflow 3, removing 1 leaves 2, then 3 moves in,
            // giving list 2, 3 and an empty overflow.
            Iterator<Map.Entry<Comparable, Object>> iterator = getOverflowMap().entrySet().iterator();
            Map.Entry<Comparable, Object> entry = iterator.next();
            entryList.add(new ArrayEntry(this, entry.getKey(), entry.getValue()));
            iterator.remove();
        }
        return removed;
    }

    @Override
    public final Set entrySet() {
        if (entrySetCache == null) {
            entrySetCache = new EntrySet(SortedArrayMap.this);
        }
        return (Set) entrySetCache;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SortedArrayMap)) {
            return super.equals(o);
        }

        SortedArrayMap otherMap = (SortedArrayMap) o;
        int currentSize = size();
        if (currentSize != otherMap.size()) {
            return false;
        }

        int listSize = getListSize();
        // Both lists are sorted, so equal list sizes allow a position-by-position comparison.
        if (listSize == otherMap.getListSize()) {
            for (int i = ZERO; i < listSize; i++) {
                ArrayEntry entry = entryList.get(i);
                if (!entry.equals(otherMap.entryList.get(i))) {
                    return false;
                }
            }
            // The overflow maps matter only when this map has entries beyond its list.
            if (listSize != currentSize) {
                return overflowMap.equals(otherMap.overflowMap);
            }
            return true;
        }

        // Lists of different capacity split the same keys differently, so only the full entry sets
        // can be compared.
        boolean compareToEntrySet = this.entrySet().equals(otherMap.entrySet());
        return compareToEntrySet;
    }

    public final SortedMap<Comparable, Object> getOverflowMap() {
        // Because this checks mutability, calling it on a frozen map throws even when only
        // reading; get and containsKey read overflowMap directly instead.
        checkMutable();

        if (overflowMap.isEmpty() && !(overflowMap instanceof TreeMap)) {
            TreeMap<Comparable, Object> map = new TreeMap<Comparable, Object>();
            overflowMap = map;
            // The descending view is created at the same time, so both fields always describe the
            // same TreeMap.
            descendingOverflowMap = map.descendingMap();
        }
        return (SortedMap) overflowMap;
    }

    @Override
    public final Object get(final Object o) {
        Comparable comparable = (Comparable) o;
        int keyIndex = binarySearchIndex(comparable);
        if (keyIndex >= ZERO) {
            return entryList.get(keyIndex).value;
        }
        // A list miss falls back to the overflow map, which may still be the placeholder and then
        // yields null.
        return overflowMap.get(comparable);
    }

    public final void checkMutable() {
        if (isImmutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final int hashCode() {
        int h = ZERO;
        int listSize = getListSize();
        for (int i = ZERO; i < listSize; i++) {
            h += entryList.get(i).hashCode();
        }
        if (overflowMap.size() > ZERO) {
            // A map's hashCode sums the hashes of its entries, so adding it keeps the total a sum
            // over all entries, matching the Map contract when ArrayEntry hashes the same way.
            h += overflowMap.hashCode();
        }
        return h;
    }

    @Override
    public final Object put(final Object key, final Object value) {
        final Comparable comparable = (Comparable) key;
        Object actualOutcome = putEntry(comparable, value);
        return actualOutcome;
    }

    @Override
    public final Object remove(final Object o) {
        checkMutable();
        Comparable comparable = (Comparable) o;
        int keyIndex = binarySearchIndex(comparable);

        if (keyIndex >= 0) {
            return removeArrayEntry(keyIndex);
        } else if (overflowMap.isEmpty()) {
            return null;
        }

        return overflowMap.remove(comparable);
    }

    @Override
    public final int size() {
        final int listSize = entryList.size();
        final int size = overflowMap.size() + listSize;
        return size;
    }
}
