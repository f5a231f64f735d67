/*
 * Holds the loaded cinema list and answers lookups over it; unlike getData, the lookups return
 * null or an empty list rather than throwing when nothing is loaded.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nz.co.garlerex.android.movie.abc.models.Cinema;
import nz.co.garlerex.android.movie.abc.models.Film;

/**
 * The cinemas as last loaded; null until then.
 */
public class CinemaData implements VistaData<List<Cinema>> {

    private List<Cinema> mCinemas = null;

    @Override
    public boolean hasData() {
        return mCinemas != null;
    }

    @Override
    public List<Cinema> getData() throws NoDataAvailableException {
        if (mCinemas == null) {
            throw new NoDataAvailableException();
        }
        // A copy, so callers may sort or trim it without changing the stored list; the Cinema
        // objects themselves are shared.
        return new ArrayList<>(mCinemas);
    }

    @Override
    public void setData(List<Cinema> data) {
        mCinemas = data;
    }

    /**
     * Null for a null id, before data is set, or when no cinema has the id.
     */
    public Cinema getCinemaForId(String cinemaId) {
        if (cinemaId == null || mCinemas == null) {
            return null;
        }
        for (Cinema cinema : mCinemas) {
            // Calling equals on the argument means cinemas with a null id never match; with
            // duplicate ids the first one in the list wins.
            if (cinemaId.equals(cinema.getId())) {
                return cinema;
            }
        }
        return null;
    }

    /**
     * The loaded cinemas that show the film, in the order they were loaded.
     */
    public List<Cinema> getCinemasForFilm(Film film) {
        List<Cinema> cinemas = new ArrayList<>();
        if (mCinemas == null) {
            return cinemas;
        }
        // The film must not be null, and each cinema costs a scan of the film's id list.
        List<String> cinemaIds = Arrays.asList(film.getCinemaIds());
        for (Cinema cinema : mCinemas) {
            if (cinemaIds.contains(cinema.getId())) {
                cinemas.add(cinema);
            }
        }
        return cinemas;
    }
}
