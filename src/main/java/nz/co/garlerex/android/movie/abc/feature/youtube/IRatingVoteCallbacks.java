/*
 * Each vote callback receives the film whose trailer was rated, while the background tap callback
 * receives nothing.
 */
package nz.co.garlerex.android.movie.abc.feature.youtube;

import nz.co.garlerex.android.movie.abc.models.Film;

/**
 * Told the member's vote on a film's trailer, or that the rating overlay was tapped outside the
 * buttons.
 */
public interface IRatingVoteCallbacks {
    void onThumbsDown(Film film);

    void onThumbsUp(Film film);

    void onTrailerRatingOverlayBackgroundClick();
}
