/*
 * The session defaults to one built from runtimeConfig.requestSession. Neither constructor
 * argument is kept as a property.
 */
package unnamed

internal class SessionRequest(
    runtimeConfig: RuntimeConfig,
    session: com.urbanairship.http.SuspendingRequestSession = SessionFactory.create(runtimeConfig.requestSession)
)
