/*
 * A sink that passes every write, flush, timeout and close straight to the sink it wraps.
 * Subclasses override the calls they want to change.
 */
package unnamed

import okio.Buffer
import okio.Sink
import okio.Timeout

abstract class ForwardingSink(private val delegate: Sink) : Sink {
    fun _deprecated_delegate(): Sink {
        return delegate
    }

    fun delegate(): Sink {
        return delegate
    }

    override fun write(source: Buffer, byteCount: Long) {
        delegate.write(source, byteCount)
    }

    override fun flush() {
        delegate.flush()
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }

    override fun close() {
        delegate.close()
    }

    /**
     * Prints the runtime subclass name with the wrapped sink, for example "MySink(inner)".
     */
    override fun toString(): String {
        return javaClass.simpleName + "(" + delegate + ")"
    }
}
