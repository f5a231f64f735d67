/*
 * Declares a buffered reading contract that is both an okio Source and a NIO ReadableByteChannel.
 * It adds typed reads of bytes, numbers, strings and lines, access to a Buffer, peeking and option
 * selection. The members marked with EOFException may fail when the input ends before the
 * requested data is read.
 */
package unnamed

import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import okio.Options
import okio.Source
import java.io.EOFException
import java.io.InputStream
import java.nio.channels.ReadableByteChannel
import java.nio.charset.Charset

internal interface BufferedByteSource : Source, ReadableByteChannel {
    fun getBuffer(): Buffer

    fun buffer(): Buffer

    /**
     * Returns a Boolean, while require returns nothing, so a caller that needs to branch on
     * whether bytes are available uses this one.
     */
    fun request(byteCount: Long): Boolean

    fun require(byteCount: Long)

    fun inputStream(): InputStream

    @Throws(EOFException::class)
    fun readByteString(byteCount: Long): ByteString

    @Throws(EOFException::class)
    fun readByteString(): ByteString

    fun readByteArray(): ByteArray

    fun readString(charset: Charset): String

    fun readUtf8(): String

    @Throws(EOFException::class)
    fun readUtf8LineStrict(): String

    @Throws(EOFException::class)
    fun readUtf8LineStrict(limit: Long): String

    @Throws(EOFException::class)
    fun readDecimalLong(): Long

    @Throws(EOFException::class)
    fun readHexadecimalUnsignedLong(): Long

    fun skip(byteCount: Long)

    fun readByte(): Byte

    @Throws(EOFException::class)
    fun readShort(): Short

    fun readInt(): Int

    fun readIntLe(): Int

    @Throws(EOFException::class)
    fun readLong(): Long

    @Throws(EOFException::class)
    fun readFully(sink: ByteArray)

    fun rangeEquals(offset: Long, bytes: ByteString): Boolean

    fun select(options: Options): Int

    fun peek(): BufferedSource

    /**
     * Moves byteCount bytes into the caller's sink Buffer instead of returning a new value.
     */
    @Throws(EOFException::class)
    fun readTo(sink: Buffer, byteCount: Long)

    fun exhausted(): Boolean
}
