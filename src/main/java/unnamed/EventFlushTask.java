package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class EventFlushTask implements Runnable {
    @Override
    public final void run() {
        // The store is captured before flushing and replaced below, before its queues are emptied,
        // so events added from then on go to the new map and the next batch.
        ObjectHolder store = EventStore2.store;
        int count = EventSink.sessionId;
        synchronized (EventSink.class) {
            EventBatch eventBatch = EventSink.createBatch();
            Set<EventKey> keys;
            synchronized (store) {
                keys = new HashSet<>(((HashMap<EventKey, EventQueue>) store.value).keySet());
                // Replaces the map with an empty one on every flush.
                EventStore2.store = new ObjectHolder(2);
            }

            for (EventKey key : keys) {
                EventQueue eventQueue;
                synchronized (store) {
                    eventQueue = ((HashMap<EventKey, EventQueue>) store.value).get(key);
                }
                ArrayList list;
                synchronized (eventQueue) {
                    list = eventQueue.events;
                    // Swapping in a fresh list under the queue's lock keeps events added during
                    // the flush for the next batch.
                    eventQueue.events = new ArrayList<>();
                }
                eventBatch.addEvents(key, list);
            }
            EventSink.send(eventBatch);
        }
    }
}
