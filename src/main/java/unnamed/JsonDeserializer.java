/*
 * Parses a JSON string into the given class with the app's shared Gson; deserialize only forwards
 * to fromJson.
 */
package unnamed;

/**
 * Reads JSON written by {@link JsonUtils#toJson(Object)} back into objects, with the same Gson.
 */
public final class JsonDeserializer {

    private JsonDeserializer() {
    }

    public static <T> T fromJson(final Class<T> type, final String json) {
        return GsonHolder.GSON.fromJson(json, type);
    }

    public static <T> T deserialize(final Class<T> type, final String json) {
        return fromJson(type, json);
    }
}
