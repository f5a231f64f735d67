/*
 * Integer resource id constants. month is assigned in the static block, so unlike week it is not a
 * compile-time constant.
 */
package unnamed;

/**
 * Resource ids.
 */
public final class TimeResources {
    public static final int month;
    public static final int week = 2131493436;

    static {
        month = 2131493275;
    }
}
