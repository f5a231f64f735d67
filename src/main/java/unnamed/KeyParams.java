/*
 * A request that carries its own copy of the given short array; a null array stays null.
 */
package unnamed;

public final class KeyParams extends RequestBase {

    public final short[] data;

    public KeyParams(short[] S) {
        super(true);
        this.data = S == null ? null : copy(S);
    }

    private short[] copy(short[] S) {
        short[] x = new short[S.length];
        System.arraycopy(S, 0, x, 0, S.length);
        return x;
    }
}
