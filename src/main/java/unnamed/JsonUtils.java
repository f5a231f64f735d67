package unnamed;

import com.google.gson.Gson;

public final class JsonUtils {
    /**
     * Serializes through one shared Gson instance rather than building a new one per call.
     */
    public static String toJson(final Object obj) {
        Gson gson = GsonHolder.GSON;
        return GsonHolder.GSON.toJson(obj);
    }
}
