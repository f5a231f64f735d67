package unnamed;

/**
 * Computes an integer weight for a single key and value pair.
 */
public interface EntryWeigher<K, V> {
    int weigh(K key, V value);
}
