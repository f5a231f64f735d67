/*
 * Exposes the shared Gson under one more name, GsonHolder.GSON itself.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * Gives screens the app's shared Gson to pass models through argument bundles.
 */
public final class GsonProvider {

    public static final Gson gson = GsonHolder.GSON;

    private GsonProvider() {
    }
}
