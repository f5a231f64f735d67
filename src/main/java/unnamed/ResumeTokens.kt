/*
 * Holds one shared DispatcherContext named RESUME_TOKEN, exposed as a static field.
 */
package unnamed

internal object ResumeTokens {
    @JvmField
    val RESUME_TOKEN = DispatcherContext("RESUME_TOKEN")
}
