/*
 * hasData lets a caller check first, since getData may throw NoDataAvailableException.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.data;

/**
 * Data loaded from the cinema's servers and held in memory until replaced.
 */
public interface VistaData<T> {

    boolean hasData();

    T getData() throws NoDataAvailableException;

    void setData(T data);
}
