/*
 * Subscribes one MergeObserver to two sources, so the downstream observer receives the events of
 * both. The returned CompositeDisposable holds both subscriptions, so disposing it cancels both
 * together.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.disposables.CompositeDisposable;

public final class MergeFunction implements ApplyFunction
{
    public final MergeableSource first;
    public final MergeableSource second;

    public MergeFunction(final MergeableSource first, final MergeableSource second) {
        this.first = first;
        this.second = second;
    }

    @Override
    @NonNull
    public final Object apply(@NonNull final Object o) {
        final DownstreamObserver observer = (DownstreamObserver) o;
        // One counter, starting at zero, is shared by the single observer across both
        // subscriptions.
        final AtomicInteger atomicInteger = new AtomicInteger(0);
        final CompositeDisposable disposables = new CompositeDisposable();
        final MergeObserver subscriber = new MergeObserver(observer, atomicInteger);
        disposables.add(this.first.subscribe(subscriber));
        disposables.add(this.second.subscribe(subscriber));
        return disposables;
    }
}
