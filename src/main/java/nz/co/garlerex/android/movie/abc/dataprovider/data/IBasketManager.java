/*
 * A single operation for trimming the current order rather than resetting it.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.data;

public interface IBasketManager {

    /**
     * Empties the tickets of the order and its timeout, keeping the rest of it.
     */
    void clearBasketPartial();
}
