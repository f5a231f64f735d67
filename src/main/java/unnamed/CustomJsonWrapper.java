/*
 * Wraps one JsonValue, compares and hashes by that value alone, and serializes it as a JSON map
 * under the key "custom".
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.urbanairship.json.JsonValue;

import java.util.HashMap;

public final class CustomJsonWrapper implements JsonConvertible {
    public final JsonValue value;

    public CustomJsonWrapper(@NonNull JsonValue value) {
        this.value = value;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            CustomJsonWrapper that = (CustomJsonWrapper)o;
            return this.value.equals(that.value);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    @NonNull
    public final JsonValue toJsonValue() {
        HashMap<String, JsonValue> map = new HashMap<>();
        JsonValue custom = this.value;
        // A null value, or one whose JSON form returns true from k(), leaves the key out and
        // yields an empty map; remove on the freshly built map changes nothing.
        if (custom == null) {
            map.remove("custom");
        } else {
            JsonValue json = custom.toJsonValue();
            if (json.k()) {
                map.remove("custom");
            } else {
                map.put("custom", json);
            }
        }
        return JsonValue.C(new JsonMap(map));
    }
}
