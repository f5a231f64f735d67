package unnamed

/**
 * Helper for functions [CPU information][processorCount].
 */
object CpuInfo {
    /**
     * Returns the number of processors available.
     */
    val processorCount: Int = Runtime.getRuntime().availableProcessors()
}
