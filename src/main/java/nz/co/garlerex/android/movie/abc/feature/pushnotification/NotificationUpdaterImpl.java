/*
 * Turns the notifications waiting in PendingNotificationStorage into system notifications. update
 * posts each stored entry under its pushId and then empties the storage. buildNotification
 * assembles each notification from buildNotificationBody, buildIntent and the user's sound,
 * vibration and light settings. buildIntent maps the entry's action to an intent aimed at
 * SplashActivity with the target's extras. When it returns null, buildNotification falls back to
 * the app's launch intent.
 */
package nz.co.garlerex.android.movie.abc.feature.pushnotification;

import static unnamed.StringChecks.isEmpty;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import java.util.Set;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.login.UserNotificationSettings;
import nz.co.garlerex.android.movie.abc.feature.splash.SplashActivity;

import com.google.inject.Inject;

public class NotificationUpdaterImpl implements NotificationUpdater {
    private static final String TAG = "NotificationUpdater";
    public static final int NOTIFICATION_ID = 1;

    private Context mContext;
    private PendingNotificationStorage mPendingNotificationStorage;
    private NotificationManager mNotificationManager;
    private UserNotificationSettings mUserNotificationSettings;

    @Inject
    public NotificationUpdaterImpl(Context context,
                                   PendingNotificationStorage pendingNotificationStorage,
                                   UserNotificationSettings userNotificationSettings) {
        mContext = context;
        mPendingNotificationStorage = pendingNotificationStorage;
        // The notification manager is looked up once here and reused for every post.
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mUserNotificationSettings = userNotificationSettings;
    }

    /**
     * notify replaces any shown notification with the same id, so when two pending entries share a
     * pushId, only the one posted last stays visible.
     */
    @Override
    public void update() {
        Set<PendingNotification> pending = mPendingNotificationStorage.getAll();
        // A null or empty set returns before removeAll, so the storage is left untouched.
        if (pending == null || pending.size() <= 0)
            return;

        pending.size();
        for (PendingNotification notification : pending) {
            mNotificationManager.notify(notification.pushId, buildNotification(notification));
        }

        // Removal comes only after every entry is posted; if building or posting throws, the
        // entries stay in storage for the next update.
        mPendingNotificationStorage.removeAll();
    }

