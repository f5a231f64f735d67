/*
 * A single callback with no arguments; the activity decides what to do.
 */
package nz.co.garlerex.android.movie.abc.interfaces;

/**
 * An activity that knows what to do when the order it shows has timed out.
 */
public interface IOrderTimeOutAction {

    void handleOrderTimeOut();
}
