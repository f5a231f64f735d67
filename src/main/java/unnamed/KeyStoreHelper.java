/*
 * Marks a key generation spec builder as requiring StrongBox-backed key storage.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;

public final class KeyStoreHelper {
    public static void enableStrongBox(KeyGenParameterSpec.Builder builder) {
        builder.setIsStrongBoxBacked(true);
    }
}
