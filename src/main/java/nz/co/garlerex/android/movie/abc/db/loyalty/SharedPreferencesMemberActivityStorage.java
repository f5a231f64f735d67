/*
 * Persists member activity items as a set of JSON strings through SharedPreferencesStorageBase,
 * together with a purchase counter and two feedback flags in the same preferences file.
 * getMemberActivities reads everything stored and returns only items from the last EXPIRY_DAY
 * days; older items stay stored until removeAllActivities clears the whole set.
 */
package nz.co.garlerex.android.movie.abc.db.loyalty;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import org.joda.time.DateTime;
import com.google.inject.Inject;
import unnamed.MemberActivityItem;

/**
 * Stores member activity locally; activities older than EXPIRY_DAY days are left out when read.
 */
public class SharedPreferencesMemberActivityStorage extends SharedPreferencesStorageBase<MemberActivityItem> implements MemberActivityStorage {

    private static final String SHOULD_ASK_FOR_FEEDBACK_KEY = "shouldAskForFeedback";
    private static final String SHOULD_SHOW_REMINDER_FOR_FEEDBACK_KEY = "shouldShowReminderForFeedback";
    private static final String COUNT_KEY = "purchaseCount";
    private static final int EXPIRY_DAY = 30;

    /**
     * Cached purchase count; null until first read from preferences.
     */
    protected Integer currentCount;

    @Inject
    public SharedPreferencesMemberActivityStorage(final Context context) {
        super(context);
    }

    @Override
    public void addActivities(final Set<MemberActivityItem> activitys) {
        // The set is copied to a list for the base class, which merges it into the stored set.
        addItems(new ArrayList<>(activitys));
    }

    @Override
    public int getPurchaseCount() {
        // Read once, then served from the field; with nothing stored the count starts at 0.
        if (currentCount == null) {
            currentCount = getPrefs().getInt(COUNT_KEY, 0);
        }

        return currentCount;
    }

    @Override
    public void incrementPurchaseCount() {
        // Goes through getPurchaseCount so a stored count is loaded before adding, e.g. stored 4
        // becomes 5 in both field and preferences.
        currentCount = getPurchaseCount() + 1;
        getPrefs().edit().putInt(COUNT_KEY, currentCount).apply();
    }

    @Override
    public Class modelClass() {
        return MemberActivityItem.class;
    }

    @Override
    public void removeAllActivities() {
        removeAll();
    }

    @Override
    public void setShouldAskForFeedback(boolean shouldAsk) {
        getPrefs().edit().putBoolean(SHOULD_ASK_FOR_FEEDBACK_KEY, shouldAsk).apply();
    }

    @Override
    public void setShouldShowReminder(boolean shouldShow) {
        getPrefs().edit().putBoolean(SHOULD_SHOW_REMINDER_FOR_FEEDBACK_KEY, shouldShow).apply();
    }

    @Override
    public boolean shouldAskForFeedback() {
        // Both feedback flags default to true until set.
        return getPrefs().getBoolean(SHOULD_ASK_FOR_FEEDBACK_KEY, true);
    }

    @Override
    public boolean shouldShowReminder() {
        return getPrefs().getBoolean(SHOULD_SHOW_REMINDER_FOR_FEEDBACK_KEY, true);
    }

    @Override
    public String storageFileName() {
        return "nz.co.garlerex.android.movie.abc.db.loyalty.activity";
    }

    @Override
    public String storageKey() {
        return "MemberActivityStorageKey";
    }

    @Override
    public HashSet<MemberActivityItem> getMemberActivities() {
        Set<MemberActivityItem> storedActivities = getAll();

        if (storedActivities == null) {
            return null;
        }

        // The cutoff moves with the clock: 30 days before now at each read.
        final DateTime expiryDate = DateTime.now().minusDays(EXPIRY_DAY);

        Predicate<MemberActivityItem> predicate = new Predicate<MemberActivityItem>() {
            @Override
            public boolean apply(MemberActivityItem activity) {

                // Strictly after the cutoff, so an item exactly 30 days old is dropped.
                return activity.ActivityTimeLocal.isAfter(expiryDate.toInstant());
            }
        };

        Collection<MemberActivityItem> filteredActivitiesList = Collections2.filter(storedActivities, predicate);

        // Copied because Collections2.filter returns a view over the stored set; returns null
        // rather than an empty set when nothing was stored.
        return new HashSet<>(filteredActivitiesList);
    }
}
