/*
 * Wraps one value so that, across several observers or redelivery, only the first read of
 * contentIfNotHandled returns it. hasBeenHandled is set only by that getter, and peekContent reads
 * the value without marking it handled.
 */
package nz.co.garlerex.android.movie.abc.utils

/**
 * Content handed on through LiveData that is to be handled once, however often it is observed.
 */
open class LiveDataEvent<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * The content the first time it is asked for, null after that.
     */
    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    /**
     * The content, whether handled or not.
     */
    fun peekContent(): T = content
}
