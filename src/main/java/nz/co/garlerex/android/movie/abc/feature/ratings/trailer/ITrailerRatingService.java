package nz.co.garlerex.android.movie.abc.feature.ratings.trailer;

import nz.co.garlerex.android.movie.abc.models.Film;

import unnamed.TrailerRating;

/**
 * Service responsible for fetching trailer ratings.<br>
 * <b>Note:</b> all methods are not async and could be call on the main thread.<br>
 */
public interface ITrailerRatingService {
  /**
   * Get the trailer rating for a film if available
   * @param film The film to get the trailer rating for
   * @return A trailer rating for the given film
   */
  TrailerRating getTrailerRatingForFilm(Film film);
}
