/*
 * Runs the feedback prompt as a small state machine over FeedbackPromptQuestion, starting at
 * ENJOYING_APP. A negative answer moves to GIVE_FEEDBACK and a positive one to APP_STORE_REVIEW;
 * from either of those the prompt closes or moves to REMINDER, depending on the feedback service.
 * Each transition updates the bound message and button labels, calls the prompt to show the next
 * text, and records the answer through the analytics helper.
 */
package nz.co.garlerex.android.movie.abc.feature.feedback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.analytics.FeedbackAnalyticsHelper;
import nz.co.garlerex.android.movie.abc.analytics.IAnalyticsService;
import nz.co.garlerex.android.movie.abc.eventbus.events.FeedbackDismissedEvent;
import nz.co.garlerex.android.movie.abc.feature.application.StringResources;

public class FeedbackPromptViewModel extends BaseObservable {

    public enum FeedbackPromptQuestion {
        ENJOYING_APP,
        APP_STORE_REVIEW,
        GIVE_FEEDBACK,
        REMINDER
    }

    private final StringResources stringResources;
    private final FeedbackService feedbackService;
    private final FeedbackPrompt feedbackPrompt;
    private final FeedbackNavigator feedbackNavigator;
    private final FeedbackEventManager feedbackEventManager;
    @NonNull
    private final FeedbackAnalyticsHelper analyticsHelper;
    public final ObservableField<String> promptMessage = new ObservableField<>();
    public final ObservableField<String> negativeButtonLabel = new ObservableField<>();
    public final ObservableField<String> positiveButtonLabel = new ObservableField<>();
    /**
     * Holds the current question that both button handlers switch on; nothing here ever sets it
     * back to ENJOYING_APP.
     */
    private FeedbackPromptQuestion feedbackPromptQuestion = FeedbackPromptQuestion.ENJOYING_APP;

    public FeedbackPromptViewModel(StringResources stringResources,
                                   FeedbackService feedbackService,
                                   @NonNull IAnalyticsService iAnalyticsService,
                                   FeedbackPrompt feedbackPrompt,
                                   FeedbackNavigator feedbackNavigator,
                                   @Nullable FeedbackEventManager feedbackEventManager,
                                   boolean isFromPurchaseCompletion) {
        this.stringResources = stringResources;
        this.feedbackService = feedbackService;
        this.feedbackPrompt = feedbackPrompt;
        this.feedbackNavigator = feedbackNavigator;
        this.feedbackEventManager = feedbackEventManager;
        analyticsHelper = new FeedbackAnalyticsHelper(iAnalyticsService);
        analyticsHelper.setOrderCompletionPrompt(isFromPurchaseCompletion);
        promptMessage.set(stringResources.getString(R.string.feedback_message));
        negativeButtonLabel.set(stringResources.getString(R.string.not_really));
        positiveButtonLabel.set(stringResources.getString(R.string.yes_exclamation));
        // Each new view model records one prompt view, so every creation of the prompt is tracked.
        analyticsHelper.trackPrompt();
    }

    public void negativeAction() {
        // REMINDER has no case here, so a negative tap while the reminder shows does nothing;
        // showReminder hides that button anyway.
        switch (feedbackPromptQuestion) {
            case ENJOYING_APP:
                analyticsHelper.trackIsNotEnjoyingApp();
                feedbackPromptQuestion = FeedbackPromptQuestion.GIVE_FEEDBACK;
                promptMessage.set(stringResources.getString(R.string.feedback_would_you_leave_feedback));
                positiveButtonLabel.set(stringResources.getString(R.string.ok_sure));
                negativeButtonLabel.set(stringResources.getString(R.string.no_thanks));
                feedbackPrompt.showNextText();
                break;
            case GIVE_FEEDBACK:
                // The decline is tracked only when no reminder follows, unlike APP_STORE_REVIEW
                // below, which tracks it before choosing.
                if (feedbackService.shouldShowReminder()) {
                    showReminder();
                } else {
                    analyticsHelper.trackDeclineEmailFeedback();
                    dismiss(true);
                }
                // Whether or not a reminder shows, the service stops asking for feedback after
                // this answer.
                feedbackService.setShouldAskForFeedback(false);
                break;
            case APP_STORE_REVIEW:
                analyticsHelper.trackDeclineAppStoreFeedback();
                if (feedbackService.shouldShowReminder()) {
                    showReminder();
                } else {
                    dismiss(true);
                }
                feedbackService.setShouldAskForFeedback(false);
                break;
        }
    }

    public void positiveAction() {
        switch (feedbackPromptQuestion) {
            case ENJOYING_APP:
                analyticsHelper.trackIsEnjoyingApp();
                feedbackPromptQuestion = FeedbackPromptQuestion.APP_STORE_REVIEW;
                promptMessage.set(stringResources.getString(R.string.feedback_leave_rate));
                negativeButtonLabel.set(stringResources.getString(R.string.no_thanks));
                positiveButtonLabel.set(stringResources.getString(R.string.ok_sure));
                feedbackPrompt.showNextText();
                break;
            case GIVE_FEEDBACK:
                analyticsHelper.trackShowFeedbackEmailForm();
                // These branches close the prompt without a dismissed event before handing control
                // to the navigator.
                dismiss(false);
                feedbackNavigator.giveFeedback();
                break;
            case APP_STORE_REVIEW:
                analyticsHelper.trackRedirectToAppStore();
                dismiss(false);
                feedbackNavigator.openAppStore();
                feedbackService.setShouldAskForFeedback(false);
                break;
            case REMINDER:
                // Accepting the reminder turns it off for later, so shouldShowReminder should then
                // report false.
                feedbackService.setShouldShowReminder(false);
                dismiss(true);
                break;
        }
    }

    private void dismiss(boolean sendEvent) {
        // When there is no event manager, even a dismissal that asked for an event falls back to
        // the plain dismiss with no event.
        if (feedbackEventManager != null && sendEvent) {
            feedbackEventManager.dismissWithEvent(new FeedbackDismissedEvent());
        } else {
            feedbackPrompt.dismiss();
        }
    }

    private void showReminder() {
        // Only the question and the positive label change here; promptMessage keeps whatever the
        // previous question set.
        feedbackPromptQuestion = FeedbackPromptQuestion.REMINDER;
        feedbackPrompt.showNextText();
        feedbackPrompt.hideNegativeButton();
        positiveButtonLabel.set(stringResources.getString(R.string.general_ok));
    }
}
