/*
 * Carries the ids and kind of a tracked message or push notification, and can be passed between
 * Android components as a Parcelable. The two static factories fill the three fields for each
 * kind. isMessage and isPush compare the type text without regard to case. writeToParcel and the
 * Parcel constructor move the fields through a Parcel in the same order, and CREATOR rebuilds
 * instances on the receiving side.
 */
package nz.co.garlerex.android.movie.abc.feature.pushnotification;

import android.os.Parcel;
import android.os.Parcelable;

public class TrackingSource implements Parcelable {

    /**
     * Id of the message.
     */
    public final String messageId;

    /**
     * Id of the push notification.
     */
    public final String notificationId;

    /**
     * Source type, either "Message" or "Push".
     */
    public final String type;

    /**
     * Builds a "Message" source: the given id goes into messageId and notificationId stays null.
     */
    public static TrackingSource message(String batchId) {
        return new TrackingSource(batchId, null, "Message");
    }

    /**
     * Builds a "Push" source: the batchId argument is stored as messageId and the messageId
     * argument as notificationId.
     */
    public static TrackingSource push(String messageId, String batchId) {
        return new TrackingSource(batchId, messageId, "Push");
    }

    public TrackingSource(String messageId, String notificationId, String type) {
        this.messageId = messageId;
        this.notificationId = notificationId;
        this.type = type;
    }

    /**
     * The comparison ignores case, so "message" also matches; type must not be null, or
     * equalsIgnoreCase throws NullPointerException.
     */
    public boolean isMessage() {
        return type.equalsIgnoreCase("Message");
    }

    public boolean isPush() {
        return type.equalsIgnoreCase("Push");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order messageId, notificationId, type, and the Parcel
        // constructor reads them back in that same order, so both must change together.
        dest.writeString(messageId);
        dest.writeString(notificationId);
        dest.writeString(type);
    }

    public TrackingSource(Parcel in) {
        this.messageId = in.readString();
        this.notificationId = in.readString();
        this.type = in.readString();
    }

    public static final Creator<TrackingSource> CREATOR = new Creator<TrackingSource>() {
        @Override
        public TrackingSource createFromParcel(Parcel source) {
            return new TrackingSource(source);
        }

        @Override
        public TrackingSource[] newArray(int size) {
            return new TrackingSource[size];
        }
    };
}
