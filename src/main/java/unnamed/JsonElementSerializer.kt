/*
 * Converts JsonElement values to and from JSON. Decoding asks the decoder, viewed as a JSON
 * decoder, for a whole element, while encoding first checks the encoder and then hands the value
 * to the serializer for its subtype. The descriptor names each subtype as an element of a sealed
 * polymorphic kind.
 */
package unnamed

public object JsonElementSerializer : DescriptorSerializer<JsonElement> {
    override fun deserialize(decoder: Decoder): JsonElement {
        return decoder.asJsonDecoder().decodeJsonElement()
    }

    override val descriptor: SerialDescriptor =
        buildSerialDescriptor("kotlinx.serialization.json.JsonElement", PolymorphicKind.SEALED) {
            // Each element's descriptor is passed as a lambda to DeferredDescriptor rather than
            // read while this descriptor is being built.
            element("JsonPrimitive", DeferredDescriptor { JsonPrimitiveSerializer.descriptor })
            element("JsonNull", DeferredDescriptor { JsonNullSerializer.descriptor })
            element("JsonLiteral", DeferredDescriptor { JsonLiteralSerializer.descriptor })
            element("JsonObject", DeferredDescriptor { JsonObjectSerializer.descriptor })
            element("JsonArray", DeferredDescriptor { JsonArraySerializer.descriptor })
        }

    override fun serialize(encoder: Encoder, value: JsonElement) {
        // The encoder is checked before the when, so no subtype serializer runs on an encoder that
        // fails this check.
        encoder.verifyJsonEncoder()
        when (value) {
            is JsonPrimitive -> encoder.encodeSerializableValue(JsonPrimitiveSerializer, value)
            is JsonObject -> encoder.encodeSerializableValue(JsonObjectSerializer, value)
            is JsonArray -> encoder.encodeSerializableValue(JsonArraySerializer, value)
        }
    }
}
