package nz.co.garlerex.android.movie.abc.dataprovider.data;

/**
 * The film genres. Nothing loads them yet, so this holds no data.
 */
public class GenreData {
}
