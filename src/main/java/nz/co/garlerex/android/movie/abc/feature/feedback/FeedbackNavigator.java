/*
 * Argument-free navigation calls for the feedback flow; callers choose the step, implementers
 * decide how.
 */
package nz.co.garlerex.android.movie.abc.feature.feedback;

/**
 * Where the feedback flow goes next: the feedback form, the app store, or back.
 */
public interface FeedbackNavigator {
    void dismissFeedbackForm();

    void giveFeedback();

    void openAppStore();

    void showSuccessfulScreen();
}
