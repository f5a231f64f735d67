/*
 * Holds back chosen events posted on the bus as ObjectPair values so they can be replayed later. A
 * caller first registers an event class with registerEvent. When an ObjectPair whose second
 * element has exactly that class arrives through onDeadEvent, it is queued, at most one per class.
 * postCachedEvents then posts each queued second element back onto the bus in arrival order and
 * drops its class from the register, so a class must be registered again to be cached again.
 * unregisterEvent drops a class and purges any queued pair for it.
 */
package nz.co.garlerex.android.movie.abc.cache;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

import nz.co.garlerex.android.movie.abc.eventbus.BusInterface;

import unnamed.ObjectPair;
import com.squareup.otto.Subscribe;
import timber.log.Timber;
import com.google.inject.Inject;

public class EventCacheImpl implements EventCache {

    private final BusInterface bus;
    private final Set<Class<?>> eventRegister;
    private final Queue<ObjectPair> eventQueue;

    @Inject
    public EventCacheImpl(final BusInterface bus) {
        this.bus = bus;
        // Subscribing here is what lets onDeadEvent receive ObjectPair posts from the bus.
        this.bus.register(this);
        this.eventRegister = new HashSet<>();
        this.eventQueue = new LinkedList<>();
    }

    private boolean eventIsRegistered(Class<?> eventClass) {
        return eventRegister.contains(eventClass);
    }

    /**
     * Keys on the class of the pair's second element, the same key the register uses.
     */
    private boolean queueContainsDeadEvent(final ObjectPair objectPair) {
        return queueContainsDeadEventsForEvent(objectPair.second.getClass());
    }

    /**
     * @return The queue contents
     */
    public Queue<ObjectPair> getEventQueue() {
        return eventQueue;
    }

    /**
     * @return The register contents
     */
    public Set<Class<?>> getEventRegister() {
        return eventRegister;
    }

    @Subscribe
    public void onDeadEvent(final ObjectPair objectPair) {
        // The duplicate check runs first, so a second pair of a class already queued is dropped
        // even while the class stays registered.
        if (!queueContainsDeadEvent(objectPair)) {
            if (eventIsRegistered(objectPair.second.getClass())) {
                eventQueue.add(objectPair);
                Timber.d("Dead Event Caught for: %s. Cache size: %d", objectPair.second.getClass().getSimpleName(), eventQueue.size());
            }
        }
    }

    @Override
    public void postCachedEvents() {
        Timber.d("postCachedEvents called.  Cache size: %d", eventQueue.size());
        while (!eventQueue.isEmpty()) {
            ObjectPair objectPair = eventQueue.poll();
            bus.post(objectPair.second);
            Timber.d("Event posted from EventCache: %s", objectPair.second.getClass().getSimpleName());
            // Removing the class after posting makes each registration yield at most one replay;
            // the class must be registered again to cache more.
            eventRegister.remove(objectPair.second.getClass());
        }
    }

    /**
     * @param eventClass The event class to be checked if it is present in the cache
     * @return True/False if the eventClass is present in the cache or not
     */
    public boolean queueContainsDeadEventsForEvent(final Class<?> eventClass) {
        if (eventQueue.isEmpty()) {
            return false;
        }

        //There are items in the queue, check each of them.
        for (ObjectPair pair : eventQueue) {
            // Exact class equality, so an instance of a subclass of eventClass does not count as a
            // match.
            if (eventClass.equals(pair.second.getClass())) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean registerEvent(final Class<?> eventClass) {
        if (!eventIsRegistered(eventClass)) {
            Timber.d("Event registered with cache: %s", eventClass.getSimpleName());
            return eventRegister.add(eventClass);
        }

        return false;
    }

    /**
     * @param eventClass The event class to be removed from the cache
     */
    public void removeEventFromQueue(final Class<?> eventClass) {
        if (eventQueue.isEmpty()) {
            return;
        }

        // Drains the queue into a temporary list, keeping only pairs of other classes, then
        // refills it so their order survives; queue [A, B, C] with B removed becomes [A, C].
        LinkedList<ObjectPair> tmpEventList = new LinkedList<>();
        while (!eventQueue.isEmpty()) {
            ObjectPair next = eventQueue.poll();
            if (!next.second.getClass().equals(eventClass)) {
                tmpEventList.add(next);
            }
        }

        eventQueue.addAll(tmpEventList);
    }

    @Override
    public void unregisterEvent(final Class<?> eventClass) {
        if (eventIsRegistered(eventClass)) {
            eventRegister.remove(eventClass);
            if (queueContainsDeadEventsForEvent(eventClass)) {
                Timber.d("Event unregistered from cache: %s", eventClass.getSimpleName());
                removeEventFromQueue(eventClass);
            }
        }
    }
}
