/*
 * Contract that pairs each show or dismiss of the feedback prompt with the event object passed in,
 * FeedBackShownEvent or FeedbackDismissedEvent respectively.
 */
package nz.co.garlerex.android.movie.abc.feature.feedback;

import nz.co.garlerex.android.movie.abc.eventbus.events.FeedBackShownEvent;
import nz.co.garlerex.android.movie.abc.eventbus.events.FeedbackDismissedEvent;

/**
 * Shows and closes the feedback prompt and tells the rest of the app that it did.
 */
public interface FeedbackEventManager {
    void showWithEvent(FeedBackShownEvent event);

    void dismissWithEvent(FeedbackDismissedEvent event);
}
