/*
 * Holds one push notification waiting to be shown, as public mutable fields, with value equality
 * over all eight fields.
 */
package nz.co.garlerex.android.movie.abc.feature.pushnotification;

public class PendingNotification {
    /**
     * Used both as the system notification id and as the pending-intent request code when
     * NotificationUpdaterImpl posts the entry.
     */
    public int pushId;
    public String notificationId;
    public String messageId;
    public String body;
    public String action;
    public String actionArg;
    public int priority;
    public String notificationType;

    /**
     * Entries are equal only when every field matches, and a null field equals only another null.
     * Because equals and hashCode cover the same fields, equal entries behave as one in hash-based
     * sets and maps.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PendingNotification that = (PendingNotification) o;

        if (pushId != that.pushId) return false;
        if (priority != that.priority) return false;
        if (notificationId != null ? !notificationId.equals(that.notificationId) : that.notificationId != null)
            return false;
        if (messageId != null ? !messageId.equals(that.messageId) : that.messageId != null)
            return false;
        if (body != null ? !body.equals(that.body) : that.body != null) return false;
        if (action != null ? !action.equals(that.action) : that.action != null) return false;
        if (actionArg != null ? !actionArg.equals(that.actionArg) : that.actionArg != null)
            return false;
        return notificationType != null ? notificationType.equals(that.notificationType) : that.notificationType == null;

    }

    /**
     * Folds the fields together with the usual multiplier of 31, and null strings contribute 0.
     * Changing a public field after the entry is placed in a hash-based set changes this value.
     */
    @Override
    public int hashCode() {
        int result = pushId;
        result = 31 * result + (notificationId != null ? notificationId.hashCode() : 0);
        result = 31 * result + (messageId != null ? messageId.hashCode() : 0);
        result = 31 * result + (body != null ? body.hashCode() : 0);
        result = 31 * result + (action != null ? action.hashCode() : 0);
        result = 31 * result + (actionArg != null ? actionArg.hashCode() : 0);
        result = 31 * result + (notificationType != null ? notificationType.hashCode() : 0);
        result = 31 * result + priority;
        return result;
    }

    @Override
    public String toString() {
        // notificationType is not printed, so entries that differ only in that field print the
        // same.
        return "PendingNotification{" +
                "pushId=" + pushId +
                ", notificationId='" + notificationId + '\'' +
                ", messageId='" + messageId + '\'' +
                ", body='" + body + '\'' +
                ", action='" + action + '\'' +
                ", actionArg='" + actionArg + '\'' +
                ", priority=" + priority +
                '}';
    }
}
