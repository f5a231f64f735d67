/*
 * Contract for a key-value cache: single and bulk puts, reads, and removals; a lookup that
 * computes a missing value through a Callable; a ConcurrentMap view; and maintenance and
 * statistics calls.
 */
package unnamed;

import com.google.common.cache.CacheStats;
import com.google.common.collect.ImmutableMap;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutionException;

public interface Cache<K, V> {
    ConcurrentMap<K, V> asMap();

    void cleanUp();

    /**
     * If the loader fails with a checked exception, the caller sees an ExecutionException.
     */
    V get(K k, Callable<? extends V> callable) throws ExecutionException;

    ImmutableMap<K, V> getAllPresent(Iterable<?> iterable);

    V getIfPresent(Object obj);

    void invalidate(Object obj);

    void invalidateAll();

    void invalidateAll(Iterable<?> iterable);

    void put(K k, V v);

    void putAll(Map<? extends K, ? extends V> map);

    long size();

    CacheStats stats();
}
