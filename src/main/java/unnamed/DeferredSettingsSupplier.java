/*
 * Shares one INSTANCE whose get returns the value of a DeferredSettingsFactory, passed through
 * ManifestUtils.memoize and cast to DeferredSettings.
 */
package unnamed;

public final class DeferredSettingsSupplier implements ValueSupplier {
    public static final DeferredSettingsSupplier INSTANCE = new DeferredSettingsSupplier();
    public final ValueSupplier delegate;

    public DeferredSettingsSupplier() {
        this.delegate = ManifestUtils.memoize(
                new com.google.android.gms.internal.measurement.f0(new DeferredSettingsFactory()));
    }

    @Override
    public final Object get() {
        // The cast throws ClassCastException if the delegate ever yields something other than a
        // DeferredSettings.
        return (DeferredSettings) this.delegate.get();
    }
}
