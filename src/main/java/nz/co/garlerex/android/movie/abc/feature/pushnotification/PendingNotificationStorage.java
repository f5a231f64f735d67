/*
 * getAll returns a Set, so no order is promised, and single items are removed by their loyalty
 * message id or all at once.
 */
package nz.co.garlerex.android.movie.abc.feature.pushnotification;

import java.util.Set;

/**
 * Notifications received but not yet shown to the user.
 */
public interface PendingNotificationStorage {
    boolean addItem(PendingNotification notification);

    boolean remove(String loyaltyMessageId);

    Set<PendingNotification> getAll();

    void removeAll();
}
