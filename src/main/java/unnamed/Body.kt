/*
 * Pairs a body's serialized text with its content type and gzip flag. Both JSON variants serialize
 * the JsonValue with toString and use application/json; they differ only in the gzipped flag. The
 * String constructors parse first and throw JsonException on malformed input, while the
 * JsonConvertible constructors convert through toJsonValue.
 */
package unnamed

import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonValue

/**
 * Message bodies.
 */
sealed class Body(val content: String, val contentType: String, val gzipped: Boolean) {

    /**
     * Plain JSON body type.
     */
    data class PlainJsonBody(val json: JsonValue) : Body(json.toString(), "application/json", false) {
        @Throws(JsonException::class)
        constructor(json: String) : this(JsonValue.parseString(json))
        constructor(json: JsonConvertible) : this(json.toJsonValue())

        /**
         * Prints the parsed JsonValue rather than the content string.
         */
        override fun toString(): String = "Json(json=$json)"
    }

    /**
     * Gzipped JSON body type.
     */
    data class GzippedJsonBody(val json: JsonValue) : Body(json.toString(), "application/json", true) {
        @Throws(JsonException::class)
        constructor(json: String) : this(JsonValue.parseString(json))
        constructor(json: JsonConvertible) : this(json.toJsonValue())

        override fun toString(): String = "GzippedJson(json=$json)"
    }
}
