/*
 * Static JSON helpers: both serialisers go through the shared Gson in GsonHolder, and
 * deserialisation goes to JsonDeserializer with the target class passed first.
 */
package unnamed;

import com.google.gson.Gson;

public final class JsonUtils {
    public static String toJson(final Object obj) {
        Gson gson = GsonHolder.GSON;
        return GsonHolder.GSON.toJson(obj);
    }

    public static String objectToJson(final Object obj) {
        return toJson(obj);
    }

    public static <T> T buildObjectFromJson(final Class<T> type, final String json) {
        return JsonDeserializer.fromJson(type, json);
    }
}
