/*
 * The movie, food and experience sections each have a matching set of calls, so the presenter can
 * show or hide a section's score bar and comments independently of the others.
 */
package nz.co.garlerex.android.movie.abc.feature.ratings;

/**
 * The rating form as IRateMoviePresenter drives it: visibility of each section's score bar and
 * comments, scores, titles, the Done button and the progress.
 */
public interface IUserRatingView {

    void finish();

    void hideExperienceCommentsField();

    void hideExperienceScoreBar();

    void hideFoodCommentsField();

    void hideFoodScoreBar();

    void hideLoading();

    void hideMovieCommentsField();

    void hideMovieScoreBar();

    void hideProgress();

    /**
     * A score is set in two forms: as an int by setMovieScore and its siblings, and as display
     * text by these setters.
     */
    void setCurrentExperienceScoreText(String score);

    void setCurrentFoodScoreText(String score);

    void setCurrentMovieScoreText(String score);

    void setDoneButtonEnabled(boolean enabled);

    void setExperienceComment(String comment);

    void setExperienceScore(int score);

    void setFoodComment(String comment);

    void setFoodScore(int score);

    void setMaxCommentLength(int m);

    void setMovieComment(String comment);

    void setMovieScore(int score);

    /**
     * The user's choice returns through the presenter's onDialogCancelClicked,
     * onDialogDiscardClicked and onDialogSaveClicked.
     */
    void showConfirmDiscardDialog();

    void showExperienceCommentsField();

    void showExperienceScoreBar();

    void showFoodCommentsField();

    void showFoodScoreBar();

    void showLoading();

    void showMovieCommentsField();

    void showMovieScoreBar();

    void showProgress();

}
