/*
 * Static one-line helpers for string concatenation and small maps; the private constructor
 * prevents instances.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Shared string and small collection helpers.
 */
public final class StringBuilderUtils {

    private StringBuilderUtils() {
    }

    public static String concat(final Object first, final Object second) {
        // String.valueOf and + both turn null into "null", so concat(null, null) gives "nullnull".
        return String.valueOf(first) + second;
    }

    public static String append(final String text, final Object suffix) {
        // A null text or suffix also shows up as "null" in the result.
        return text + suffix;
    }

    public static String join(final String base, final String path) {
        // Plain concatenation with no separator added: join("a/", "b") gives "a/b", and join("a",
        // "b") gives "ab".
        return base + path;
    }

    /**
     * Adds the line separator after the text.
     */
    public static String addLine(final String text, final String lineSeparator) {
        return text + lineSeparator;
    }

    public static StringBuilder builderOf(final String text) {
        return new StringBuilder(text);
    }

    /**
     * Joins the lines with the separator, then adds the suffix.
     */
    public static String joinLines(final String lines, final String lineSeparator, final String suffix) {
        // No separator goes before the suffix: joinLines("x", "\n", "y") gives "x\ny".
        return lines + lineSeparator + suffix;
    }

    public static <K, V> HashMap<K, V> singletonMap(final K key, final V value) {
        // Returns a mutable HashMap holding one entry, so the caller can add more.
        final HashMap<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static <K, V> Map<K, V> unmodifiableCopy(final Map<K, V> map) {
        // The map is copied first, so later changes to map do not show through the returned view.
        return Collections.unmodifiableMap(new HashMap<>(map));
    }
}
