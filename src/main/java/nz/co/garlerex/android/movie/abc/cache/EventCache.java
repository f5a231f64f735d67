/*
 * Declares how event classes are enrolled for keeping, how they are dropped from it, and how the
 * kept events are replayed.
 */
package nz.co.garlerex.android.movie.abc.cache;

/**
 * Keeps bus events that nobody received, for the event classes registered with it, until they
 * can be posted again.
 */
public interface EventCache {

    boolean registerEvent(Class<?> eventClass);

    void unregisterEvent(Class<?> eventClass);

    /** Posts the kept events again. */
    void postCachedEvents();
}
