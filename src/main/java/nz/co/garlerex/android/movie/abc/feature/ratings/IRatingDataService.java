/*
 * Declares the rating operations used by RateMoviePresenterImpl: asynchronous loads of film and
 * booking ratings, synchronous reads of single ratings, a combined submit, and trailer like
 * handling. The presenter first subscribes to getFilmRating and then to
 * fetchExperienceRatingsForBooking. After both finish, it reads values through
 * getFilmRatingForFilm, getFoodRatingForBooking and getExperienceRatingForBooking.
 */
package nz.co.garlerex.android.movie.abc.feature.ratings;

import nz.co.garlerex.android.framework.model.ExperienceRating;
import nz.co.garlerex.android.movie.abc.dataprovider.data.NoDataAvailableException;
import nz.co.garlerex.android.movie.abc.models.Booking;
import nz.co.garlerex.android.movie.abc.models.Film;
import nz.co.garlerex.android.movie.abc.utils.Optional;

import unnamed.ExperienceRatingList;
import unnamed.FilmIdentifier;
import unnamed.FilmRating;
import io.reactivex.Observable;
import io.reactivex.Single;

public interface IRatingDataService {

    /**
     * Checked exception type; when a load fails with it, the presenter only logs a warning and
     * closes the screen without showing an error alert.
     */
    class MemberNotLoggedInException extends Exception {

    }

    void addPendingTrailerRating(final Film film, final boolean isLiked);

    void clearPendingTrailerRatings();

    Single<ExperienceRatingList> fetchExperienceRatingsForBooking(final Booking booking);

    Observable<RatingSubmitResult> filmRatingSubmitted();

    Observable<RatingSubmitResult> filmTrailerRatingSubmitted();

    String getAverageRatingForFilm(final Film film);

    /**
     * Declared to throw NoDataAvailableException; the presenter catches any exception from this
     * call and from getFoodRatingForBooking and treats it as no existing rating.
     */
    ExperienceRating getExperienceRatingForBooking(final Booking booking) throws NoDataAvailableException;

    /**
     * The Optional may be empty; the presenter uses this Single only to order its loading and
     * reads the rating later through getFilmRatingForFilm.
     */
    Single<Optional<FilmRating>> getFilmRating(final FilmIdentifier filmIdentifier);

    FilmRating getFilmRatingForFilm(final FilmIdentifier filmIdentifier);

    ExperienceRating getFoodRatingForBooking(final Booking booking) throws NoDataAvailableException;

    Boolean getTrailerRatingForFilm(final Film film);

    /**
     * Check whether the specified Booking has an Experience rating.
     */
    boolean haveExperienceRatingForBooking(final Booking booking);

    boolean haveFilmRatingForFilm(final Film film);

    boolean haveTrailerRatingForFilm(final Film film);

    /**
     * The presenter passes null for each part that has not changed, and for experience and food
     * whenever there is no booking. It treats any result other than SUCCESS as a failure.
     */
    Single<RatingSubmitResult> submitExperienceRating(final FilmRating filmRating, final ExperienceRating experienceRating, final ExperienceRating foodRating);

}
