/*
 * Steps through characters from first toward last by step, and yields last itself as the final
 * value.
 */
package unnamed

import java.util.NoSuchElementException

class CharProgressionIterator(first: Char, last: Char, step: Int) : CharIterator() {
    val last = last.toInt()
    val step = step
    /**
     * An empty range, for example 'c' to 'a' with step 1, starts with nothing remaining and next
     * set to last.
     */
    var hasRemaining: Boolean = if (step > 0) first <= last else first >= last
    var next = if (hasRemaining) first.toInt() else this.last

    override fun hasNext(): Boolean = hasRemaining

    override fun nextChar(): Char {
        val value = next
        // Handing out last ends iteration, so any further call throws NoSuchElementException.
        if (value == last) {
            if (!hasRemaining) throw NoSuchElementException()
            hasRemaining = false
        }
        else {
            next += step
        }
        return value.toChar()
    }
}
