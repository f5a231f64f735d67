/*
 * On each session resume, stores the resume time as the last open time in the metrics data store.
 * This happens only when the session's flags include bit 16 or bit 1.
 */
package unnamed;

public final class LastOpenTracker extends SessionListener {
    public final MetricsHost metricsHost;
    public final SessionState2 sessionInfo;

    public LastOpenTracker(MetricsHost metricsHost, SessionState2 sessionState) {
        this.metricsHost = metricsHost;
        this.sessionInfo = sessionState;
    }

    @Override
    public final void onSessionResume(long time) {
        boolean matched;
        // The loop stops at the first required flag whose bits are all present. Flags 17 match 16,
        // and flags 1 match 1. Flags 2 match neither, so nothing is stored.
        int[] requiredFlags = {16, 1};
        int flags = this.sessionInfo.flags;
        int index = 0;
        while (true) {
            if (index >= 2) {
                matched = false;
                break;
            }
            int flag = requiredFlags[index];
            if (flag == 0 && flags == 0) {
                matched = true;
                break;
            } else if ((flags & flag) == flag) {
                matched = true;
                break;
            } else {
                index++;
            }
        }
        if (matched) {
            this.metricsHost.dataStore.putLong(time, "com.urbanairship.application.metrics.LAST_OPEN");
        }
    }
}
