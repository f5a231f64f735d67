/*
 * Follows a host's lifecycle and, on start or resume, makes itself the RegistrarManager's active
 * registrar and copies its pending items into the manager's shared set. On pause it withdraws
 * them. Every read and write of the manager's fields happens under the static
 * RegistrarManager.lock.
 */
package unnamed;

import androidx.collection.ArraySet;
import com.google.android.gms.common.GoogleApiAvailability;

public final class LifecycleRegistrar extends LifecycleCallbackBase {
    public final RegistrarManager registry;
    public final ArraySet pendingItems = new ArraySet();

    public LifecycleRegistrar(ActivityHost host, RegistrarManager registry, GoogleApiAvailability dispatchers) {
        super(host, dispatchers);
        this.registry = registry;
        // Registers with the host during construction, so lifecycle callbacks arrive without a
        // separate call.
        host.addCallback(this);
    }

    @Override
    public final void onStart() {
        if (!this.pendingItems.isEmpty()) {
            RegistrarManager registry = this.registry;
            synchronized (RegistrarManager.lock) {
                // Taking over from another registrar clears that registrar's items first, so the
                // set then holds only this one's items. When it is already active, its items are
                // simply added again, and the set keeps no duplicates.
                if (registry.activeRegistrar != this) {
                    registry.activeRegistrar = this;
                    registry.registeredItems.clear();
                }
                registry.registeredItems.addAll(this.pendingItems);
            }
        }
    }

    @Override
    public final void onResume() {
        // resumed comes from the base class and is set before the items are registered.
        this.resumed = true;
        if (!this.pendingItems.isEmpty()) {
            RegistrarManager registry = this.registry;
            synchronized (RegistrarManager.lock) {
                if (registry.activeRegistrar != this) {
                    registry.activeRegistrar = this;
                    registry.registeredItems.clear();
                }
                registry.registeredItems.addAll(this.pendingItems);
            }
        }
    }

    @Override
    public final void onPause() {
        this.resumed = false;
        RegistrarManager registry = this.registry;
        synchronized (RegistrarManager.lock) {
            // Only the current owner clears the set, so a late pause from a registrar that is no
            // longer active leaves the new owner's items in place.
            if (registry.activeRegistrar == this) {
                registry.activeRegistrar = null;
                registry.registeredItems.clear();
            }
        }
    }
}
