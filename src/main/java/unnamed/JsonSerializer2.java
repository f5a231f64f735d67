/*
 * Serializes an object to JSON by running a fresh encoder context over a writer, using the
 * encoders and null-handling setting from one shared EncoderConfig.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.Writer;

/** Walks the object graph of an object to serialize it into JSON. */
public final class JsonSerializer2 {
    public final EncoderConfig config;

    public JsonSerializer2(EncoderConfig config) {
        this.config = config;
    }

        public final void serialize(@NonNull Writer outputWriter, @NonNull Object value) throws IOException {
            // A new context is made on each call, so no state carries over between serializations.
            JsonEncoderContext serializer = new JsonEncoderContext(
                    outputWriter,
                    config.objectEncoders,
                    config.valueEncoders,
                    config.fallbackEncoder,
                    config.ignoreNullValues);
            serializer.add(value);
            // The context is closed first so it can finish its output; the writer is flushed last
            // so buffered text reaches its target.
            serializer.close();
            serializer.writer.flush();
        }

}
