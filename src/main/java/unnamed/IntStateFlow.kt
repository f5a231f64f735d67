/*
 * StateFlow of Int built on o with arguments 1, Int.MAX_VALUE and DROP_OLDEST. The value getter
 * reads the latest buffered element while holding this object's lock.
 */
package unnamed

import kotlinx.coroutines.flow.o

private class IntStateFlow(initialValue: Int) : o<Int>(1, Int.MAX_VALUE, BufferOverflow.DROP_OLDEST), StateFlow<Int> {

    init {
        a(initialValue)
    }

    override val value: Int
        get() = synchronized(this) {
            // The index is wrapped by masking with buffer.size - 1.
            val buffer = h!!
            // Index of the most recently replayed element.
            val offset = i + (o() + k - i).toInt() - 1L
            (buffer[offset.toInt() and (buffer.size - 1)] as Number).toInt()
        }
}
