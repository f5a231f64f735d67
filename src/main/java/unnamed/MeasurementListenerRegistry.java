/*
 * Registers measurement listeners with a MeasurementManager, keeping each listener paired with the
 * callback made for it in the manager's shared list. Registration goes straight to the manager's
 * service when one is set, and otherwise falls back to a queued MeasurementTask.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Pair;

import androidx.annotation.NonNull;

public final class MeasurementListenerRegistry {
    public final MeasurementManager manager;

    public MeasurementListenerRegistry(MeasurementManager manager) {
        this.manager = manager;
    }

    public final void registerListener(@NonNull MeasurementListener measurementListener) {
        MeasurementCallback2 measurementCallback2;
        MeasurementManager manager = this.manager;
        synchronized (manager.listeners) {
            int i = 0;
            // Scans the list in order while holding its lock; a listener already present by equals
            // makes the method return early, so duplicates are never added or registered twice.
            while (i < manager.listeners.size()) {
                if (measurementListener.equals(((Pair) manager.listeners.get(i)).first)) {
                    return;
                }
                i++;
            }
            measurementCallback2 = new MeasurementCallback2(measurementListener);
            manager.listeners.add(new Pair(measurementListener, measurementCallback2));
        }
        if (manager.service != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                manager.service.registerOnMeasurementEventListener(measurementCallback2);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException unused) {
            }
        }
        // Reached when the service is null or its call threw one of the caught exceptions; the
        // callback is then handed to a task with code 2 instead.
        manager.enqueue(new MeasurementTask(manager, measurementCallback2, 2));
    }

    public interface MeasurementListener extends Callback2 {
    }
}
