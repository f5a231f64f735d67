package unnamed

import okio.Buffer as ByteBuffer2
import okio.Sink as ByteSink
import okio.Timeout as SinkTimeout

/**
 * Every call passes straight to the delegate; subclasses override what they need to change.
 */
abstract class ForwardingSink(private val delegate: ByteSink) : ByteSink {
    /**
     * Returns the same delegate as delegate().
     */
    fun _deprecated_delegate(): ByteSink {
        return delegate
    }

    fun delegate(): ByteSink {
        return delegate
    }

    override fun write(source: ByteBuffer2, byteCount: Long) {
        delegate.write(source, byteCount)
    }

    override fun flush() {
        delegate.flush()
    }

    override fun timeout(): SinkTimeout {
        return delegate.timeout()
    }

    override fun close() {
        delegate.close()
    }

    /**
     * Shows the runtime subclass name wrapping the delegate's own text.
     */
    override fun toString(): String {
        return javaClass.simpleName + "(" + delegate + ")"
    }
}
