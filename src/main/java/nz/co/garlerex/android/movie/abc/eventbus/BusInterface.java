/*
 * Events are plain objects of any type, and unregister takes the same object reference that was
 * passed to register.
 */
package nz.co.garlerex.android.movie.abc.eventbus;

/**
 * The app's event bus: objects register to receive the events of their @Subscribe methods and
 * offer those of their @Produce methods; post hands an event to every registered subscriber.
 */
public interface BusInterface {

    void register(Object object);

    void unregister(Object object);

    void post(Object event);
}
