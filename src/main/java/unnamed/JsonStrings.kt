/*
 * Writes a string as a quoted JSON literal, copying runs of plain characters in one append and
 * replacing only characters that have an entry in an escape table built once when the object
 * initializes.
 */
package unnamed

object JsonStrings {

    fun appendEscaped(sb: StringBuilder, value: String) {
        var localLastPos = 0
        var i = 0
        sb.append('"')
        val length = value.length
        while (i < length) {
            val c = value[i]
            // Characters at or above the table length (93, one past the backslash code 92) and
            // slots left null are copied unchanged.
            if (c.code >= ESCAPED_STRINGS.size || ESCAPED_STRINGS[c.code] == null) {
                ++i
                continue
            }
            // For input a"b this appends a, then \", and moves the run start past the quote, so
            // the output is "a\"b".
            sb.append(value, localLastPos, i)
            sb.append(ESCAPED_STRINGS[c.code])
            localLastPos = i + 1
            ++i
        }
        // A run start of 0 means nothing was escaped, so the whole value goes in with one append.
        if (localLastPos != 0) {
            sb.append(value, localLastPos, value.length)
        } else {
            sb.append(value)
        }
        sb.append('"')
    }

    val ESCAPED_STRINGS: Array<String?>
    val ESCAPE_FLAGS: ByteArray

    fun hexDigit(value: Int): Char {
        val digit = value and 0xf
        return if (digit < 10) (digit + 48).toChar() else (digit - 10 + 97).toChar()
    }

    init {
        // Control characters default to a \uXXXX escape; the common ones get short forms below.
        val strings = arrayOfNulls<String>(93)
        for (i in 0..0x1F) {
            strings.set(
                i,
                "\\u".plus(hexDigit(i shr 12))
                    .plus(hexDigit(i shr 8))
                    .plus(hexDigit(i shr 4))
                    .plus(hexDigit(i))
            )
        }
        strings['"'.code] = "\\\""
        strings['\\'.code] = "\\\\"
        strings['\t'.code] = "\\t"
        strings['\b'.code] = "\\b"
        strings['\n'.code] = "\\n"
        strings['\r'.code] = "\\r"
        strings[Char(12).code] = "\\f"
        ESCAPED_STRINGS = strings
        // 1 marks a \uXXXX escape; other entries hold the character after the backslash.
        val flags = ByteArray(93)
        for (i in 0..0x1F) {
            flags[i] = 1
        }
        flags['"'.code] = '"'.code.toByte()
        flags['\\'.code] = '\\'.code.toByte()
        flags['\t'.code] = 't'.code.toByte()
        flags['\b'.code] = 'b'.code.toByte()
        flags['\n'.code] = 'n'.code.toByte()
        flags['\r'.code] = 'r'.code.toByte()
        flags[Char(12).code] = 'f'.code.toByte()
        ESCAPE_FLAGS = flags
    }
}