    /**
     * Get a target intent for a pending notification.
     *
     * @param notification The notification
     * @return The target intent
     */
    @Nullable
    public Intent buildIntent(@NonNull PendingNotification notification) {
        // Every target intent opens SplashActivity in a new task, clearing activities above it. It
        // carries the push flag and a tracking source made by TrackingSource.push from the
        // notification and message ids. The action string and extras set below choose what to
        // show.
        Intent intent = new Intent(mContext, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(PushConst.EXTRA_IS_PUSH_NOTIFICATION, true);
        intent.putExtra("EXTRA_TRACKING_SOURCE", TrackingSource.push(notification.notificationId, notification.messageId));

        final String action = notification.action;
        final String actionArg = notification.actionArg;

        // With no action, a non-empty message id selects the message-info action, while an empty
        // one returns the intent with no action set.
        if (action == null) {

            if (!isEmpty(notification.messageId)) {
                // the default message id has no message to show, so the app's launch intent is used instead
                if (notification.messageId.equals("default_message_id")) {
                    return null;
                }

                intent.setAction("nz.co.garlerex.android.movie.abc.ACTION_SHOW_MESSAGE_INFO");
                intent.putExtra("EXTRA_LOYALTY_MESSAGE_ID", notification.messageId);
            }

            return intent;
        }

        // Actions match case-insensitively, so MovieList and movielist both select the movie list.
        // An action that matches no branch, such as HelpConfirmation or BookingUpdated, returns
        // the intent with no action set.
        if (action.equalsIgnoreCase(PushConst.ActionName.MOVIE_LIST)) {
            intent.setAction("nz.co.garlerex.android.movie.abc.ACTION_SHOW_MOVIES");
        } else if (action.equalsIgnoreCase(PushConst.ActionName.SPECIFIC_MOVIE)) {
            intent.setAction("nz.co.garlerex.android.movie.abc.ACTION_SHOW_MOVIE_INFO");
            intent.putExtra("EXTRA_FILM_ID", actionArg);
        } else if (action.equalsIgnoreCase(PushConst.ActionName.RECOGNITION)) {
            intent.setAction("nz.co.garlerex.android.movie.abc.ACTION_SHOW_RECOGNITION_INFO");
            intent.putExtra("EXTRA_RECOGNITION_ID", actionArg);
        } else if (action.equalsIgnoreCase(PushConst.ActionName.URL_DESTINATION)) {
            intent.setAction("nz.co.garlerex.android.movie.abc.ACTION_SHOW_URL_CONTENT");
            intent.putExtra("EXTRA_URL", actionArg);
        } else if (action.equalsIgnoreCase(PushConst.ActionName.BOOKING)) {
            intent.setAction("nz.co.garlerex.android.movie.abc.ACTION_SHOW_BOOKING");
            intent.putExtra("EXTRA_BOOKING_ID", actionArg);
        } else if (action.equalsIgnoreCase(PushConst.ActionName.LAUNCH)) {
            // Unlike the no-action path, launch sets the message-info action even when the message
            // id is empty; it just omits the id extra.
            intent.setAction("nz.co.garlerex.android.movie.abc.ACTION_SHOW_MESSAGE_INFO");

            if (!isEmpty(notification.messageId)) {
                intent.putExtra("EXTRA_LOYALTY_MESSAGE_ID", notification.messageId);
            }
        }

        return intent;
    }

    /**
     * Build a notification from its pending entry.
     *
     * @param notification The pending notification
     * @return A constructed notification
     */
    public Notification buildNotification(@NonNull PendingNotification notification) {
        String body = buildNotificationBody(notification);
        Intent intent = buildIntent(notification);
        PendingIntent pendingIntent;

        // Target intents use the pushId as request code. FLAG_UPDATE_CURRENT makes the newest extras
        // replace those of an earlier pending intent with the same target and pushId.
        if (intent == null) {
            // buildIntent returns null only for the default message id, so all such notifications
            // share request code 0 here.
            Intent launchIntent = mContext.getPackageManager()
                    .getLaunchIntentForPackage(mContext.getPackageName());

            pendingIntent = PendingIntent.getActivity(mContext, 0, launchIntent,
                    PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(mContext, notification.pushId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        // Each enabled setting adds its system default. For example, sound and lights on with
        // vibration off gives DEFAULT_SOUND | DEFAULT_LIGHTS, and all three off leaves 0.
        int defaultsFlags = 0;
        defaultsFlags |= mUserNotificationSettings.isPushSoundEnabled() ? Notification.DEFAULT_SOUND : 0;
        defaultsFlags |= mUserNotificationSettings.isPushVibrationEnabled() ? Notification.DEFAULT_VIBRATE : 0;
        defaultsFlags |= mUserNotificationSettings.isPushLightEnabled() ? Notification.DEFAULT_LIGHTS : 0;

        // The title is always the app name. The body serves as both the collapsed text and the
        // expanded big text. Auto-cancel dismisses the notification when it is tapped, and the
        // priority comes from the entry.
        final NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(mContext, mContext.getString(R.string.default_notification_channel_id))
                        .setSmallIcon(R.drawable.push_icon)
                        .setContentTitle(mContext.getString(R.string.app_name))
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                        .setContentText(body)
                        .setAutoCancel(true)
                        .setDefaults(defaultsFlags)
                        .setContentIntent(pendingIntent)
                        .setPriority(notification.priority);

        return notificationBuilder.build();
    }

    /**
     * Build a notification message from a pending notification entry.
     * The body is taken from the pending notification's body.
     *
     * @param notification The notification
     * @return The notification body
     */
    public String buildNotificationBody(@NonNull PendingNotification notification) {
        return notification.body;
    }
}
