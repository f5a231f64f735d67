/*
 * Base for components that must be initialized exactly once, tallying created and initialized
 * components on the StateHolder passed to the constructor.
 */
package unnamed;

public abstract class InitializableBase extends BaseStateHolder {
    public boolean initialized;

    public InitializableBase(StateHolder stateHolder) {
        super(stateHolder);
        this.stateHolder.createdComponentCount++;
    }

    public final void checkInitialized() {
        if (this.initialized) {
            return;
        }
        throw new IllegalStateException("Not initialized");
    }

    public final void initialize() {
        if (!this.initialized) {
            this.onInitialize();
            this.stateHolder.initializedComponentCount++;
            // The flag is set only after onInitialize returns, so a throwing hook leaves the
            // component uncounted and able to retry.
            this.initialized = true;
            return;
        }
        throw new IllegalStateException("Can't initialize twice");
    }

    public abstract void onInitialize();
}
