/*
 * RxJava scheduler that creates a new NewThreadWorker for each worker request, all from one
 * ThreadFactory. By default that factory is a static one, built once when the class loads.
 */
package unnamed;

import io.reactivex.internal.schedulers.NewThreadWorker;
import io.reactivex.internal.schedulers.RxThreadFactory;

import java.util.concurrent.ThreadFactory;
import io.reactivex.Scheduler;

public final class NewThreadScheduler extends Scheduler {
    public static final RxThreadFactory defaultThreadFactory;
    public final ThreadFactory threadFactory;

    static {
        // Thread priority comes from the system property, default 5, and is clamped to the range 1
        // to 10, so 42 becomes 10 and 0 becomes 1.
        defaultThreadFactory = new RxThreadFactory("RxNewThreadScheduler", Math.max(1,
                Math.min(10, Integer.getInteger("rx2.newthread-priority", 5).intValue())));
    }

    public NewThreadScheduler() {
        this(defaultThreadFactory);
    }

    @Override // io.reactivex.Scheduler
    public final Scheduler.Worker createWorker() {
        return new NewThreadWorker(this.threadFactory);
    }

    public NewThreadScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }
}
