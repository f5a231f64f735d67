/*
 * Equality helpers for primitives and nullable objects. Floats and doubles compare by bit pattern,
 * so NaN equals NaN while 0.0 and -0.0 differ.
 */
package nz.co.garlerex.android.movie.abc.utils;

public class EqualsUtil {
    public static boolean areEqual(long a, long b) {
        return a == b;
    }

    public static boolean areEqual(boolean a, boolean b) {
        return a == b;
    }

    public static boolean areEqual(float a, float b) {
        return Float.floatToIntBits(a) == Float.floatToIntBits(b);
    }

    public static boolean areEqual(double a, double b) {
        return Double.doubleToLongBits(a) == Double.doubleToLongBits(b);
    }

    public static boolean areEqual(Object a, Object b) {
        // Two nulls are equal; otherwise the result depends on a's equals.
        return a == null ? b == null : a.equals(b);
    }
}
