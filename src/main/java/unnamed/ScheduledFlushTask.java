/*
 * Runnable that adds one pending event to its key's session in the shared EventFlusher store. It
 * then either flushes at once or makes sure a delayed flush is scheduled. Reads of the store and
 * of each queue are synchronized on those objects.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public final class ScheduledFlushTask implements Runnable {
    public final EventKey owner;
    public final PendingEvent callback;

    public ScheduledFlushTask(EventKey eventKey, PendingEvent event) {
        this.owner = eventKey;
        this.callback = event;
    }

    @Override
    public final void run() {
        EventQueueStore store = EventFlusher.store;
        EventKey key = this.owner;
        PendingEvent event = this.callback;
        synchronized (store) {
            store.getOrCreateSession(key).addEvent(event);
        }
        EventLoggerState.FlushBehavior behavior;
        synchronized (EventLoggerState.flushLock) {
            behavior = EventLoggerState.flushBehavior;
        }
        // Unless flushing is explicit-only, events are counted across all queues. A total above
        // 100, such as 101, flushes immediately and skips scheduling.
        if (behavior != EventLoggerState.FlushBehavior.EXPLICIT_ONLY) {
            EventQueueStore queues = EventFlusher.store;
            int i = 0;
            synchronized (queues) {
                Iterator<EventQueue> it = ((Collection<EventQueue>) ((HashMap) queues.value).values()).iterator();
                while (it.hasNext()) {
                    EventQueue queue = it.next();
                    synchronized (queue) {
                        i += queue.events.size();
                    }
                }
            }
            if (i > 100) {
                EventFlusher.flush(FlushReason.EVENT_THRESHOLD);
                return;
            }
        }
        // A flush is scheduled 15 seconds ahead only when none is pending, so events arriving in a
        // row share one timer.
        if (EventFlusher.scheduledFuture == null) {
            EventFlusher.scheduledFuture = EventFlusher.executor.schedule(EventFlusher.flushRunnable, 15L, TimeUnit.SECONDS);
        }
    }
}
