package unnamed;

import javax.crypto.spec.SecretKeySpec;

/**
 * Static helpers for key specs; loading the class runs the parity check below before any member
 * can be used.
 */
public final class KeyUtils {

    public static int iv = 1;
    public static final CryptoHelper helper = new CryptoHelper();

    static {
        // Opaque parity check; with the initial value the sum is even, so nothing is thrown.
        int current = KeyUtils.iv;
        int masked = current & 0x4f;
        // Equals masked plus (current | 0x4f), so with iv 1 this gives 1 + 79 = 80.
        int sum = masked - ~(current ^ 0x4f | masked) - 1;
        int remainder = sum % 128;
        if ((sum % 2 != 0 ? 0 : 1) == 0) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Always ends in a NullPointerException.
    public static SecretKeySpec createKeySpec(KeyMaterial keyMaterial, String format) {
        // The arithmetic here has no effect on the result; every path reaches the throw.
        int current = KeyUtils.iv;
        int sum = (current ^ 0xd) + ((current & 0xd) << 1);
        int remainder = sum % 128;
        int parity = sum % 2;
        throw null;
    }
}
