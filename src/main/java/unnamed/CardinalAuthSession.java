/*
 * Stores the settings of an authentication session, calling the superclass with true and null. At
 * construction it also derives encoded keys and a key array from sizeInfo and keySource.
 */
package unnamed;

public final class CardinalAuthSession extends AuthenticationBase {
    public int minStorage;
    public int mode;
    public SizeInfo sizeInfo;
    public KeySource keySource;
    public ByteHolder2 data;
    public DataSource2 source;
    public DataSource2 errorSource;
    private KeySource[] keys;
    private ByteHolder2 encodedKeys;

    public CardinalAuthSession(int mode, int minStorage, SizeInfo sizeInfo, KeySource keySource, DataSource2 source, DataSource2 errorSource, ByteHolder2 data) {
        super(true, null);
        this.minStorage = minStorage;
        this.mode = mode;
        this.sizeInfo = sizeInfo;
        this.keySource = keySource;
        this.data = data;
        this.source = source;
        this.errorSource = errorSource;
        // Both derived values are computed once here, so reassigning the public sizeInfo or
        // keySource later does not update them.
        this.encodedKeys = KeyEncoder.encodeKeys(sizeInfo, keySource);
        this.keys = (new KeyGroup(sizeInfo, keySource)).keys;
    }
}
