/*
 * Static wrappers around Android platform calls for tracing, notification building, notification
 * delegation and shortcut building. Each method passes its arguments straight to the platform
 * call, with no checks of its own. Some wrappers take their arguments in a different order from
 * the platform, such as the trace cookie or counter value before the name.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Person;
import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.os.Trace;

public final class ApiCompat {

    /**
     * The end call must get the same section name and cookie, because that pair is what matches
     * endAsyncSection to this begin.
     */
    public static void beginAsyncSection(int cookie, String sectionName) {
        Trace.beginAsyncSection(sectionName, cookie);
    }

    /**
     * Passing null to setNotificationDelegate removes any delegate set earlier, including the one
     * installed by setGmsNotificationDelegate.
     */
    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }

    public static void endAsyncSection(int cookie, String sectionName) {
        Trace.endAsyncSection(sectionName, cookie);
    }

    public static void setActionContextual(Notification.Action.Builder builder, boolean contextual) {
        builder.setContextual(contextual);
    }

    public static void setAllowSystemGeneratedContextualActions(Notification.Builder builder, boolean allowed) {
        builder.setAllowSystemGeneratedContextualActions(allowed);
    }

    public static void setBubbleMetadata(Notification.Builder builder, Notification.BubbleMetadata bubbleMetadata) {
        builder.setBubbleMetadata(bubbleMetadata);
    }

    public static void setGmsNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void setLocusId(Notification.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }

    public static void setLongLived(ShortcutInfo.Builder builder, boolean longLived) {
        builder.setLongLived(longLived);
    }

    public static void setPersons(ShortcutInfo.Builder builder, Person[] persons) {
        builder.setPersons(persons);
    }

    public static void setShortcutLocusId(ShortcutInfo.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }

    public static void setTraceCounter(long value, String counterName) {
        Trace.setCounter(counterName, value);
    }
}
