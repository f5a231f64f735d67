/*
 * Runs submitted callables one after another on a given executor by chaining each new task onto
 * the previous one under a lock. The constructor queues a runnable that marks the thread it runs
 * on through a thread-local. Submit returns the callable's own task, while lastTask moves on to a
 * continuation that follows it.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class SerialExecutor {

    public final Executor executor;

    // Set to TRUE on the executor's own thread.
    public final ThreadLocal<Boolean> onExecutorThread = new ThreadLocal<>();
    public final Object lock = new Object();
    /**
     * Starts as an already completed task, so the first submission has something to chain onto.
     */
    public RequestParams<Void> lastTask = ResultAggregator.completed(null);

    public SerialExecutor(Executor executor) {
        this.executor = executor;
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                SerialExecutor.this.onExecutorThread.set(Boolean.TRUE);
            }
        });
    }

    public final <T> RequestParams<T> submit(Callable<T> callable) {
        // Holding the lock stops two concurrent submits from chaining onto the same lastTask.
        synchronized (this.lock) {
            RequestParams task = this.lastTask.continueWith(this.executor, new CallableContinuation(callable));
            TaskChainContinuation continuation = new TaskChainContinuation();
            // The next submission chains onto this continuation, so it waits until this task has
            // finished.
            this.lastTask = task.continueWith(this.executor, continuation);
            return task;
        }
    }
}
