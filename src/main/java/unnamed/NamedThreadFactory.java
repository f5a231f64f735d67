/*
 * Thread factory that wraps each task in WrappedRunnable, lets the platform default factory build
 * the thread, and names the thread with a prefix plus a counter value.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {

    public final String namePrefix;

    /**
     * The caller supplies the counter, so factories sharing one AtomicLong draw from one sequence.
     * getAndIncrement gives the first thread the counter's starting value; for example, prefix io-
     * with a counter at 0 names threads io-0, then io-1.
     */
    public final AtomicLong threadCounter;

    public NamedThreadFactory(String namePrefix, AtomicLong threadCounter) {
        this.namePrefix = namePrefix;
        this.threadCounter = threadCounter;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        ThreadFactory factory = Executors.defaultThreadFactory();

        // Wraps the task before creating the thread so the thread runs the wrapper's onRun path.
        Thread thread = factory.newThread(new WrappedRunnable(runnable));
        thread.setName(namePrefix + threadCounter.getAndIncrement());
        return thread;
    }

}
