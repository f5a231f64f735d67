package nz.co.garlerex.android.movie.abc.ui.elements.filmdetail;

import nz.co.garlerex.android.movie.abc.models.Film;

/**
 * Provides the film's genre as the detail.
 */
public class GenreDetailProvider extends FilmDetailProvider {

    @Override
    public String getFilmDetail(Film film) {
        return film.getGenreName() != null ? film.getGenreName() : "";
    }
}
