package unnamed

/**
 * The start value that reset() restores is left to each implementation.
 */
interface Counter {

    /**
     * Returns value of counter.
     */
    fun count(): Int

    /**
     * To set default start value to counter.
     */
    fun reset()
}
