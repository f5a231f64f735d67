/*
 * A single static copy helper, also reachable as StreamCopier, since both names refer to the same
 * object.
 */
package unnamed

import java.io.InputStream
import java.io.InputStreamReader
import java.io.Writer

/**
 * Reads a whole stream of text into a writer.
 */
object StreamUtils {
    /**
     * Copies every character of [input] (in the platform's charset) to [output], then closes
     * [input]; the writer stays open for the caller to read.
     */
    @JvmStatic
    fun copy(input: InputStream, output: Writer) {
        // use closes the reader, and with it the input stream, even when the copy throws.
        InputStreamReader(input).use { it.copyTo(output) }
    }
}

/** The same copy, under the name the display configuration storage gives it. */
typealias StreamCopier = StreamUtils
