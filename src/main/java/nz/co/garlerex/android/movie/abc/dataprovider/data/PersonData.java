package nz.co.garlerex.android.movie.abc.dataprovider.data;

/**
 * The people of the films (cast and crew). Nothing loads them yet, so this holds no data.
 */
public class PersonData {
}
