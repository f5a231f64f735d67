/*
 * Runnable that switches the owning SettingsContainer to a new session when run. It sets the
 * current session, marks the start time, and applies the session with its type, delay and force
 * flag. Then, after flags are loaded and only if the fallback-session feature is on, it applies
 * the fallback session against the new one. All inputs are captured at construction, so the task
 * can be posted and run later.
 */
package unnamed;

public final class SessionTask implements Runnable {
    public final SettingsContainer owner;
    public final SessionInfo session;
    public final long startTime;
    public final int sessionType;
    public final long delayMicros;
    public final boolean forceUpdate;
    public final SessionInfo fallbackSession;

    public SessionTask(SettingsContainer owner, SessionInfo session, long startTime, int sessionType, long delayMicros, boolean forceUpdate, SessionInfo fallbackSession) {
        this.owner = owner;
        this.session = session;
        this.startTime = startTime;
        this.sessionType = sessionType;
        this.delayMicros = delayMicros;
        this.forceUpdate = forceUpdate;
        this.fallbackSession = fallbackSession;
    }

    @Override
    public final void run() {
        SettingsContainer settingsContainer = this.owner;
        SessionInfo currentSession = this.session;
        settingsContainer.setCurrentSession(currentSession);
        settingsContainer.markStart(this.startTime, false);
        SessionInfo sessionToApply = this.session;
        int type = this.sessionType;
        long delay = this.delayMicros;
        SettingsContainer.applySession(this.owner, sessionToApply, type, delay, true, this.forceUpdate);
        FlagLoader.ensureLoaded();
        // Passes null as the first isEnabled argument; when the feature is off the fallback
        // session is left unused.
        if (this.owner.service.config.isEnabled(null, FeatureFlags.FALLBACK_SESSION)) {
            SettingsContainer.applyFallback(this.owner, currentSession, this.fallbackSession);
        }
    }
}
