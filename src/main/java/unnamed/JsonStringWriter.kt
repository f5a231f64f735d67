/*
 * Builds JSON text in a char array taken from CharBufferPool, with position counting the chars
 * written; every append first grows the array through ensureCapacity, and toString copies out the
 * written prefix. appendQuoted copies the whole string at once and switches to per-character
 * escaping only when a copied char is flagged in ESCAPE_FLAGS.
 */
package unnamed

/**
 * A [JsonSink] that writes into a growable char array.
 */
internal class JsonStringWriter : JsonSink {
    /**
     * Starts at 128 chars and is replaced by a larger copy, not resized in place, when it grows.
     */
    private var buffer = CharBufferPool.take(128)
    private var position = 0

    override fun append(c: Char) {
        ensureCapacity(position, 1)
        buffer[position++] = c
    }

    override fun appendQuoted(content: String) {
        ensureCapacity(position, content.length + 2) // +2 for quotes

        val d = buffer
        val start = position
        val i = start + 1

        d[start] = '"'
        val contentLength = content.length
        content.toCharArray(d, i, 0, contentLength)

        val end = i + contentLength
        // Scans the copied chars; the first one flagged in ESCAPE_FLAGS switches to the slow path,
        // which rewrites from that same offset.
        for (index in i until end) {
            val ch = d[index].code
            if (ch < ESCAPE_FLAGS.size && ESCAPE_FLAGS[ch] != 0.toByte()) {
                // Alas, have to escape
                var current = index
                // j starts at the flagged character's index within content, because the chars
                // before it were already copied unchanged.
                for (j in (index - i) until content.length) {
                    ensureCapacity(current, 2)
                    val c = content[j]
                    val escape = if (c.code < ESCAPE_FLAGS.size) ESCAPE_FLAGS[c.code].toInt() else 0
                    if (escape != 0) {
                        // Flag 1 means a full replacement from ESCAPED_STRINGS; any other nonzero
                        // flag is the char written after a backslash.
                        if (escape == 1) {
                            val unescaped = ESCAPED_STRINGS[c.code]!!
                            ensureCapacity(current, unescaped.length)
                            unescaped.toCharArray(buffer, current, 0, unescaped.length)
                            current += unescaped.length
                            position = current
                        } else {
                            buffer[current] = '\\'
                            buffer[current + 1] = escape.toChar()
                            current += 2
                            position = current
                        }
                    } else {
                        buffer[current] = c
                        current++
                    }
                }
                ensureCapacity(current, 1)
                buffer[current] = '"'
                position = current + 1
                return
            }
        }

        // No char needed escaping, so only the closing quote follows the copied content.
        d[end] = '"'
        position = end + 1
    }

    override fun appendRaw(content: String) {
        val length = content.length
        if (length == 0) return
        ensureCapacity(position, length)
        content.toCharArray(buffer, position, 0, content.length)
        position += length
    }

    override fun writeLong(l: Long) {
        appendRaw(l.toString())
    }

    private fun ensureCapacity(position: Int, capacity: Int) {
        val required = position + capacity
        if (buffer.size > required) return
        // Grows to double the position when that is larger, else exactly to required: position 100
        // needing 10 grows to 200, position 100 needing 150 grows to 250.
        val newSize = if (required < position * 2) position * 2 else required
        buffer = buffer.copyOf(newSize)
    }

    override fun toString(): String {
        return String(buffer, 0, position)
    }
}
