/*
 * Supplies executors that each run tasks on their own single background thread, wrapped in a
 * SerialExecutor2. One shared provider instance is created lazily through a holder class.
 */
package unnamed;

import java.util.concurrent.Executors;

public final class SingleThreadExecutorProvider implements ResultSupplier
{
    public static final class Holder
    {
        /**
         * Built when Holder is first accessed, relying on JVM class initialization for thread-safe
         * one-time creation.
         */
        public static final SingleThreadExecutorProvider INSTANCE;
        
        static {
            INSTANCE = new SingleThreadExecutorProvider();
        }
    }
    
    @Override
    public final Object get() {
        // Each call creates a new single-thread executor, so two callers never share a thread.
        return new SerialExecutor2(Executors.newSingleThreadExecutor());
    }
}
