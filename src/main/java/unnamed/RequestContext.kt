package unnamed

import com.urbanairship.http.SuspendingRequestSession

/**
 * @param runtimeConfig Airship runtime configuration.
 * @param requestSession A Request session.
 * @param clock The clock.
 */
public class RequestContext(
    public val runtimeConfig: RuntimeConfig,
    public val requestSession: SuspendingRequestSession = RequestSessions.wrap(runtimeConfig.requestSession),
    public val clock: Clock = Clock.DEFAULT_CLOCK,
)
