/*
 * Adds interactive action buttons to a notification being built. extend reads the interactive type
 * from the push message, looks up a matching InteractiveActionProvider, and appends every action
 * that provider creates from the message's action payload. When there is no type or no provider,
 * the builder is returned unchanged.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.urbanairship.UAirship;

import java.util.ArrayList;

public final class InteractiveNotificationExtender
implements NotificationCompat.Extender {
    public final Context appContext;
    public final NotificationConfig payload;

    public InteractiveNotificationExtender(@NonNull Context context, @NonNull NotificationConfig notificationConfig) {
        // Keeps the application context rather than the passed one, avoiding a reference to a
        // shorter-lived context.
        this.appContext = context.getApplicationContext();
        this.payload = notificationConfig;
    }

    @Override
    @NonNull
    public final NotificationCompat.Builder extend(@NonNull NotificationCompat.Builder builder) {
        NotificationConfig notificationConfig = this.payload;
        String interactiveType = (String) notificationConfig.message.b.get("com.urbanairship.interactive_type");
        com.urbanairship.push.b pushManager = UAirship.j().h;
        InteractiveActionProvider interactiveActionProvider;
        // A missing type skips the lookup; both this case and an unknown type end at the early
        // return below.
        if (interactiveType == null) {
            interactiveActionProvider = null;
        } else {
            interactiveActionProvider = (InteractiveActionProvider) pushManager.k.get(interactiveType);
        }
        if (interactiveActionProvider == null) {
            return builder;
        }
        String actionsPayload = (String) notificationConfig.message.b.get("com.urbanairship.interactive_actions");
        for (NotificationCompat.Action action : (ArrayList<NotificationCompat.Action>) interactiveActionProvider.createActions(this.appContext, notificationConfig, actionsPayload)) {
            builder.addAction(action);
        }
        return builder;
    }
}
