/*
 * Throttles report uploads by pairing a transport with a one-thread executor whose work queue
 * holds at most ratePerMinute tasks. A DelayedTask hands its file key to the transport through
 * submit, then sleeps for a delay that grows exponentially with a congestion level. The sleep
 * keeps the thread running the task busy for that long. computeLevel raises the level while the
 * queue is full and lowers it while it is not, one step per elapsed window, and the level and
 * lastUpdate it keeps are shared by every task.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import io.reactivex.functions.Consumer;

public final class RateLimitedQueue {

    public final double ratePerMinute;

    public final double backoffBase;

    public final int capacity;

    public final ArrayBlockingQueue queue;

    public final ThreadPoolExecutor executor;

    public final Transport<ReportPayload> dispatcher;

    /**
     * Congestion level, kept between 0 and 100 by computeLevel; lastUpdate is 0 until the first
     * computeLevel call.
     */
    public int level;
    public long lastUpdate;

    public final long windowMillis;

    public final UploadMetrics metrics;

    public RateLimitedQueue(Transport<ReportPayload> transport, RateLimitCriteria criteria, UploadMetrics metrics) {
        this.ratePerMinute = criteria.ratePerMinute;
        this.backoffBase = criteria.backoffBase;
        this.windowMillis = criteria.windowSeconds * 1000L;

        this.dispatcher = transport;
        this.metrics = metrics;
        // Truncates the rate, so 7.9 gives capacity 7; ArrayBlockingQueue rejects a capacity below
        // 1, so the rate must be at least 1.
        this.capacity = (int) ratePerMinute;
        this.queue = new ArrayBlockingQueue(capacity);

        // Core and maximum pool size 1 with the bounded queue, so tasks run one at a time and the
        // queue filling up signals congestion.
        this.executor = new ThreadPoolExecutor(1, 1, 0l, TimeUnit.MILLISECONDS, queue);
        this.level = 0;
        this.lastUpdate = 0;
    }

    public int computeLevel() {

        // Immediately after instance creation.
        if (lastUpdate == 0) lastUpdate = System.currentTimeMillis();

        // Counts whole windows since the last level change, e.g. a 60000 ms window and 150000 ms
        // elapsed give shift 2; windowMillis must be non-zero or the division throws
        // ArithmeticException.
        final int shift = (int) ((System.currentTimeMillis() - lastUpdate) / windowMillis);

        final boolean congestion = queue.size() == capacity;

        // A full queue adds shift up to 100, otherwise shift is taken off down to 0, e.g. level 1,
        // shift 2, full queue gives 3.
        final int tmp = congestion ? Math.min(100, level + shift) : Math.max(0, level - shift);
        // lastUpdate moves only when the level changes, so elapsed time keeps adding up across
        // calls that leave the level unchanged.
        if (level != tmp) {
            level = tmp;
            lastUpdate = System.currentTimeMillis();
        }

        return level;
    }

    public void submit(FileKey key, Consumer<FileKey> callback) {
        Logger logger = Logger.DEFAULT;
        key.getKey();
        logger.isLoggable(3);
        // Wraps the key's origin in a highest-priority event for the transport.
        TransportEvent correlation = new TransportEvent<>(key.getOrigin(), Priority.HIGHEST);
        // The cast below requires the transport to be a TransportImpl, else ClassCastException.
        com.braintreepayments.api.d transportCallback = new com.braintreepayments.api.d(this, 9, callback, key);
        ((TransportImpl) dispatcher).schedule(correlation, transportCallback);
    }

    public final class DelayedTask implements Runnable {

        public final FileKey fileKey;
        public final Consumer<FileKey> callback;

        public DelayedTask(FileKey fileKey, Consumer callback) {
            this.fileKey = fileKey;
            this.callback = callback;
        }

        @Override
        public final void run() {

            // Submit task
            submit(fileKey, callback);

            // Each run clears the shared failure counter right after submitting.
            metrics.failureCount.set(0);

            double waitPerCredit = 60000.0 / ratePerMinute;
            double backoff = backoffBase;
            int level = computeLevel();
            // With rate 10 and base 2 at level 3 the delay is 2^3 × 6000 = 48000 ms; it is capped
            // at one hour.
            double delayMs = Math.min(60 * 60000, Math.pow(backoff, level) * waitPerCredit);

            Logger logger = Logger.DEFAULT;
            String.format(Locale.US, "", delayMs / 1000.0);
            fileKey.getKey();
            logger.isLoggable(3);

            try {
                // An interrupt ends the wait early and the task then returns.
                Thread.sleep((long) (delayMs));
            } catch (InterruptedException e) {
                // ignored
            }
        }
    }
}
