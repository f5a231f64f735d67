/*
 * Wraps an observer so that signals arriving from several threads reach it one at a time. Under
 * the object's lock, the emitting flag marks the one thread that is currently delivering. Any
 * other thread stores its signal as a NotificationLite in a queue of linked segments, and the
 * emitting thread drains that queue after each onNext. done marks that a terminal signal has been
 * accepted. Once it is set, later items and completions are dropped, and later errors go to
 * RxJavaPlugins.
 */
package unnamed;

import io.reactivex.internal.util.NotificationLite;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

public final class SerializedObserver<T> implements Observer<T>, Disposable {
    public final Observer<? super T> downstream;
    public final boolean delayError;
    public Disposable upstream;
    public boolean emitting;
    public LinkedArrayList<Object> queue;
    /**
     * Volatile so the unlocked fast-path check sees updates; every path rechecks it under the
     * lock.
     */
    public volatile boolean done;

    public SerializedObserver(Observer<? super T> downstream) {
        this(downstream, false);
    }

    public SerializedObserver(Observer<? super T> downstream, boolean delayError) {
        this.downstream = downstream;
        this.delayError = delayError;
    }

    @Override
    public final void dispose() {
        this.upstream.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // Only a subscription accepted by validate is stored and announced downstream, with this
        // wrapper as the Disposable.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onNext(T t) {
        if (!this.done) {
            // A null item disposes upstream and is turned into an error signal.
            if (t == null) {
                this.upstream.dispose();
                onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
                return;
            }
            synchronized (this) {
                if (this.done) {
                    return;
                }
                // Another thread is delivering, so this item is queued and that thread will
                // deliver it.
                if (this.emitting) {
                    LinkedArrayList<Object> q = this.queue;
                    if (q == null) {
                        q = new LinkedArrayList<>(4);
                        this.queue = q;
                    }
                    q.add(NotificationLite.next(t));
                    return;
                }
                this.emitting = true;
            }
            // Delivery happens outside the lock, so downstream code never runs while holding the
            // monitor.
            this.downstream.onNext(t);
            while (true) {
                LinkedArrayList<Object> q2;
                synchronized (this) {
                    q2 = this.queue;
                    // emitting is cleared only while holding the lock and after the queue is found
                    // empty. Anything a concurrent caller queued before this point is therefore
                    // drained, and later callers deliver their own signals.
                    if (q2 == null) {
                        this.emitting = false;
                        return;
                    }
                    // The whole queue is taken at once, and new signals start a fresh queue.
                    this.queue = null;
                }
                // Drain the linked segments; the last slot of each segment links to the next one.
                Observer<? super T> observer = this.downstream;
                Object[] array = q2.array;
                while (array != null) {
                    int capacity = q2.capacity;
                    for (int i = 0; i < capacity; i++) {
                        Object o = array[i];
                        // A null slot marks the end of the filled part of a segment.
                        if (o == null) {
                            break;
                        }
                        // acceptFull returns true on a terminal notification, so draining stops
                        // there and emitting stays set.
                        if (NotificationLite.acceptFull(o, observer)) {
                            return;
                        }
                    }
                    // With capacity 4, slots 0 to 3 hold signals and slot 4 holds the next segment
                    // or null.
                    array = (Object[]) array[capacity];
                }
            }
        }
    }

    @Override
    public final void onError(Throwable t) {
        // Errors after termination bypass downstream and go to the global handler.
        if (this.done) {
            RxJavaPlugins.onError(t);
            return;
        }
        boolean reportError = false;
        synchronized (this) {
            if (this.done) {
                reportError = true;
            } else if (this.emitting) {
                // done is set now so that new signals are refused while the emitting thread
                // delivers this error from the queue.
                this.done = true;
                LinkedArrayList<Object> q = this.queue;
                if (q == null) {
                    q = new LinkedArrayList<>(4);
                    this.queue = q;
                }
                Object er = NotificationLite.error(t);
                if (this.delayError) {
                    q.add(er);
                } else {
                    // Without delayError, the error overwrites slot 0. The drain hits it first,
                    // stops, and skips any items queued behind it.
                    q.array[0] = er;
                }
                return;
            } else {
                this.done = true;
                // This thread becomes the emitter and delivers the error directly below.
                this.emitting = true;
            }
        }
        if (reportError) {
            RxJavaPlugins.onError(t);
        } else {
            this.downstream.onError(t);
        }
    }

    @Override
    public final void onComplete() {
        if (!this.done) {
            synchronized (this) {
                if (this.done) {
                    return;
                }
                // Completion is queued behind pending items so that they are delivered first.
                if (this.emitting) {
                    LinkedArrayList<Object> q = this.queue;
                    if (q == null) {
                        q = new LinkedArrayList<>(4);
                        this.queue = q;
                    }
                    q.add(NotificationLite.complete());
                    return;
                }
                // Termination is marked before the call, so every later signal is ignored.
                this.done = true;
                this.emitting = true;
            }
            this.downstream.onComplete();
        }
    }
}
