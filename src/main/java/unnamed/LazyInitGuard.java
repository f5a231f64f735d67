/*
 * Guards one-time setup with a flag. checkInitialized throws until the flag is set, and initialize
 * throws if it is already set. Every construction counts itself in ComponentTracker.createdCount.
 */
package unnamed;

public abstract class LazyInitGuard extends BaseComponent {
    public boolean initialized;

    public abstract boolean canInitialize();

    public LazyInitGuard(pu3 publicKeyTask) {
        super(publicKeyTask);
        ComponentTracker.createdCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized)
            throw new IllegalStateException("Not initialized");
    }

    public final void initialize() {
        if (this.initialized)
            throw new IllegalStateException("Can't initialize twice");
        // The flag is set and the tracker notified only when canInitialize() returns false.
        // Otherwise the flag stays unset, and initialize may be called again.
        if (!canInitialize()) {
            ComponentTracker.onComponentInitialized();
            this.initialized = true;
        }
    }
}
