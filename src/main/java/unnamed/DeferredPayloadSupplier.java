/*
 * Shares one INSTANCE whose get returns the value of a DeferredPayloadFactory, passed through
 * ManifestUtils.memoize and cast to DeferredPayload.
 */
package unnamed;

public final class DeferredPayloadSupplier implements ValueSupplier {
    public static final DeferredPayloadSupplier INSTANCE = new DeferredPayloadSupplier();
    public final ValueSupplier delegate;

    public DeferredPayloadSupplier() {
        this.delegate = ManifestUtils.memoize(
                new com.google.android.gms.internal.measurement.f0(new DeferredPayloadFactory()));
    }

    @Override
    public final Object get() {
        // The cast throws ClassCastException if the delegate ever yields something other than a
        // DeferredPayload.
        return (DeferredPayload) this.delegate.get();
    }
}
