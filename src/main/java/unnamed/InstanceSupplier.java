/*
 * Supplies ClockSource.DEFAULT on every get, and the nested holder keeps one shared supplier
 * instance.
 */
package unnamed;

public final class InstanceSupplier implements ResultSupplier {
    public static final class InstanceHolder {
        public static final InstanceSupplier instance = new InstanceSupplier();
    }

    @Override
    public final Object get() {
        return ClockSource.DEFAULT;
    }
}
