/*
 * Named holder that keeps its own copy of the given bytes, so later writes to the caller's array
 * don't reach it; null stays null.
 */
package unnamed;

public final class NamedBytes extends NamedBase {
    public final byte[] configure;

    public NamedBytes(byte[] dataBytes, String name) {
        super(false, name);
        byte[] temp;
        if (dataBytes == null) {
            temp = null;
        } else {
            temp = new byte[dataBytes.length];
            System.arraycopy(dataBytes, 0, temp, 0, dataBytes.length);
        }
        this.configure = temp;
    }
}
