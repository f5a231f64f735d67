/*
 * Presenter contract for the sort page: it lists the supported FilmSortOrder values, gets and sets
 * the current one, and produces label text per value.
 */
package nz.co.garlerex.android.movie.abc.feature.filter.movies;

import nz.co.garlerex.android.movie.abc.dataprovider.settings.FilmSortOrder;

/**
 * The order films are listed in, and the choices of it the filter screen offers.
 */
public interface MovieFilterPresenter {
    String determineDisplayTextForSortType(FilmSortOrder sortOrder);

    FilmSortOrder getSortOrder();

    FilmSortOrder[] getSupportedFilmSortTypes();

    void setSortOrder(FilmSortOrder sortOrder);

    void setView(MovieFilterView view);
}
