/*
 * Forwards named events from a SessionEventListener to a SessionTimer's dispatcher, stamped with
 * the time elapsed since the session start.
 */
package unnamed;

public final class TrackerEventForwarder
implements SessionEventListener {
    public final SessionTimer tracker;

    public TrackerEventForwarder(SessionTimer sessionTimer) {
        this.tracker = sessionTimer;
    }

    @Override
    public final void trackEvent(String eventName) {
        SessionTimer sessionTimer = this.tracker;
        long l = System.currentTimeMillis();
        long l2 = sessionTimer.startTimeMillis;
        EventDispatcher eventDispatcher = sessionTimer.eventDispatcher;
        // The offset is wall-clock now minus the start, so a now of 4500 and a start of 1000 give
        // 3500 ms.
        TrackedEvent trackedEvent = new TrackedEvent(eventDispatcher, l - l2, eventName);
        eventDispatcher.taskQueue.post(trackedEvent);
    }
}
