package unnamed;

import com.google.common.collect.Multimap;
import java.util.Set;

/**
 * Multimap whose get returns a Set, so each key holds a given value once.
 */
public interface SetMultimap<K, V> extends Multimap<K, V>
{
    Set<V> get(K k);
}
