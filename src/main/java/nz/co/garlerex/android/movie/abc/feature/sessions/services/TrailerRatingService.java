/*
 * Turns the stored trailer like flag for a film into LIKE, DISLIKE or NONE. NONE is returned when
 * no flag is stored, when the trailer feature is off, or when the user already has a scored film
 * rating and the film feature is enabled. Otherwise a true flag gives LIKE and a false flag gives
 * DISLIKE.
 */
package nz.co.garlerex.android.movie.abc.feature.sessions.services;

import nz.co.garlerex.android.movie.abc.feature.ratings.IRatingDataService;
import nz.co.garlerex.android.movie.abc.feature.ratings.IRatingSettingsService;
import nz.co.garlerex.android.movie.abc.feature.ratings.trailer.ITrailerRatingService;
import nz.co.garlerex.android.movie.abc.models.Film;

import unnamed.FilmRating;
import com.google.inject.Inject;
import unnamed.RatingType;
import unnamed.TrailerRating;

public class TrailerRatingService implements ITrailerRatingService {

  private final IRatingDataService ratingDataService;
  private final IRatingSettingsService ratingSettingsService;

  @Inject
  public TrailerRatingService(IRatingDataService ratingDataService, IRatingSettingsService ratingSettingsService) {
    this.ratingDataService = ratingDataService;
    this.ratingSettingsService = ratingSettingsService;
  }

  /**
   * Check if user film rating is present for a given film
   * Used to check if trailer rating should be present
   * @return true if user film rating is set
   */
  private Boolean isUserFilmRatingPresent(Film film) {
    final FilmRating filmRating = ratingDataService.getFilmRatingForFilm(film.getFilmIdentifier());
    // A film rating with a null Score counts as absent, as does any film rating while the film
    // feature is disabled.
    return filmRating != null && filmRating.Score != null && ratingSettingsService.isFeatureEnabled(RatingType.Film);
  }

  @Override
  public TrailerRating getTrailerRatingForFilm(Film film) {
    Boolean rating = ratingDataService.getTrailerRatingForFilm(film);

    // Short-circuiting means the film rating is looked up only when a trailer flag exists and the
    // trailer feature is on.
    boolean isTrailerRatingPresent =
        rating != null &&
        ratingSettingsService.isFeatureEnabled(RatingType.Trailer) &&
        !isUserFilmRatingPresent(film);

    if (!isTrailerRatingPresent) {
      return TrailerRating.NONE;
    } else if (rating) {
      return TrailerRating.LIKE;
    } else {
      return TrailerRating.DISLIKE;
    }
  }
}
