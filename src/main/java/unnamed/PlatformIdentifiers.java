/*
 * Value object pairing a platform name with an optional identifier map. toJsonValue writes it as a
 * JSON object with the keys platform_name and identifiers.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.urbanairship.json.JsonValue;

import java.util.HashMap;
import java.util.Map;

public final class PlatformIdentifiers implements JsonConvertible {

    @NonNull
    public final String platformName;

    @Nullable
    public final Map<String, String> identifiers;

    @Override // unnamed.JsonConvertible
    @NonNull
    public final JsonValue toJsonValue() {
        JsonMap empty = JsonMap.EMPTY;
        JsonMap.Builder builder = new JsonMap.Builder();
        builder.putString("platform_name", this.platformName);
        // putMap takes the map before the key, the reverse argument order of putString.
        builder.putMap(this.identifiers, "identifiers");
        return JsonValue.C(builder.build());
    }

    /**
     * The map is stored as given, not copied, so changes made to it before toJsonValue runs appear
     * in the output.
     */
    public PlatformIdentifiers(@NonNull String platformName, @Nullable HashMap identifiers) {
        this.platformName = platformName;
        this.identifiers = identifiers;
    }
}
