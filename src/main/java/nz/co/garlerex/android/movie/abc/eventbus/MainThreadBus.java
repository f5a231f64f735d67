/*
 * Wraps a single Otto bus and a main-looper handler. post checks the calling thread and either
 * delivers at once or queues the delivery on the main thread.
 */
package nz.co.garlerex.android.movie.abc.eventbus;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * The Otto bus behind BusInterface. Subscribers run on the main thread: an event posted from any
 * other thread is handed to the main looper first.
 */
public class MainThreadBus implements BusInterface {

    /**
     * ThreadEnforcer.ANY lets Otto accept calls from any thread; post arranges main-thread
     * delivery instead.
     */
    private final Bus bus = new Bus(ThreadEnforcer.ANY);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void register(Object object) {
        bus.register(object);
    }

    @Override
    public void unregister(Object object) {
        bus.unregister(object);
    }

    @Override
    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            bus.post(event);
        } else {
            mainHandler.post(() -> bus.post(event));
        }
    }
}
