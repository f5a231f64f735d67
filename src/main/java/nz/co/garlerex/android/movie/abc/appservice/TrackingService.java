/*
 * Contract for push and purchase tracking. The track methods take a TrackingSource together with
 * either a message id or a program and params. `getPurchaseSuccesses` returns the count of
 * succeeded purchases. The feedback and reminder flags are each set and read as a pair of methods.
 */
package nz.co.garlerex.android.movie.abc.appservice;

import nz.co.garlerex.android.movie.abc.feature.pushnotification.TrackingSource;

/**
 * Records the member's activity with push messages and purchases, and the feedback prompts that
 * follow purchases.
 */
public interface TrackingService {

    int getPurchaseSuccesses();

    void retryFailedItems();

    void setShouldAskForFeedback(boolean ask);

    void setShouldShowReminder(boolean reminder);

    boolean shouldAskForFeedback();

    boolean shouldShowReminder();

    void trackError(TrackingSource source, String program, String params);

    void trackMessageFailed(String messageId, TrackingSource source);

    void trackMessageOpened(String messageId, TrackingSource source);

    void trackPurchaseSucceeded();

    void trackReceived(TrackingSource source, String program, String params);

    void trackSuccess(TrackingSource source, String program, String params);
}
