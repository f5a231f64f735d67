/*
 * Declares the store of member activities waiting to be sent, plus the purchase count and the
 * feedback and reminder flags. Activities go in and come out as sets, so items that are equal by
 * MemberActivityItem's equals are kept only once.
 */
package nz.co.garlerex.android.movie.abc.db.loyalty;

import java.util.HashSet;
import java.util.Set;

import unnamed.MemberActivityItem;

/**
 * The member's activities not yet sent to the loyalty server, and the purchase count and flags
 * that decide when to ask for feedback.
 */
public interface MemberActivityStorage {

    void addActivities(Set<MemberActivityItem> activities);

    HashSet<MemberActivityItem> getMemberActivities();

    void removeAllActivities();

    int getPurchaseCount();

    void incrementPurchaseCount();

    boolean shouldAskForFeedback();

    void setShouldAskForFeedback(boolean shouldAsk);

    boolean shouldShowReminder();

    void setShouldShowReminder(boolean shouldShow);
}
