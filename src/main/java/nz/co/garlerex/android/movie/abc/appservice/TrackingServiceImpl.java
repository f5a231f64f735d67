/*
 * Records member activity for push-message events and sends it through the loyalty service,
 * keeping failed sends in member activity storage until they are retried. Each public tracking
 * call with a non-null source builds one activity through track, stamped with the current loyalty
 * member id and both UTC and local times, and sends it as a one-item list. When a send errors, the
 * whole list is saved to storage. retryFailedItems empties storage and resends what it held, so
 * items that fail again are saved again. Purchase counts and the feedback and reminder flags pass
 * straight through to storage.
 */
package nz.co.garlerex.android.movie.abc.appservice;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.internal.observers.CallbackCompletableObserver;

import nz.co.garlerex.android.movie.abc.VistaApplication;
import nz.co.garlerex.android.movie.abc.db.loyalty.MemberActivityStorage;
import nz.co.garlerex.android.movie.abc.eventbus.BusInterface;
import nz.co.garlerex.android.movie.abc.feature.pushnotification.PushConst;
import nz.co.garlerex.android.movie.abc.feature.pushnotification.TrackingSource;

import org.joda.time.DateTimeZone;

import org.joda.time.DateTime;
import com.google.inject.Inject;
import unnamed.MemberActivityItem;

public class TrackingServiceImpl implements TrackingService {

    /**
     * Status values written into each activity: error for failures, OK for received, opened and
     * succeeded events.
     */
    private static final String STATUS_ERROR = "ERROR";

    private static final String STATUS_SUCCESS = "OK";

    private static final String STATUS_WARNING = "Warning";

    private LoyaltyService mLoyaltyService;

    private VistaApplication mApplication;

    private MemberActivityStorage mActivityStorage;

    @Inject
    public TrackingServiceImpl(LoyaltyService loyaltyService,
            VistaApplication vistaApplication,
            MemberActivityStorage memberActivityStorage,
            BusInterface busInstance) {
        mLoyaltyService = loyaltyService;
        mApplication = vistaApplication;
        mActivityStorage = memberActivityStorage;
        busInstance.register(this);
    }

    /**
     * Parses a notification id and keeps null apart from zero: null or "" give null, "12" gives
     * 12, and "abc" also gives null because the parse error is swallowed.
     */
    private Integer getNullableNumber(String number) {
        Integer result = null;
        if ((number == null) || (number.length() == 0)) {
            return result;
        }

        try {
            result = Integer.parseInt(number);
        } catch (NumberFormatException ignore) {
        }
        return result;
    }

    /**
     * Parses a message id where no usable value means 0: "7" gives 7, while null, "" and "abc" all
     * give 0 because Integer.parseInt throws NumberFormatException for each and it is swallowed.
     */
    private int getNumber(String number) {
        int result = 0;
        try {
            result = Integer.parseInt(number);
        } catch (NumberFormatException ignore) {
        }
        return result;
    }

    /**
     * Builds one activity for the current loyalty member. The action is lower-cased and a null
     * action becomes an empty string, while params, source and text are stored as given.
     */
    private void track(Integer notificationId, int messageId, String status, String source,
            String action, String params, String text) {

        MemberActivityItem activity = new MemberActivityItem();
        activity.MembershipId = this.mLoyaltyService.getCurrentLoyaltyMemberId();
        // Both clocks are recorded: the instant in UTC and the same moment in the device's default
        // zone.
        activity.ActivityTimeUtc = new DateTime(DateTimeZone.UTC);
        activity.ActivityTimeLocal = new DateTime();
        activity.NotificationId = notificationId;
        activity.MessageId = messageId;
        activity.Status = status;
        activity.Text = text;
        activity.Action = action == null ? "" : action.toLowerCase();
        activity.ActionArg = params;
        activity.Source = source;

        ArrayList<MemberActivityItem> activities = new ArrayList<>();
        activities.add(activity);

        this.trackMemberActivities(activities);
    }

