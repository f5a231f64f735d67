/*
 * Serializes onNext, onError and onComplete calls that may come from several threads, so the
 * downstream Subscriber sees one signal at a time. A thread that finds emitting false claims it
 * under the lock and calls downstream directly. A thread that finds it true queues a
 * NotificationLite form of its signal, and the emitting thread drains the queue before giving up
 * the flag. done is volatile so late signals are dropped without locking, and it is rechecked
 * inside the lock. request and cancel go straight to upstream, which is set by onSubscribe.
 */
package unnamed;

import io.reactivex.internal.util.NotificationLite;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class SerializedSubscriber<T> implements FlowableSubscriber<T>, Subscription {
    public final boolean delayError;
    public boolean emitting;
    public final Subscriber<? super T> downstream;
    public volatile boolean done;
    public LinkedArrayList<Object> queue;
    public Subscription upstream;

    public SerializedSubscriber(Subscriber<? super T> downstream) {
        this(downstream, false);
    }

    public SerializedSubscriber(Subscriber<? super T> downstream, boolean delayError) {
        this.downstream = downstream;
        this.delayError = delayError;
    }

    @Override
    public final void onSubscribe(Subscription s) {
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onNext(T t) {
        if (this.done) {
            return;
        }
        if (t == null) {
            this.upstream.cancel();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            if (this.emitting) {
                LinkedArrayList<Object> q = this.queue;
                if (q == null) {
                    q = new LinkedArrayList<>(4);
                    this.queue = q;
                }
                q.a(NotificationLite.next(t));
                return;
            }
            this.emitting = true;
        }
        // Called outside the lock, so other threads can keep queuing while downstream runs.
        this.downstream.onNext(t);
        // Drain the signals queued by other threads while this one was emitting.
        boolean terminated;
        do {
            LinkedArrayList<Object> q;
            synchronized (this) {
                // Taking the whole queue and nulling it lets new signals start a fresh queue while
                // this batch is delivered.
                q = this.queue;
                terminated = false;
                if (q == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
            Subscriber<? super T> subscriber = this.downstream;
            // The queue is a chain of arrays. Slots below q.a hold signals, a null slot ends the
            // filled part, and the slot at q.a links to the next array.
            Object[] array = q.b;
            drain:
            while (array != null) {
                int index = 0;
                while (true) {
                    int capacity = q.a;
                    if (index < capacity) {
                        Object item = array[index];
                        if (item != null) {
                            // acceptFull returns true for an error or completion signal. The loop
                            // then exits with emitting still true, so later queued signals are not
                            // delivered.
                            if (NotificationLite.acceptFull(item, subscriber)) {
                                terminated = true;
                                break drain;
                            }
                            index++;
                            continue;
                        }
                    }
                    array = (Object[]) array[capacity];
                    continue drain;
                }
            }
        } while (!terminated);
    }

    @Override
    public final void onError(Throwable t) {
        if (this.done) {
            RxJavaPlugins.onError(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (this.done) {
                reportError = true;
            } else if (this.emitting) {
                // done is set even while queuing, so later onNext and onComplete calls return
                // early.
                this.done = true;
                LinkedArrayList<Object> q = this.queue;
                if (q == null) {
                    q = new LinkedArrayList<>(4);
                    this.queue = q;
                }
                Object error = NotificationLite.error(t);
                // With delayError, the error waits behind queued items. Otherwise it overwrites
                // the first slot, so the next drain delivers it first and stops, dropping the
                // rest.
                if (this.delayError) {
                    q.a(error);
                } else {
                    q.b[0] = error;
                }
                return;
            } else {
                this.done = true;
                this.emitting = true;
                reportError = false;
            }
        }
        // An error arriving after termination goes to the global RxJavaPlugins handler instead of
        // downstream.
        if (reportError) {
            RxJavaPlugins.onError(t);
            return;
        }
        this.downstream.onError(t);
    }

    @Override
    public final void onComplete() {
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            if (this.emitting) {
                LinkedArrayList<Object> q = this.queue;
                if (q == null) {
                    q = new LinkedArrayList<>(4);
                    this.queue = q;
                }
                q.a(NotificationLite.complete());
                return;
            }
            this.done = true;
            this.emitting = true;
        }
        this.downstream.onComplete();
    }

    @Override
    public final void request(long n) {
        this.upstream.request(n);
    }

    @Override
    public final void cancel() {
        this.upstream.cancel();
    }
}
