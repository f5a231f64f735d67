package unnamed;

import java.io.IOException;
import java.util.Iterator;

/**
 * Writes objects as JSON, using the writer registered for their type.
 */
public final class ObjectWriter {

    /**
     * Default options.
     */
    public static final JsonOptions defaultOptions = JsonOptions.DEFAULT;

    /**
     * Holds writers cached per exact class, plus ordered type mappings searched on a cache miss.
     */
    public static final JsonSerializer typeAdapters = new JsonSerializer();

    public static final DefaultAdapters defaultAdapters = new DefaultAdapters();

    /**
     * Writes a value to the appendable as JSON.
     *
     * @param object The value to be written to JSON.
     * @param appendable The object where JSON should be written.
     * @param options The options to use.
     */
    public static void writeValue(Object object, Appendable appendable, JsonOptions options) throws IOException {
        if (object == null) {
            appendable.append("null");
            return;
        }

        Class<?> cls = object.getClass();
        // The exact-class cache is checked first. A hit skips the mapping scan entirely.
        JsonWriter writer = typeAdapters.writers.get(cls);
        if (null == writer) {
            // Arrays always use arrayWriter and never consult the type mappings.
            if (!cls.isArray()) {
                Class<?> classToUse = object.getClass();
                writer = null;
                Iterator<JsonSerializer.TypeMapping> itr = typeAdapters.typeMappings.iterator();
                // The first mapping whose type accepts the class decides the writer
                while (itr.hasNext()) {
                    JsonSerializer.TypeMapping mapping = itr.next();
                    if (mapping.type.isAssignableFrom(classToUse)) {
                        writer = mapping.writer;
                        break;
                    }
                }
                if (null == writer) {
                    // Classes matching no mapping fall back to the default escaping writer.
                    writer = JsonSerializer.defaultEscaper;
                }
            } else {
                writer = JsonSerializer.arrayWriter;
            }
            // The chosen writer is cached for this class. Mappings added afterwards therefore
            // never affect a class that has already been written.
            typeAdapters.registerWriter(writer, cls);
        }

        writer.write(object, appendable, options);
    }

}
