/*
 * The form reports every score and comment change through its own method, one per field, along
 * with dialog buttons and lifecycle events. setView supplies the view together with the booking
 * and film being rated, and isViewRecreated marks a view rebuilt rather than new.
 */
package nz.co.garlerex.android.movie.abc.feature.ratings;

/**
 * Drives the rating form: UserRatingFormContentFragment forwards every edit and button press here.
 */
public interface IRateMoviePresenter {

    void dispose();

    boolean onBackPressed();

    void onDialogCancelClicked();

    void onDialogDiscardClicked();

    void onDialogSaveClicked();

    void onDonePressed();

    void onExperienceCommentChanged(String s);

    /**
     * Scores arrive as Integer, so one may be null.
     */
    void onExperienceScoreChanged(Integer integer);

    void onFoodCommentChanged(String s);

    void onFoodScoreChanged(Integer integer);

    void onMovieCommentChanged(String s);

    void onMovieScoreChanged(Integer integer);

    void onPause();

    void onResume();

    void reset();

    void setView(IUserRatingView userRatingView, String bookingId, String filmId, boolean isViewRecreated);

}
