/*
 * Passes on only the items for which a predicate returns true. Subscribing wraps the downstream
 * observer in a FilterObserver and subscribes that wrapper to the upstream source. In normal mode
 * onNext tests each item as it arrives. In a fused mode the test moves into poll, which runs it as
 * the queue is drained.
 */
package unnamed;

import java.sql.SQLException;

public final class FilterSource<T> extends UpstreamOperator<T, T> {
    public final ValuePredicate<? super T> predicate;

    public FilterSource(final ObservableUpstream<T> upstream, final ValuePredicate<? super T> predicate) {
        super(upstream);
        this.predicate = predicate;
    }

    @Override
    public final void subscribeActual(final ValueObserver<? super T> observer) {
        source.subscribe(new FilterObserver<T>(observer, this.predicate));
    }

    public static final class FilterObserver<T> extends FusingObserver<T, T> {
        public final ValuePredicate<? super T> predicate;

        public FilterObserver(final ValueObserver<? super T> observer, final ValuePredicate<? super T> predicate) {
            super(observer);
            this.predicate = predicate;
        }

        @Override
        public void onNext(final T t) {
            // In a fused mode a null is passed on without testing, and filtering happens when poll
            // drains the queue.
            if (this.sourceMode != 0) {
                this.downstream.onNext(null);
                return;
            }
            boolean passed;
            try {
                passed = this.predicate.test(t);
            }
            catch (Throwable error) {
                // A throwing predicate ends the stream: the error first goes to throwIfFatal, then
                // upstream is disposed and the error is sent downstream, and the item is dropped.
                ErrorUtils.throwIfFatal(error);
                this.upstream.dispose();
                this.onError(error);
                return;
            }
            final ValueObserver<? super T> downstream = this.downstream;
            if (passed) {
                downstream.onNext(t);
            }
        }

        @Override
        public T poll() throws SQLException {
            Object item;
            do {
                // Skips rejected items until one passes, or returns null once the queue is empty.
                // Anything thrown by test is not caught here.
                item = this.queue.poll();
            } while (item != null && !this.predicate.test((T) item));
            return (T)item;
        }

        @Override
        public int requestFusion(final int mode) {
            return this.requestTransitiveFusion(mode);
        }
    }
}
