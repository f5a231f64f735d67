/*
 * Takes only the film id, so the implementation finds everything else it needs.
 */
package nz.co.garlerex.android.movie.abc.feature.ratings.film;

/**
 * Starts the rating of a film.
 */
public interface FilmRatingService {
    void onMovieRatingClicked(String filmId);
}
