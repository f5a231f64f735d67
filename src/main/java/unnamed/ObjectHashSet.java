/*
 * Hash set using open addressing with linear probing over a power-of-two table, where mask turns a
 * scrambled hash into a slot. add skips keys equal to one already present and doubles the table
 * when size reaches threshold. resize rehashes every element. backwardShift empties a slot by
 * pulling later members of its cluster back, so probe chains stay unbroken without markers.
 */
package unnamed;

/**
 * @param <T>
 *            The element type.
 */
public final class ObjectHashSet<T> {
    public T[] table;

    public int size, mask, threshold;
    public final float loadFactor;

    public ObjectHashSet () {
        this(16, 0.75f);
    }

    public ObjectHashSet (int initialCapacity) {
        this(initialCapacity, 0.75f);
    }

    public ObjectHashSet (int initialCapacity, float loadFactor) {
        this.loadFactor = loadFactor;

        // Rounds up to a power of two: 16 gives 1 << 4 = 16 and 17 gives 1 << 5 = 32, while 0 and
        // 1 both give 1.
        initialCapacity = 1 << (32 - Integer.numberOfLeadingZeros(initialCapacity - 1));
        mask = initialCapacity - 1;
        threshold = (int)(initialCapacity * loadFactor);
        table = (T[])new Object[initialCapacity];
    }

    /**
     * A null key throws NullPointerException from hashCode. The probe loop ends only at an empty
     * slot, which threshold keeps available.
     */
    public void add (Object key) {
        T[] table = this.table;
        int mask = this.mask;
        // Fibonacci hashing with the high bits folded into the low bits.
        int hash = key.hashCode() * 0x9E3779B9;
        int index = (hash ^ hash >>> 16) & mask;
        Object other = table[index];
        if (other != null) {
            if (other.equals(key)) return;
            do {
                index = (index + 1) & mask;
                other = table[index];
                if (other == null) break;
                if (other.equals(key)) return;
            } while (true);
        }
        table[index] = (T) key;
        // With 16 slots and load factor 0.75, the twelfth insert reaches threshold 12 and doubles
        // the table to 32 slots.
        if (++size >= threshold) resize(table.length << 1);
    }

    public void backwardShift (int index, int mask, Object[] table) {
        // The caller passes the slot being emptied together with the current mask and table; that
        // element is overwritten, so size drops by one.
        size--;

        while (true) {
            int next = index + 1;
            while (true) {
                next &= mask;
                Object item = table[next];
                if (item == null) {
                    table[index] = null;
                    return;
                }
                int hash = item.hashCode() * 0x9E3779B9;
                int home = (hash ^ hash >>> 16) & mask;
                // Move the item into the gap when its home slot does not lie between the gap and its current slot.
                if (index <= next ? index >= home || home > next : index >= home && home > next) {
                    // Example with mask 7: a gap at 2 and an item at 3 with home 2 moves the item
                    // to 2 and the gap to 3. An item at 4 with home 4 then stays put.
                    table[index] = item;
                    index = next;
                    break;
                }
                next++;
            }
        }
    }

    private void resize (int newSize) {
        T[] oldTable = table;
        int oldCapacity = oldTable.length;
        int newMask = newSize - 1;
        T[] newTable = (T[])new Object[newSize];

        // Scans the old table from the end and stops after size elements, so size must equal the
        // number of non-null slots.
        for (int i = size; i-- > 0;) {
            while (oldTable[--oldCapacity] == null)
                ;
            final T key = oldTable[oldCapacity];
            int hash = key.hashCode() * 0x9E3779B9;
            int index = (hash ^ hash >>> 16) & newMask;
            // The keys are already distinct, so reinsertion only probes for a free slot and never
            // calls equals.
            if (newTable[index] != null) {
                do {
                    index = (index + 1) & newMask;
                } while (newTable[index] != null);
            }
            newTable[index] = key;
        }

        this.mask = newMask;
        this.threshold = (int)(newSize * loadFactor);
        this.table = newTable;
    }
}
