/*
 * Forwards event-store calls to a store kept in an atomic reference that starts as null. Until
 * that store is set, getEntry returns the shared no-op entry, and isReady and contains return
 * false. The constructor registers a listener with the deferred provider. Each logEvent call is
 * handed to that provider as a delayed task rather than read from the reference.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Event store that forwards to a deferred store once it becomes available.
 */
public final class DeferredLogger implements EventStore {

    public static final NoOpLogger NO_OP_LOGGER = new NoOpLogger();

    /**
     * Each read below takes one snapshot, so a concurrent set cannot swap the store between the
     * null check and the call.
     */
    public final AtomicReference<EventStore> delegate = new AtomicReference<>(null);
    public final DeferredValue<EventStore> analytics;

    public DeferredLogger(DeferredValue<EventStore> analytics) {
        this.analytics = analytics;

        TaskAdapter deferredLoggingListener = new TaskAdapter(this, 13);
        ((DeferredProvider) analytics).whenAvailable(deferredLoggingListener);
    }

    @NonNull
    @Override
    public CacheEntry getEntry(@NonNull String channel) {
        EventStore store = this.delegate.get();

        return store == null ? NO_OP_LOGGER : store.getEntry(channel);
    }

    @Override
    public boolean isReady() {
        EventStore store = this.delegate.get();

        return store != null && store.isReady();
    }

    @Override
    public boolean contains(@NonNull String id) {
        EventStore store = this.delegate.get();

        return store != null && store.contains(id);
    }

    @Override
    public void logEvent(
            @NonNull String name,
            @NonNull String fieldId,
            long baseTime,
            @NonNull EventPayload eventPayload
    ) {
        Logger.INSTANCE.isLoggable(2);
        DelayedTask deferredEventPayload = new DelayedTask(name, fieldId, baseTime, eventPayload, 3);
        ((DeferredProvider) this.analytics).whenAvailable(deferredEventPayload);
    }

    public static final class NoOpLogger implements CacheEntry {
    }

}
