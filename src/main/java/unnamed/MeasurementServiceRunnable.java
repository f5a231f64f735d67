/*
 * A Runnable that acts on a MeasurementHost's manager according to a kind fixed at construction.
 * Kind 0 binds the manager to the AppMeasurementService component, using the service host's
 * context. Any other kind clears the manager's pending task and then resets its state.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

public final class MeasurementServiceRunnable implements Runnable {
    public final int kind;
    public final MeasurementHost owner;

    public MeasurementServiceRunnable(MeasurementHost host, int kind) {
        this.kind = kind;
        this.owner = host;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        MeasurementHost owner = this.owner;
        switch (kind) {
            case 0: {
                MeasurementManager manager = owner.manager;
                Context context = manager.serviceHost.context;
                owner.manager.serviceHost.getClass();
                // The ComponentName pairs the service host's context package with the fully
                // qualified service class name.
                MeasurementManager.bindService(manager, new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            }
            default: {
                MeasurementManager manager = owner.manager;
                // The pending task reference is cleared first, so it is already null when
                // resetState runs.
                manager.pendingTask = null;
                manager.resetState();
                return;
            }
        }
    }
}
