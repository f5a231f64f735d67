package nz.co.garlerex.android.movie.abc.ui.elements.filmdetail;

import nz.co.garlerex.android.movie.abc.models.Film;

/**
 * Gives the title of a film and the detail line shown under it.
 */
public abstract class FilmDetailProvider {

    public String getFilmTitle(Film film) {
        return film.getTitle();
    }

    public abstract String getFilmDetail(Film film);
}
