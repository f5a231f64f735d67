package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * One static ConcurrentHashMap shared process-wide; it rejects null keys and values.
 */
public final class SharedCache {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
