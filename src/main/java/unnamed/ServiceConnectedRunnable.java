/*
 * Runs once a service binds. It clears the owner's connecting flag, stores the binder on the
 * owner, and then calls the owner's onConnected callback, so the binder is already set when that
 * callback runs.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;

public final class ServiceConnectedRunnable implements Runnable {
    public final Controller owner;
    public final IBinder binder;

    public ServiceConnectedRunnable(Controller owner, IBinder binder) {
        this.owner = owner;
        this.binder = binder;
    }

    @Override
    public void run() {
        Controller owner = this.owner;
        owner.connecting = false;
        String.valueOf(owner.serviceBinder = binder);
        new Bundle();
        owner.connectionCallbacks.onConnected();
    }
}
