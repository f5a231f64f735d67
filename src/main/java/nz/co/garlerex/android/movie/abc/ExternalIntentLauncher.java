/*
 * Builds implicit intents and starts them in other apps from a given activity. It offers an insert
 * intent for a new calendar event and a mailto send intent for email. Both email methods get their
 * intent from one private builder, so the check for an installed email app queries exactly the
 * intent that launchEmail later starts.
 */
package nz.co.garlerex.android.movie.abc;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.Date;

/**
 * Hands work on to other apps: a calendar entry, an email.
 */
public final class ExternalIntentLauncher {

    /**
     * Private, so the class is only a holder of static methods.
     */
    private ExternalIntentLauncher() {
    }

    /**
     * Opens the calendar app with a new event filled in. Does nothing without an activity or a
     * calendar app.
     */
    public static void launchCalendar(Activity activity, String title, String description, String location, Date begin, Date end) {
        if (activity == null) {
            return;
        }
        // Both dates are read through getTime as milliseconds since the epoch, so they must not be
        // null even though a null activity returns first.
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.Events.DESCRIPTION, description)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, location)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, begin.getTime())
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end.getTime());
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No calendar app: nothing to open.
        }
    }

    public static boolean isThereAtLeastOneEmailAppInstalled(PackageManager packageManager, String email, String subject, String body) {
        // A flags value of 0 asks for every activity that resolves the mailto intent, and an empty
        // result means no app can take it.
        return !packageManager.queryIntentActivities(emailIntent(email, subject, body), 0).isEmpty();
    }

    public static void launchEmail(Activity activity, String email, String subject, String body) {
        activity.startActivity(emailIntent(email, subject, body));
    }

    private static Intent emailIntent(String email, String subject, String body) {
        // A null address becomes an empty one, giving a bare mailto URI, and Uri.encode
        // percent-escapes the address before it is joined to the scheme.
        return new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Uri.encode(email == null ? "" : email)))
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, body);
    }
}
