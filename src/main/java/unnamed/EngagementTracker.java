/*
 * Records user engagement time on a worker thread, drops exposures that are too short, and logs an
 * engagement event with screen details.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.WorkerThread;

/**
 * Tracks session engagement time.
 */
public final class EngagementTracker {
    /**
     * Example: with lastEventTime at 5000, a call at 5600 that is not the first gives an elapsed
     * time of 600, below 1000, so the method logs and returns false. The currentElapsedRealtime
     * argument must come from the same clock as SystemClock.elapsedRealtime, because the
     * constructor seeds both timestamps from it.
     */
    @WorkerThread
    public final boolean recordEngagement(boolean isFirst, boolean canCollectExternally, long currentElapsedRealtime) {
        this.host.checkThread();
        this.host.checkInitialized();
        ((EngagementFlagValues) EngagementFlags.INSTANCE.supplier.get()).enabled();
        MeasurementCore core = this.host.core;
        // When the engagement flag is on, the wall-clock engagement time is stored only if the
        // core is enabled; when the flag is off, it is always stored.
        if (core.config.isEnabled(null, PreferenceKeys.ENGAGEMENT_FLAG)) {
            if (core.isEnabled()) {
                PersistedState state = core.state;
                MeasurementCore.checkStateInitialized(state);
                state.engagementTime.set(System.currentTimeMillis());
            }
        } else {
            PersistedState state = core.state;
            MeasurementCore.checkStateInitialized(state);
            state.engagementTime.set(System.currentTimeMillis());
        }

        long elapsed = currentElapsedRealtime - this.lastEventTime;
        if (!isFirst && elapsed < 1000L) {
            LogChannel logger = core.logger;
            MeasurementCore.checkLoggerInitialized(logger);
            logger.verbose.log(elapsed, "Screen exposed for less than 1000 ms. Event not sent. time");
            return false;
        } else {
            // When external collection is off, elapsed is measured from lastEngagementTime
            // instead, and that mark moves forward; for example, a last engagement at 3000 and a
            // call at 7000 give 4000.
            if (!canCollectExternally) {
                elapsed = currentElapsedRealtime - this.lastEngagementTime;
                this.lastEngagementTime = currentElapsedRealtime;
            }

            LogChannel logger = core.logger;
            MeasurementCore.checkLoggerInitialized(logger);
            logger.verbose.log(elapsed, "Recording user engagement, ms");
            Bundle params = new Bundle();
            params.putLong("", elapsed);
            boolean screenReportingDisabled = core.config.isScreenReportingDisabled();
            ScreenTracker screenTracker = core.screenTracker;
            MeasurementCore.checkComponentInitialized(screenTracker);
            MeasurementUtils.addScreenInfo(screenTracker.getScreenInfo(!screenReportingDisabled), params, true);
            // The auto event is sent only when external collection is off, yet the timestamps
            // still advance and the timer is still re-armed either way.
            if (!canCollectExternally) {
                EventLogger eventLogger = core.eventLogger;
                MeasurementCore.checkComponentInitialized(eventLogger);
                eventLogger.logEvent("auto", "", params);
            }

            this.lastEventTime = currentElapsedRealtime;
            DelayedTask timer = this.timer;
            // The pending timer is cancelled before it is rescheduled, so at most one delay from
            // this tracker runs at a time.
            timer.cancel();
            timer.schedule(3600000L);
            return true;
        }
    }

    public long lastEngagementTime;
    public long lastEventTime;
    public final ServiceState host;
    public final EngagementTimer timer;

    /**
     * Both timestamps start at construction time, so the first measurement counts from here.
     */
    public EngagementTracker(ServiceState host) {
        this.host = host;
        this.timer = new EngagementTimer(this, host.core, 0);
        host.core.clock.getClass();
        long now = SystemClock.elapsedRealtime();
        this.lastEngagementTime = now;
        this.lastEventTime = now;
    }
}
