/*
 * Builds the JavaScript snippets that define functions on the _UAirship object, and reads the
 * bridge script from a raw resource. The builder collects one script line per function, and the
 * bridge takes its own copy of them.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.WorkerThread;

import com.urbanairship.UALog;
import com.urbanairship.json.JsonValue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Defines the native bridge and exposes scripts through UAirship.
 *
 * @hide
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class NativeBridge {

    public final ArrayList<String> scripts;

    /**
     * Copying the list means later additions to the builder do not change this bridge.
     */
    public NativeBridge(@NonNull Builder builder) {
        this.scripts = new ArrayList<>(builder.scripts);
    }

    @WorkerThread
    public static String readNativeBridge(@NonNull Context context) throws IOException {
        InputStream inputStream = context.getResources().openRawResource(RawResources.ua_native_bridge);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            return outputStream.toString();
        } finally {
            try {
                inputStream.close();
                outputStream.close();
            } catch (Exception e) {
                UALog.d(e, "Failed to close streams");
            }
        }
    }

    /**
     * A builder for the native bridge.
     */
    public static final class Builder {

        public final ArrayList<String> scripts = new ArrayList<>();

        /**
         * Adds a function to the native bridge.
         *
         * @param name The function name.
         * @param value The return value, which is a {@link JsonConvertible}.
         */
        @NonNull
        public final void addFunction(@NonNull String name, @Nullable JsonConvertible value) {
            // A null value uses JsonValue.b in place of a converted value.
            JsonValue jsonValue = value == null ? JsonValue.b : value.toJsonValue();
            // Locale.ROOT keeps the formatting independent of the device locale; for example, the
            // name foo with a value that renders as 42 gives _UAirship.foo = function(){return
            // 42;};
            this.scripts.add(String.format(Locale.ROOT, "_UAirship.%s = function(){return %s;};", name, jsonValue.toString()));
        }

        @NonNull
        public final void addStringFunction(@NonNull String name, @Nullable String value) {

            // Wraps the string with JsonValue.C, then takes the same path as addFunction.
            addFunction(name, JsonValue.C(value));
        }
    }
}
