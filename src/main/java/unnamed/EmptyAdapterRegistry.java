package unnamed;

/**
 * Registry with nothing registered; callers must check isRegistered before asking for an adapter.
 */
public final class EmptyAdapterRegistry implements AdapterRegistry {
    @Override
    public final ClassAdapter getAdapter(Class type) {
        // Reaching this means a caller skipped isRegistered, which is always false here.
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public final boolean isRegistered(Class type) {
        return false;
    }
}
