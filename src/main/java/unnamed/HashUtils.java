/*
 * Every join is plain string concatenation, so a null prefix, value or suffix appears as "null":
 * concat("seat:", 7) gives "seat:7". format, hashKey, keyFor and combine give the same result as
 * the two-argument concat, and nothing is hashed. serviceIterator instead looks up
 * MainDispatcherFactory providers with ServiceLoader, using that class's own class loader.
 */
package unnamed;

import java.util.Iterator;
import java.util.ServiceLoader;

import kotlinx.coroutines.internal.MainDispatcherFactory;

/**
 * Shared helpers that join a fixed prefix (and an optional suffix) to a value, used for cache and
 * preference keys and for messages.
 */
public final class HashUtils {

    private HashUtils() {
    }

    public static String concat(final String prefix, final Object value) {
        return prefix + value;
    }

    public static String concat(final String prefix, final Object value, final String suffix) {
        return prefix + value + suffix;
    }

    public static String format(final String prefix, final Object value) {
        return prefix + value;
    }

    public static String hashKey(final String prefix, final Object value) {
        return prefix + value;
    }

    public static String keyFor(final String key, final Object id) {
        return key + id;
    }

    public static String combine(final String prefix, final Object value) {
        return prefix + value;
    }

    /**
     * The main dispatcher factories that the class path declares as services.
     */
    public static Iterator<MainDispatcherFactory> serviceIterator() {
        // Providers are found and created lazily, as the iterator advances.
        return ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader()).iterator();
    }
}
