package unnamed

import okio.Buffer
import okio.Sink as ByteSink
import okio.Timeout as SinkTimeout

/** A sink that receives but ignores everything.  */
class DiscardingSink : ByteSink {
  override fun write(source: Buffer, byteCount: Long) {
    // Consumes the bytes so the source advances as if they were written.
    source.skip(byteCount)
  }

  override fun flush() {
  }

  override fun timeout(): SinkTimeout {
    return SinkTimeout.NONE
  }

  override fun close() {
  }
}
