package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

/** The UTF-8 decode tables: a two-byte character read through them. */
class CodecTablesTest {

    @Test
    fun twoByteCharacterDecodes() {
        // "é" is C3 A9: the first byte's entry holds its payload bits and the state that one
        // continuation byte ends.
        val entry = CodecTables.decodeTable[0xC3 and 0x7F].toInt()
        val state = CodecTables.flagTable[entry.toByte() + (0xA9 ushr 4)].toInt()
        assertEquals(-1, state)
        assertEquals('é'.code, ((entry ushr 8) shl 6) or (0xA9 and 0x3F))
    }
}
