/*
 * Packs four untyped values and a delay into one object that serves three callback roles, each
 * casting the fields to its own types. As a resolver it schedules a Callable (kind 1) or a
 * Runnable (any other kind) on a DelayedExecutor's scheduler with the completer attached. As a
 * block it records upload events and the next call time in the scheduler's store. As a handler it
 * logs an event into the store that the given provider supplies.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedTask implements ExclusiveRunner.Block, FutureAdapter.Resolver, Deferred.Handler {

    /**
     * Chooses the attachCompleter branch; the upload constructor sets it to 0.
     */
    public final int kind;
    public final Object target, payload, unit;
    public final long delay;

    /**
     * Callers must pass values whose types fit the role that will be invoked, since a mismatch
     * fails with ClassCastException at the cast.
     */
    public DelayedTask(Object target, Object payload, long delay, Object unit, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.delay = delay;
        this.unit = unit;
    }

    /**
     * The transport is kept in unit, and delay becomes an offset added to the clock time in
     * execute.
     */
    public DelayedTask(UploadScheduler scheduler,
                Iterable events, TransportTarget transport, long delay) {
        kind = 0;
        this.target = scheduler;
        this.payload = events;
        this.unit = transport;
        this.delay = delay;
    }

    @Override
    public final ScheduledFuture attachCompleter(FutureAdapter.Completer completer) {
        switch (kind) {
            case 1:
                DelayedExecutor callableExecutor = (DelayedExecutor) target;
                Callable callable = (Callable) payload;
                TimeUnit unit2 = (TimeUnit) this.unit;

                ScheduledCall scheduledCall = new ScheduledCall(callableExecutor, 1, callable, completer);
                // The returned future lets the caller cancel the pending call; delay is read in
                // the given TimeUnit.
                return callableExecutor.scheduler.schedule(scheduledCall, delay, unit2);
            default:
                DelayedExecutor executor = (DelayedExecutor) target;
                Runnable runnable = (Runnable) payload;
                TimeUnit unit = (TimeUnit) this.unit;

                ScheduledRunnable scheduledRunnable = new ScheduledRunnable(executor, runnable, completer, 2);
                return executor.scheduler.schedule(scheduledRunnable, delay, unit);
        }
    }

    @Override
    public final Object execute() {
        UploadScheduler scheduler = (UploadScheduler) this.target;
        Iterable events = (Iterable) this.payload;
        TransportTarget transport = (TransportTarget) this.unit;

        ContextHolder contextHolder = scheduler.store;
        contextHolder.recordEvents(events);
        // Next call time is the current clock reading plus delay, e.g. 1000 plus 500 gives 1500.
        contextHolder.recordNextCallTime(scheduler.clock.getTime() + delay, transport);

        return null;
    }

    @Override
    public final void handle(ValueProvider event) {
        // In this role target is the origin, payload the event name, delay the timestamp in
        // milliseconds and unit the event payload.
        String origin = (String) this.target;
        String eventName = (String) this.payload;
        long timestampInMillis = delay;
        EventPayload value = (EventPayload) unit;
        EventStore eventStore = (EventStore) event.get();
        eventStore.logEvent(origin, eventName, timestampInMillis, value);
    }
}
