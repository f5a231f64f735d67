package unnamed

/**
 * Declares one method, dispose, which takes no arguments and returns nothing.
 */
interface Disposable2 {
    fun dispose()
}
