package unnamed

import java.io.EOFException
import java.io.IOException
import java.util.zip.DataFormatException
import java.util.zip.Inflater

/**
 * A source that uses
 * [java.util.zip.Inflater] to decompress data read from another source.
 */
class InflaterSource(
  private val source: BufferedByteSource,
  private val inflater: Inflater
) : ByteSource {
  private var pendingBytes = 0
  
  constructor(source: ByteSource, inflater: Inflater) : this(source.buffer(), inflater)
  
  override fun read(sink: BufferedByteSink, byteCount: Long): Long {
    while (true) {
      val result = inflate(sink, byteCount)
      // Loop until some output or a terminal state; 0 bytes only means the inflater needs more
      // input.
      if (result > 0) return result
      // A finished stream or one waiting for a dictionary ends the read as -1.
      if (inflater.finished() || inflater.needsDictionary()) return -1L
      // More compressed data is needed but none is left, so the stream is truncated.
      if (source.exhausted()) throw EOFException("source exhausted prematurely")
    }
  }
  
  fun inflate(sink:BufferedByteSink, byteCount: Long) : Long {
    require(byteCount >= 0) { "byteCount < 0: $byteCount" }
    check(!closed) { "closed" }
    if (byteCount == 0L) return 0L
    try {
      // Prepare next buffer for read
      val rc = sink.writableSegment(1)
      // Caps output to the free space in the segment, e.g. limit 3000 with byteCount 10000 gives
      // 5192.
      val maxToCopy = minOf(byteCount, (8192 - rc.limit).toLong()).toInt()
      
      // Feed the next source segment to the inflater when it needs input.
      if (inflater.needsInput() && !source.exhausted()) {
        val chunk = source.buffer.head!!
        // Remembers how much input the inflater was given, so its remaining count later yields the
        // bytes consumed.
        pendingBytes = chunk.limit - chunk.pos
        inflater.setInput(chunk.data, chunk.pos, pendingBytes)
      }
      
      // Inflate into the writable segment
      val bytesInflated = inflater.inflate(rc.data, rc.limit, maxToCopy)
      
      // Source bytes are skipped only after inflating, because the inflater reads them from the
      // head segment's array.
      if (pendingBytes != 0) {
        val bytesConsumed = pendingBytes - inflater.remaining
        pendingBytes -= bytesConsumed
        source.skip(bytesConsumed.toLong())
      }
      
      // Update the sink, or recycle the unused segment
      if (bytesInflated > 0) {
        rc.limit += bytesInflated
        sink.size += bytesInflated.toLong()
        return bytesInflated.toLong()
      }
      // An empty segment that received no output is returned to the pool.
      if (rc.pos == rc.limit) {
        // We allocated a buffer we didn't end up needing. Recycle it.
        sink.head = rc.pop()
        BufferChunkPool.recycle(rc)
      }
      return 0
    } catch (e: DataFormatException) {
      throw IOException(e)
    }
  }
  
  private var closed = false
  override fun close() {
    // Repeat calls do nothing; the inflater is ended before the source is closed.
    if (closed) return
    inflater.end()
    closed = true
    source.close()
  }
  
  override fun timeout(): SinkTimeout = source.timeout()
}
