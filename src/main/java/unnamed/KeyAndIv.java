/*
 * Pairs a key byte array with an IV byte array, keeping the given array references.
 */
package unnamed;

public final class KeyAndIv {
    public final byte[] iv;
    public final byte[] key;

    public KeyAndIv(byte[] key, byte[] iv) {
        this.key = key;
        this.iv = iv;
    }
}
