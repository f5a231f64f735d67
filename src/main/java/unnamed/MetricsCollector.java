/*
 * Accumulates metrics in six long counters and reports them as a MetricsSnapshot. merge folds
 * another recorder's snapshot into these counters. Snapshot values are clamped, so a negative sum
 * reads as Long.MAX_VALUE.
 */
package unnamed;

/**
 * Metrics recorder backed by summing counters.
 */
public final class MetricsCollector implements MetricsRecorder {

    public final LongCounter intValues = Counters.create();
    public final LongCounter intEvents = Counters.create();
    public final LongCounter longEvents = Counters.create();
    public final LongCounter longValues = Counters.create();
    public final LongCounter longSums = Counters.create();
    public final LongCounter counts = Counters.create();

    @Override
    public final void addIntValue(int value) {
        intValues.add(value);
    }

    @Override
    public final void addIntEvent(int value) {
        intEvents.add(value);
    }

    @Override
    public final void countEvent() {
        counts.increment();
    }

    @Override
    public final void addLongValue(long value) {
        // Both long methods add the value to the shared longSums counter. They differ only in
        // which count they increment.
        longValues.increment();
        longSums.add(value);
    }

    @Override
    public final void addLongSum(long value) {
        longEvents.increment();
        longSums.add(value);
    }

    @Override
    public final MetricsSnapshot snapshot() {
        return new MetricsSnapshot(
                clampToMax(intValues.sum()),
                clampToMax(intEvents.sum()),
                clampToMax(longEvents.sum()),
                clampToMax(longValues.sum()),
                clampToMax(longSums.sum()),
                clampToMax(counts.sum()));
    }

    /**
     * Merges another metrics provider into this collector.
     *
     * @param other Metrics provider to merge from.
     */
    public final void merge(MetricsRecorder other) {
        // Reads the other recorder's snapshot, so its values arrive already clamped. Merging a
        // collector into itself doubles every counter.
        final MetricsSnapshot metrics = other.snapshot();
        intValues.add(metrics.intValues);
        intEvents.add(metrics.intEvents);
        longEvents.add(metrics.longEvents);
        longValues.add(metrics.longValues);
        longSums.add(metrics.longSums);
        counts.add(metrics.counts);
    }

    public static long clampToMax(long value) {
        // For example, a sum that wrapped to Long.MIN_VALUE + 4 returns Long.MAX_VALUE, while zero
        // and positive sums pass through unchanged.
        return value < 0 ? Long.MAX_VALUE : value;
    }
}
