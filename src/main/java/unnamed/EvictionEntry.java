/*
 * An immutable key-value pair that also records why the entry was removed. The cause is required,
 * and whether the removal counts as an eviction is decided by the cause.
 */
package unnamed;

import java.util.AbstractMap;

public final class EvictionEntry<K, V> extends AbstractMap.SimpleImmutableEntry<K, V> {
    private static final long serialVersionUID = 0;
    private final RemovalCause cause;

    /**
     * getClass() throws NullPointerException for a null cause before it is stored.
     */
    private EvictionEntry(K key, V value, RemovalCause removalCause) {
        super(key, value);
        removalCause.getClass();
        this.cause = removalCause;
    }

    public static <K, V> EvictionEntry<K, V> create(K key, V value, RemovalCause removalCause) {
        return new EvictionEntry<>(key, value, removalCause);
    }

    public final RemovalCause getCause() {
        return this.cause;
    }

    public final boolean wasEvicted() {
        return this.cause.wasEvicted();
    }
}
