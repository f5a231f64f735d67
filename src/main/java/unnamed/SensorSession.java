/*
 * Process-wide static state for a sensor-driven session. It holds a sensor manager and a shake
 * listener, a single-thread scheduler with its pending task, counters and flags, and the current
 * session info, whose id getSessionId reads.
 */
package unnamed;

import android.hardware.SensorManager;

import androidx.annotation.Nullable;

import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class SensorSession {

    public static long timestamp;

    public static SensorManager sensorManager;
    public static ShakeDetector listener;
    public static String packageName;

    public static volatile SessionInfo sessionInfo;
    public static volatile ScheduledFuture pendingTask;

    /**
     * Has one worker thread, so tasks scheduled here run one at a time in submission order.
     */
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public static final Object lock = new Object();

    public static final AtomicInteger sessionCounter = new AtomicInteger(0);
    public static final AtomicBoolean started = new AtomicBoolean(false);

    public static final StateTracker stateLock = new StateTracker();
    public static final StateHolder stateHolder = new StateHolder();

    @Nullable
    public static String appId = null;

    public static Boolean cachedFlag = false;

    /**
     * Starts with the same value as cachedFlag, which is false.
     */
    public static volatile Boolean enabled = cachedFlag;

    public static int count = 0;

    /**
     * Returns the current session ID. If there is no session, null will be returned.
     */
    public static UUID getSessionId() {
        // Reads the volatile field once into a local, so the null check and the id read use the
        // same object even if another thread replaces it in between.
        final SessionInfo info = sessionInfo;
        return info != null ? info.sessionId : null;
    }
}
