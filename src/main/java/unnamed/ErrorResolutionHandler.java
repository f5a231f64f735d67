/*
 * Reacts to a message with what == 1 by checking whether Google Play services are usable. When the
 * problem is one the user can resolve, it posts the platform's error notification. The
 * notification carries a PendingIntent that opens the resolution screen, or none if no resolution
 * intent exists. Messages with any other what value are ignored.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import com.google.android.gms.common.GoogleApiAvailability;

@SuppressLint("HandlerLeak")
public final class ErrorResolutionHandler extends MessageHandler {
    public final GoogleApiAvailability availability;
    public final Context context;

    public ErrorResolutionHandler(final GoogleApiAvailability availability, final Context context) {
        // Binds to the constructing thread's Looper when it has one. Otherwise it binds to the
        // main Looper, so constructing on a worker thread without a Looper still yields a working
        // handler.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.availability = availability;
        // Keeps only the application context, so the handler never holds an Activity passed in by
        // the caller.
        this.context = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(final Message message) {
        if (message.what != 1) {
            return;
        }
        final int status = this.availability.checkAvailability(this.context);
        // Statuses that are not user-resolvable end here silently, and no notification is shown.
        if (this.availability.isUserResolvable(status)) {
            final Intent intent = this.availability.getErrorResolutionIntent(this.context, status, "n");
            final GoogleApiAvailability availability = this.availability;
            final Context context = this.context;
            PendingIntent activity;
            // getErrorResolutionIntent can return null. A null PendingIntent is then passed to
            // showErrorNotification instead of being built.
            if (intent == null) {
                activity = null;
            } else {
                activity = PendingIntent.getActivity(context, 0, intent, 201326592);
            }
            availability.showErrorNotification(context, status, activity);
        }
    }
}
