/*
 * Screen contract the view model drives; FeedbackPromptView has matching showNextText and
 * hideNegativeButton methods.
 */
package nz.co.garlerex.android.movie.abc.feature.feedback;

/**
 * The screen that shows the feedback questions, as FeedbackPromptViewModel steps through them.
 */
public interface FeedbackPrompt {
    void showNextText();

    void hideNegativeButton();

    void dismiss();
}
