/*
 * Keeps pending notifications as a set in a dedicated preferences file through the generic
 * SharedPreferencesStorageBase, which supplies getAll, addItems and removeAll. This class names
 * the file, key and model class, and adds single-item insertion and removal by message ID.
 */
package nz.co.garlerex.android.movie.abc.feature.pushnotification;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import nz.co.garlerex.android.movie.abc.db.loyalty.SharedPreferencesStorageBase;

import com.google.common.collect.Sets;
import com.google.common.base.Predicate;
import com.google.inject.Inject;

public class SharedPreferencesPendingNotificationStorage extends SharedPreferencesStorageBase<PendingNotification> implements PendingNotificationStorage{

    @Inject
    public SharedPreferencesPendingNotificationStorage(Context context) {
        super(context);
    }

    @Override
    public boolean addItem(PendingNotification notification) {
        // Items without a messageId are refused, so items added here never give the equals call in
        // remove a null ID.
        if (notification == null || notification.messageId == null) {
            return false;
        }

        List<PendingNotification> pendingNotification = new ArrayList<>();
        pendingNotification.add(notification);

        addItems(pendingNotification);

        return true;
    }

    @Override
    public Class modelClass() {
        return PendingNotification.class;
    }

    @Override
    public boolean remove(final String loyaltyMessageId) {
        Set<PendingNotification> notifications = this.getAll();
        if(notifications != null)
        {
            // Sets.filter returns a view that keeps only items whose ID differs from the one being
            // removed.
            Set<PendingNotification> filtered = Sets.filter(notifications, new Predicate<PendingNotification>() {
                @Override
                public boolean apply(PendingNotification notification) {
                    return !notification.messageId.equals(loyaltyMessageId);
                }
            });

            // A size change means at least one item matched. Example: three stored, one with the
            // ID, so the view holds two; storage is emptied and rewritten with those two, and true
            // is returned. With no match nothing is rewritten and false is returned.
            if(filtered.size() != notifications.size()) {
                this.removeAll();

                // Copied into a list because addItems takes a List.
                List<PendingNotification> notificationsList = new ArrayList<>(filtered);

                this.addItems(notificationsList);
                return true;
            }
        }

        return false;
    }

    @Override
    public String storageFileName() {
        return "nz.co.garlerex.android.movie.abc.db.loyalty.pendingnotificationstorage";
    }

    @Override
    public String storageKey() {
        return "PendingNotificationStorageKey";
    }
}
