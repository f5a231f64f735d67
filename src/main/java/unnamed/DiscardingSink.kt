package unnamed

import okio.Buffer
import okio.Sink
import okio.Timeout

/** A sink that receives but ignores everything.  */
class DiscardingSink : Sink {
  override fun write(source: Buffer, byteCount: Long) {
    // Consumes the bytes so the source advances as if they were written.
    source.skip(byteCount)
  }

  override fun flush() {
  }

  override fun timeout(): Timeout {
    return Timeout.NONE
  }

  override fun close() {
  }
}