    /**
     * The subscription is fire and forget: the call returns at once, and the observer runs
     * whenever the completable finishes.
     */
    private void trackMemberActivities(List<MemberActivityItem> activities) {
        // Failed activities are stored so they can be retried later; completion needs no handling
        mLoyaltyService.trackMemberActivities(activities).subscribe(new CallbackCompletableObserver(
                throwable -> onAddMemberActivityNetworkFailure(activities), () -> {}));
    }

    @Override
    public int getPurchaseSuccesses() {
        return mActivityStorage.getPurchaseCount();
    }

    /**
     * Saves failed activities for a later retry. Null or empty lists store nothing, and the
     * HashSet collapses items that are equal under MemberActivityItem's equals.
     */
    public void onAddMemberActivityNetworkFailure(List<MemberActivityItem> activityItems) {
        if (activityItems == null || activityItems.isEmpty()) {
            return;
        }
        mActivityStorage.addActivities(new HashSet<>(activityItems));
    }

    @Override
    public void retryFailedItems() {
        Set<MemberActivityItem> activityItems = mActivityStorage.getMemberActivities();
        // Storage is emptied before resending, so the resent items live only in memory until the
        // failure callback stores them again.
        mActivityStorage.removeAllActivities();
        if (activityItems == null || activityItems.isEmpty()) {
            return;
        }

        // The order comes from the set, so resent items have no guaranteed order.
        this.trackMemberActivities(new ArrayList<>(activityItems));
    }

    @Override
    public void setShouldAskForFeedback(boolean ask) {
        mActivityStorage.setShouldAskForFeedback(ask);
    }

    @Override
    public void setShouldShowReminder(boolean reminder) {
        mActivityStorage.setShouldShowReminder(reminder);
    }

    @Override
    public boolean shouldAskForFeedback() {
        return mActivityStorage.shouldAskForFeedback();
    }

    @Override
    public boolean shouldShowReminder() {
        return mActivityStorage.shouldShowReminder();
    }

    @Override
    public void trackError(TrackingSource source, String program, String params) {
        if (source == null) {
            return;
        }
        String text = PushConst.getFailureString(program);
        this.track(getNullableNumber(source.notificationId), getNumber(source.messageId),
                STATUS_ERROR, source.type,
                program, params, text);
    }

    @Override
    public void trackMessageFailed(String messageId, TrackingSource source) {
        if (source == null) {
            return;
        }
        // Failed and opened messages pass no action or params, so their activities carry an empty
        // action and a null argument.
        String text = "Message Not Found";
        this.track(getNullableNumber(source.notificationId), getNumber(messageId), STATUS_ERROR,
                source.type, null, null, text);
    }

    @Override
    public void trackMessageOpened(String messageId, TrackingSource source) {
        if (source == null) {
            return;
        }
        String text = "Message Opened";
        this.track(getNullableNumber(source.notificationId), getNumber(messageId), STATUS_SUCCESS,
                source.type, null, null, text);
    }

    @Override
    public void trackPurchaseSucceeded() {
        // Purchases only increment a local counter, which getPurchaseSuccesses reads back; nothing
        // is sent to the loyalty service.
        mActivityStorage.incrementPurchaseCount();
    }

    @Override
    public void trackReceived(TrackingSource source, String program, String params) {
        if (source == null) {
            return;
        }
        String text = PushConst.getReceivedString(program);
        this.track(getNullableNumber(source.notificationId), getNumber(source.messageId),
                STATUS_SUCCESS, source.type,
                program, params, text);
    }

    @Override
    public void trackSuccess(TrackingSource source, String program, String params) {
        if (source == null) {
            return;
        }
        String text = PushConst.getSuccessString(program);
        this.track(getNullableNumber(source.notificationId), getNumber(source.messageId),
                STATUS_SUCCESS, source.type,
                program, params, text);
    }
}
