/*
 * Checked, so every getData caller must handle the not-yet-loaded case explicitly.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.data;

/**
 * Thrown when data is asked for before it has been loaded.
 */
public class NoDataAvailableException extends Exception {

    public NoDataAvailableException() {
        super("No data available");
    }
}
