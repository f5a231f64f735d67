/*
 * Runs deferred work for a metric collector. It collects a reading for the stored timer and adds
 * it to the collector's readings unless the result is null. Both switch branches do the same
 * thing, so the value of type does not change the outcome.
 */
package unnamed;

import com.google.firebase.perf.util.Timer;

public final class TimerRegistrationRunnable implements Runnable {
    public final Timer timer;
    public final int type;
    public final MetricCollector collector;

    public TimerRegistrationRunnable(final MetricCollector collector, final Timer timer, final int type) {
        this.type = type;
        this.collector = collector;
        this.timer = timer;
    }

    @Override
    public final void run() {
        final int type = this.type;
        final Timer timer = this.timer;
        final MetricCollector collector = this.collector;
        switch (type) {
            default: {
                // A null reading is dropped, so this step adds only non-null entries to readings.
                final MetricReading reading = collector.collectMetric(timer);
                if (reading != null) {
                    collector.readings.add(reading);
                }
                return;
            }
            case 0: {
                final MetricReading reading = collector.collectMetric(timer);
                if (reading != null) {
                    collector.readings.add(reading);
                }
                return;
            }
        }
    }
}
