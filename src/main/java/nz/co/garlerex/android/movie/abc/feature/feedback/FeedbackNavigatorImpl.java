package nz.co.garlerex.android.movie.abc.feature.feedback;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eftimoff.androipathview.PathView;

import java.util.Map;

import nz.co.garlerex.android.movie.abc.ExternalIntentLauncher;
import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.FeedbackSettings;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UpgradeSettings;
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;
import nz.co.garlerex.android.movie.abc.feature.application.StringResources;
import nz.co.garlerex.android.movie.abc.utils.TickAnimationUtils;

import com.google.inject.Inject;
import timber.log.Timber;
import unnamed.StringUtils2;
import nz.co.garlerex.android.movie.abc.ui.activities.MainActivity;

/**
 * Injection runs in the constructor, so the injected fields are usable as soon as the object is
 * built, but not before.
 */
public class FeedbackNavigatorImpl implements FeedbackNavigator {
    private final Activity activity;

    @Inject
    private StringResources stringResources;
    @Inject
    private FeedbackSettings feedbackSettings;
    @Inject
    private UpgradeSettings upgradeSettings;
    @Inject
    private FeedbackService feedbackService;

    public FeedbackNavigatorImpl(Activity activity) {
        this.activity = activity;
        Injection.getInjector().injectMembers(this);
    }

    /**
     * Each entry becomes "- key: value" on its own line, followed by one blank line; e.g. {os: 14}
     * gives "- os: 14\n\n". An empty map yields just "\n". Line order follows the map's own key
     * iteration order.
     */
    private String buildBody(Map<String, String> propertiesMap) {
        StringBuilder body = new StringBuilder();

        for (String key : propertiesMap.keySet()) {
            body.append("- ").append(key).append(": ").append(propertiesMap.get(key)).append("\n");
        }
        body.append("\n");
        return body.toString();
    }

    @Override
    public void dismissFeedbackForm() {
        // Finishing is limited to FeedbackActivity so a navigator built from some other host
        // activity never closes that screen.
        if (activity instanceof FeedbackActivity) {
            activity.finish();
        }
    }

    /**
     * Tries, in order, the configured store URL, the Play Store app, then the Play Store website;
     * the website intent is the last resort and is returned without checking that anything can
     * open it.
     */
    public Intent getAppStoreIntent() {
        IntentFactory intentFactory = new IntentFactory(activity.getApplicationContext().getPackageName(), upgradeSettings.getAppStoreUrl());
        Intent intent;

        // With a non-empty URL the CONNECT_SETTING intent is never null, so this branch returns it
        // without checking that any activity resolves it.
        if (!StringUtils2.isNullOrEmpty(upgradeSettings.getAppStoreUrl())) {
            intent = intentFactory.getIntent(PlayStoreAccessType.CONNECT_SETTING);

            if (intent != null) {
                Timber.d("Creating intent with settings URL: %s", upgradeSettings.getAppStoreUrl());
                return intent;
            }
        }

        intent = intentFactory.getIntent(PlayStoreAccessType.GOOGLE_PLAY_APP);

        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            Timber.d("Creating intent with Play Store URI: %s", String.format(IntentFactory.PLAY_STORE_APP_URI_FORMAT_STRING, activity.getApplicationContext().getPackageName()));
        } else {
            Timber.d("No Intent available to handle action.  Defaulting to App Store URL: %s", String.format(IntentFactory.PLAY_STORE_URL_FORMAT_STRING, activity.getApplicationContext().getPackageName()));
            intent = intentFactory.getIntent(PlayStoreAccessType.GOOGLE_PLAY_WEBSITE);
        }

