/*
 * Supplies the three lookup keys for the maximum session duration setting in minutes: one for app
 * metadata, one for the local cache and one for remote config.
 */
package unnamed;

public final class SessionsMaxDurationConfig extends MetricDefinition {
    public static SessionsMaxDurationConfig INSTANCE;

    public SessionsMaxDurationConfig() {

    }

    @Override
    public final String getMetadataKey() {
        return "com.google.firebase.perf.SessionsMaxDurationMinutes";
    }

    @Override
    public final String getCacheKey() {
        return "sessions_max_length_minutes";
    }

    @Override
    public final String getRemoteConfigKey() {
        return "fpr_session_max_duration_min";
    }
}
