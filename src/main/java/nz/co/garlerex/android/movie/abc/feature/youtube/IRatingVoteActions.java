/*
 * Both calls take a flag that chooses between an animated change and an immediate one.
 */
package nz.co.garlerex.android.movie.abc.feature.youtube;

/**
 * Shows or hides the overlay that asks for a vote on a trailer.
 */
public interface IRatingVoteActions {
    void hideRateTrailerOverlay(boolean animateChanges);

    void showRateTrailerOverlay(boolean animateChanges);
}
