/*
 * Keeps the full byte array and gives the superclass a copy of only its first 25 bytes.
 */
package unnamed;

import java.util.Arrays;

public final class FixedPrefixBytes extends ByteHolder {
    public final byte[] data;

    public FixedPrefixBytes(byte[] data) {
        // If data is shorter than 25 bytes, copyOfRange pads the copy with zeros.
        super(Arrays.copyOfRange(data, 0, 25));
        this.data = data;
    }

    @Override
    public final byte[] getBytes() {
        // Returns the original full array, not the 25-byte copy.
        return this.data;
    }
}
