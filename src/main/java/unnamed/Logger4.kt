package unnamed

/**
 * Logger Function for Logging Utilities
 */
public fun interface Logger4 {
    /**
     * The message is a lambda, so implementations can skip building text that is never logged.
     */
    public fun log(tag: String, priority: Int, throwable: Throwable?, message: () -> String)
}
