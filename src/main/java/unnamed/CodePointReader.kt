/*
 * Reads 32-bit little-endian code points from a byte source and writes them out as UTF-16 chars.
 * Code points above 0xFFFF are split into surrogate pairs. If a low surrogate does not fit in the
 * caller's array, it is held in pendingLowSurrogate and written first on the next read.
 */
package unnamed

/**
 * A readable source of code points which wraps a buffered byte source.
 */
class CodePointReader(val source: BufferedByteSource) : CharSource {
    /**
     * Null when no low surrogate is carried over between reads.
     */
    var pendingLowSurrogate: Char? = null

    override fun read(cbuf: CharArray, off: Int, len: Int): Int {
        var i = off
        val end = off + len
        if (pendingLowSurrogate != null) {
            cbuf[i++] = pendingLowSurrogate!!
            pendingLowSurrogate = null
        }
        while (i < end) {
            if (source.exhausted()) break
            val codePoint = source.readIntLe()
            if (codePoint <= 0xFFFF) {
                cbuf[i++] = codePoint.toChar()
            } else {
                // Split the supplementary codePoint into a surrogate pair.
                val highSurrogate = (0xd800 + ((codePoint shr 10) - (0x10000 shr 10))).toChar()
                // Example: U+1F600 gives high 0xD83D ((0x7D - 0x40) + 0xD800) and low 0xDE00
                // (0x200 + 0xDC00).
                val lowSurrogate = (0xdc00 + (codePoint and 0x03ff)).toChar()
                cbuf[i++] = highSurrogate
                if (i < end) {
                    cbuf[i++] = lowSurrogate
                } else {
                    pendingLowSurrogate = lowSurrogate
                }
            }
        }
        // Returns -1 only when nothing was written, including a carried-over surrogate.
        return if (i == off) -1 else i - off // -1 for exhausted.
    }
}
