/*
 * Reads a JSON element's content as a Long and narrows it to Int, rejecting values that do not
 * fit.
 */
package unnamed

import kotlinx.serialization.json.internal.JsonDecodingException

/** Descriptor of unquoted JSON literals. */
val unquotedLiteralSerializer = CustomPreconditions.primitiveDescriptor("kotlinx.serialization.json.JsonUnquotedLiteral", LiteralKind)

val JsonElementLike.int: Int
    get() = try {
        val lexer = JsonLexer(content())
        val res = lexer.readLong()
        // For example, content 3000000000 reads as a Long but exceeds Int.MAX_VALUE, so it throws.
        if (res < Int.MIN_VALUE || res > Int.MAX_VALUE) {
            throw NumberFormatException("${this.content()} is not an Int")
        }
        res.toInt()
    } catch(e: JsonDecodingException) {
        throw NumberFormatException(e.message)
    }