        return intent;
    }

    @Override
    public void giveFeedback() {
        String feedbackEmail;
        String feedbackSubject;

        // When the feedback service is available the in-app form is used and the email path below
        // is skipped entirely.
        if (feedbackService.isFeedbackServiceAvailable()) {
            FeedbackActivity.Companion.launchFeedbackActivity(activity);
        } else {
            feedbackEmail = feedbackSettings.getToEmailAddress();
            // The subject setting is a format string whose first placeholder receives the app
            // name.
            feedbackSubject = String.format(feedbackSettings.getFeedbackSubject(), stringResources.getString(R.string.app_name));
            String feedbackBody = buildBody(feedbackService.createPropertiesMap());
            // The ask flag is cleared only when an email app exists; if the no-app dialog is shown
            // instead, the user can still be asked again later.
            if (ExternalIntentLauncher.isThereAtLeastOneEmailAppInstalled(activity.getPackageManager(), feedbackEmail, feedbackSubject, feedbackBody)) {
                feedbackService.setShouldAskForFeedback(false);
                ExternalIntentLauncher.launchEmail(activity, feedbackEmail, feedbackSubject, feedbackBody);
            } else {
                new AlertDialog.Builder(activity)
                        .setMessage(R.string.no_email_app_installed_or_enabled)
                        .setPositiveButton(R.string.general_ok, null)
                        .create()
                        .show();

            }
        }
    }

    @Override
    public void openAppStore() {
        Intent appStoreIntent = getAppStoreIntent();
        // Request code 9999 is what a result handler for this launch must match.
        activity.startActivityForResult(appStoreIntent, MainActivity.IN_APP_FEEDBACK_REQUEST_CODE);
    }

    @Override
    public void showSuccessfulScreen() {
        PathView pathView = (PathView) activity.findViewById(R.id.path_view);
        TextView tvFeedbackSent = (TextView) activity.findViewById(R.id.textview_feedback_sent);
        int dimension = (int) pathView.getResources().getDimension(R.dimen.tick_view_size_big);
        TickAnimationUtils.animateView(pathView, tvFeedbackSent, dimension, dimension, false);
    }

    /**
     * Builds VIEW intents for the store; appStoreUrl may be null, in which case only the Play app
     * and website variants give an intent.
     */
    public static class IntentFactory {
        public static final String PLAY_STORE_APP_URI_FORMAT_STRING = "market://details?id=%s";
        public static final String PLAY_STORE_URL_FORMAT_STRING = "http://play.google.com/store/apps/details?id=%s";

        private static final int GOOGLE_PLAY_APP_FLAGS = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;

        private final String packageName;
        private final String appStoreUrl;

        public IntentFactory(@NonNull String thisAppPackageName, @Nullable String appStoreUrl) {
            this.packageName = thisAppPackageName;
            this.appStoreUrl = appStoreUrl;
        }

        /**
         * Returns an implicit intent that can be used to launch the Google Play app/website
         * depending on the type of method specified. Will return {@code null} for
         * {@link PlayStoreAccessType#CONNECT_SETTING} if no {@link #appStoreUrl} is present.
         *
         * @return An implicit intent, or {@code null} if no intent is returned
         * @see PlayStoreAccessType
         */
        public Intent getIntent(PlayStoreAccessType accessType) {
            Intent intent = new Intent(Intent.ACTION_VIEW);

            switch (accessType) {
                case GOOGLE_PLAY_APP:
                    intent.setData(Uri.parse(String.format(PLAY_STORE_APP_URI_FORMAT_STRING, this.packageName)));
                    intent.addFlags(GOOGLE_PLAY_APP_FLAGS);
                    // NEW_DOCUMENT added alongside NO_HISTORY and MULTIPLE_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    break;
                case CONNECT_SETTING:
                    if (!StringUtils2.isNullOrEmpty(this.appStoreUrl)) {
                        intent.setData(Uri.parse(this.appStoreUrl));
                    } else {
                        intent = null;
                    }
                    break;
                case GOOGLE_PLAY_WEBSITE:
                // Any access type not listed above falls back to the website URL.
                default:
                    intent.setData(Uri.parse(String.format(PLAY_STORE_URL_FORMAT_STRING, this.packageName)));
            }

            return intent;
        }
    }

    public enum PlayStoreAccessType {
        CONNECT_SETTING,
        GOOGLE_PLAY_APP,
        GOOGLE_PLAY_WEBSITE
    }
}
