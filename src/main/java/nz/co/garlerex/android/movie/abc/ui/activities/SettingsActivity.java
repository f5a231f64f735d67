/*
 * Runs the settings screen. The activity injects its UI flow settings and applies orientation and
 * theme before inflating, then places a platform PreferenceFragment built from the preferences XML
 * into the content container. Taps on preferences do one of three things: open nested screens,
 * which get a toolbar and a filterable adapter added; run developer tools behind confirmation
 * dialogs; or ask the activity to swap in a support-library content fragment through
 * showFragmentEnableBack. Two fragment managers share that container, so the activity clears the
 * platform fragment's back stack and views before showing a support fragment. On back, it lets a
 * content fragment handle the press, or removes all support fragments and shows settings again, or
 * falls back to default behaviour.
 */
package nz.co.garlerex.android.movie.abc.ui.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.MenuItemCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;

import io.reactivex.internal.observers.CallbackCompletableObserver;

import java.util.List;

import nz.co.garlerex.android.movie.abc.MenuOption;
import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.VistaApplication;
import nz.co.garlerex.android.movie.abc.adapters.PreferenceFilterableAdapter;
import nz.co.garlerex.android.movie.abc.analytics.optin.AnalyticsOptInService;
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.AnalyticsSettings;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.ConnectivitySettings;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.DevSettings;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.Language;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings;
import nz.co.garlerex.android.movie.abc.db.BookingStorage;
import nz.co.garlerex.android.movie.abc.db.loyalty.LoyaltyMemberStorage;
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;
import nz.co.garlerex.android.movie.abc.eventbus.BusInterface;
import nz.co.garlerex.android.movie.abc.feature.feedback.FeedbackService;
import nz.co.garlerex.android.movie.abc.feature.login.UserNotificationSettings;
import nz.co.garlerex.android.movie.abc.feature.loyalty.updatemember.UpdateMemberDetailsFragment;
import nz.co.garlerex.android.movie.abc.feature.loyalty.updatepassword.UpdateMemberPasswordFragment;
import nz.co.garlerex.android.movie.abc.feature.multiterritory.TerritorySelectionStorage;
import nz.co.garlerex.android.movie.abc.feature.pushnotification.PushService;
import nz.co.garlerex.android.movie.abc.feature.settings.SettingsRepository;
import nz.co.garlerex.android.movie.abc.feature.socialsignon.storage.SocialSignOnStorage;
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionManager;
import nz.co.garlerex.android.movie.abc.ui.fragments.content.VistaContentFragment;
import nz.co.garlerex.android.movie.abc.ui.fragments.dialog.FeatureSettingsDialogFragment;
import nz.co.garlerex.android.movie.abc.utils.TestingToolsUtils;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import com.google.inject.Inject;
import unnamed.LoyaltyMember;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.SingleObserver;
import unnamed.TerritoryStorage;

/**
 * Represents Settings page
 */
public class SettingsActivity extends ForegroundActivity {


    /**
     * These keys must match the keys declared in the preferences XML resource:
     * onPreferenceTreeClick switches on them and findPreference looks entries up by them, so
     * renaming one on only one side silently breaks that entry.
     */
    public static final String PREF_BUTTON_NOTIFICATIONS = "vista_preferences_button_notification_settings";
    public static final String PREF_BUTTON_UPDATE_DETAILS = "vista_preferences_button_update_details";
    public static final String PREF_BUTTON_CHANGE_PASSWORD = "vista_preferences_button_change_password";
    public static final String PREF_BUTTON_ANALYTICS = "vista_preferences_button_analytics_settings";
    public static final String PREF_CATEGORY_APP_SETTINGS = "preferences_app_settings";
    public static final String PREF_CHECK_ETAG_ENABLED = "vista_preferences_etag_enabled";

    /**
     * These keys belong to the developer testing tools; their handlers only matter while the
     * testing section is still on the screen after setupTestingTools.
     */
    private static final String PREF_BUTTON_PUSH_TOKEN = "vista_preferences_button_push_token";
    private static final String PREF_BUTTON_QA_HOST = "vista_preferences_button_qa_server";
    private static final String PREF_BUTTON_CONNECT_SECURITY_TOKEN = "vista_preferences_button_connect_security_token";
    private static final String PREF_BUTTON_CUSTOM_HOST = "vista_preferences_button_custom_server";
    private static final String PREF_CRASH_APP = "vista_preferences_crash_app";
    private static final String PREF_BUTTON_ANONYMOUS_MEMBER = "vista_preferences_button_anonymous_member";
    private static final String PREF_BUTTON_FEATURE_MANAGER = "vista_preferences_button_feature_manager";
    private static final String PREF_BUTTON_RESET_FEEDBACK_FLAG = "vista_preferences_button_reset_feedback_flag";
    private static final String PREF_BUTTON_GIT_SHA = "vista_preferences_button_git_sha";
    private static final String PREF_BUTTON_GIT_BRANCH = "vista_preferences_button_git_branch";
    /**
     * Filled by injectMembers at the start of onCreate; it is read there for the rotation flag and
     * theme id, so it must be injected before those reads.
     */
    @Inject
    private UiFlowSettings mUiFlowSettings;

    /**
     * Sends toolbar navigation through onBackPressed, so it gets the same fragment-aware back
     * handling instead of finishing the activity directly.
     */
    private void navigateBack(View v) {
        SettingsActivity.this.onBackPressed();
    }

    /**
     * See {@link Activity#onCreate(android.os.Bundle)}
     */
    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        // Injection has to come first because the next two lines read mUiFlowSettings; the theme
        // is set before super.onCreate and setContentView so that the inflated layout uses it.
        Injection.getInjector().injectMembers(this);
        // With rotation enabled, the screen follows the sensor; otherwise it is locked to
        // portrait.
        setRequestedOrientation(mUiFlowSettings.getRotationEnabled() ? ActivityInfo.SCREEN_ORIENTATION_SENSOR : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setTheme(mUiFlowSettings.getThemeId());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> navigateBack(v));

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        // Runs on every creation, including recreation with saved state, and replaces whatever is
        // in the content container with a fresh settings fragment.
        showSettingsFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes the activity outright, without asking content fragments or
        // returning to the settings list.
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * See {@link Activity#onResume()}
     */
    @Override
    public void onResume() {
        super.onResume();
        ((VistaApplication) getApplication()).setSelectedMenuOption(MenuOption.Settings);
    }

    @Override
    public void showFragmentEnableBack(Fragment fragment, String tag) {

        // The settings fragment lives in the platform fragment manager, while the fragment being
        // shown uses the support manager. The platform back stack and its views in R.id.content
        // are therefore cleared first, so the two do not overlap.
        popSettingsFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment currentContentFragment = fragmentManager.findFragmentById(R.id.content);
        // The tag of whatever support fragment currently fills the container decides whether a
        // back stack entry is made. For example, on the first call from the settings list there is
        // no support fragment, the tag is null, and no entry is added; the later back press is
        // handled by tryPopSupportFragmentAndlLoadSettingFragment instead.
        String currentTag = currentContentFragment != null ? currentContentFragment.getTag() : null;

        androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction().replace(R.id.content, fragment, tag);

        //if there is another fragment, add to backstack
        if (!TextUtils.isEmpty(currentTag)) {
            ft.addToBackStack(currentTag);
        }

        ft.commit();
    }

    /**
     * Asks each VistaContentFragment in the support manager's list, in list order, whether it
     * handles back, and stops at the first one that returns true; fragments of other types are
     * skipped.
     */
    private boolean isTopFragmentBackHandled() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof VistaContentFragment && ((VistaContentFragment) fragment).onBackPressed()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {

        // Order matters: a content fragment gets the first chance to handle back. Next, any
        // support content is torn down and the settings list is shown again. Only when neither
        // applies does the default back behaviour run.
        if (isTopFragmentBackHandled()) {
            return;
        }

        if (!tryPopSupportFragmentAndlLoadSettingFragment()) {
            super.onBackPressed();
        }
    }

    /**
     * Counts the VistaContentFragment instances. If there is at least one, it removes every
     * support fragment (not only content ones), each in its own commit, then shows the settings
     * fragment and returns true. With none present, it leaves everything alone and returns false,
     * so the caller falls through to the default back handling.
     */
    private boolean tryPopSupportFragmentAndlLoadSettingFragment() {

        int fragmentSize = 0;
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();

        for (Fragment fragment : fragments) {
            if (fragment instanceof VistaContentFragment) {
                fragmentSize++;
            }
        }

        if (fragmentSize > 0) {
            for (Fragment fragment : fragmentManager.getFragments()) {
                fragmentManager.beginTransaction().remove(fragment).commit();
            }

            showSettingsFragment();
            return true;
        }
        return false;
    }

    /**
     * Uses the platform fragment manager because SettingsFragment extends
     * android.preference.PreferenceFragment. Each call creates a new instance without a back stack
     * entry and resets the title to the settings heading.
     */
    private void showSettingsFragment() {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content, new SettingsFragment());
        fragmentTransaction.commit();
        setTitle(R.string.menu_heading_settings);
    }

    private void popSettingsFragment() {
        // Pops the top entry of the platform back stack synchronously. The feature manager dialog
        // adds such entries. It then removes every child view of the content container, so no
        // settings views remain under the support fragment about to be added.
        getFragmentManager().popBackStackImmediate();

        View content = findViewById(R.id.content);
        if (content != null) {
            ((ViewGroup) content).removeAllViews();
        }
    }

  /*
   * =========================================
   *              SETTINGS FRAGMENT
   * =========================================
   */

    public static class SettingsFragment extends PreferenceFragment
            implements SharedPreferences.OnSharedPreferenceChangeListener {
        /**
         * Every injected field below is null until injectMembers runs in onCreate, so nothing may
         * use them earlier in the lifecycle.
         */
        @Inject
        private PushService mPushService;

        @Inject
        private BusInterface mBus;

        @Inject
        private AnalyticsSettings mAnalyticsSettings;

        @Inject
        private AnalyticsOptInService analyticsOptInService;

        @Inject
        private DevSettings mDevSettings;

        @Inject
        private LoyaltyService mLoyaltyService;

        @Inject
        private TerritorySelectionStorage territorySelectionStorage;

        @Inject
        private LoyaltyMemberStorage mLoyaltyMemberStorage;

        @Inject
        private BookingStorage bookingStorage;

        @Inject
        private ConnectivitySettings connectivitySettings;

        @Inject
        private SettingsRepository settingsRepository;

        @Inject
        private FeedbackService mFeedbackService;

        @Inject
        private VistaApplication mVistaApplication;

        @Inject
        private UserNotificationSettings mUserNotificationSettings;

        @Inject
        private TerritoryStorage territoriesStorage;

        @Inject
        private SocialSignOnStorage ssoStorage;

        @Inject
        private UserSessionManager userSessionManager;

        /*
         * ---------------------------------------------
         * Fragment Lifecycle
         * ---------------------------------------------
         */

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Injection.getInjector().injectMembers(this);
            // With readAgain set to false, the XML defaults are written into shared preferences
            // only the first time; later calls keep values the user has changed.
            PreferenceManager.setDefaultValues(getActivity(), R.xml.preferences, false);
            addPreferencesFromResource(R.xml.preferences);

            mLoyaltyService.getLoyaltyMember();

            PreferenceScreen preferenceScreen = getPreferenceScreen();

            // When analytics tracking is off, the analytics screen button is taken out of the app
            // settings category; if that category is not found, nothing is removed.
            if (!mAnalyticsSettings.enableAnalyticsTracking()) {
                PreferenceCategory category = (PreferenceCategory) findPreference(PREF_CATEGORY_APP_SETTINGS);
                if(category != null) {
                  category.removePreference(findPreference(PREF_BUTTON_ANALYTICS));
                }
            }

            // Only in dev mode does the UAT section stay, with its language list filled and
            // testing tools set up; otherwise the whole UAT section is removed from the root
            // screen.
            if (mDevSettings.isDevModeEnabled()) {
                setupLanguages();
                setupTestingTools();
            } else {
                preferenceScreen.removePreference(findPreference("vista_pref_uat_settings_title"));
            }
        }

        @Override
        public void onResume() {
            super.onResume();
            // The listener is registered here and unregistered in onPause, so change callbacks
            // arrive only while the fragment is resumed. Both titles are refreshed because
            // preferences may have changed while it was paused.
            getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
            updateNotificationScreenTitle();
            updateAnalyticsScreenTitle();
        }

        @Override
        public void onPause() {
            getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
            super.onPause();
        }


        /**
         * Listen to preferences changed
         *
         * @param sharedPreferences Shared preferences
         * @param key               Which key has changed
         */
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Only the notification toggle key reacts here. The analytics checkbox is handled
            // through its click in onPreferenceTreeClick instead.
            if (key.equals("vista_pref_notification_enabled")) {
               notificationsToggled();
            }

        }

        /*
         * ---------------------------------------------
         * Language Preferences
         * ---------------------------------------------
         */

        /**
         * Set up the set of available languages in the language settings page.
         */
        private void setupLanguages() {
            // Builds two parallel arrays in enum declaration order: entries hold the shown
            // descriptions and entry values hold the enum constant names, so the stored language
            // value is the constant's name. For example, an enum with three constants gives arrays
            // of length three, and index 1 pairs the second description with the second name.
            final int numLanguages = Language.values().length;
            CharSequence[] languageDescriptions = new CharSequence[numLanguages];
            CharSequence[] languages = new CharSequence[numLanguages];

            for (int i = 0; i < numLanguages; i++) {
                languageDescriptions[i] = Language.values()[i].getDescription();
                languages[i] = Language.values()[i].name();
            }

            ListPreference preference = (ListPreference) findPreference("vista_language");
            preference.setEntries(languageDescriptions);
            preference.setEntryValues(languages);
        }

      /*
       * ---------------------------------------------
       * Dev Menu Preferences
       * ---------------------------------------------
       */

        /**
         * Initialise the developer testing tools section of the preferences.  We only enable this is we are
         * both in a debug build and also have devmode set.
         */
        private void setupTestingTools() {
            // Tests the FLAG_DEBUGGABLE bit of the application flags. onCreate calls this method
            // only when dev mode is on, so for that caller the debuggable flag alone decides
            // whether the tools are filled in or the testing screen entry is removed.
            boolean isDebug = (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            if (isDebug && mDevSettings.isDevModeEnabled()) {
                displayAnonymousMemberId();
                displayPushToken();
                displayGitBranch();
                displayGitSha();
                displayFeatures();
            } else {
                Preference preference = findPreference("vista_preferences_button_testing");
                PreferenceScreen screen = getPreferenceScreen();
                screen.removePreference(preference);
            }
        }

        @Override
        public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
            String.format("Preference clicked: %s", preference.getKey());

            // For a PreferenceScreen, the click has already opened its dialog, so the toolbar and
            // adapter can be added to it before the switch; nested screens then fall through to
            // super in the default branch.
            if (preference instanceof PreferenceScreen) {
                setUpNestedScreen((PreferenceScreen) preference);
            }

            // Each handled key consumes the click by returning true at the end; any other key goes
            // to the superclass handling.
            switch (preference.getKey()) {
                case PREF_BUTTON_PUSH_TOKEN:
                    togglePushToken();
                    break;
                case PREF_BUTTON_QA_HOST:
                    loadSettingsForQA();
                    break;
                case PREF_BUTTON_CUSTOM_HOST:
                    loadSettingsForCustomHost(connectivitySettings);
                    break;
                case PREF_BUTTON_CONNECT_SECURITY_TOKEN:
                    loadSettingsForConnectSecurityToken(connectivitySettings);
                    break;
                case PREF_CRASH_APP:
                    TestingToolsUtils.INSTANCE.crashAppIntentionally();
                    break;
                case PREF_BUTTON_ANONYMOUS_MEMBER:
                    toggleAnonymousMember();
                    break;
                // The cast requires this fragment to be hosted by SettingsActivity; the password
                // and details screens are shown through its showFragmentEnableBack so that back
                // returns to settings.
                case PREF_BUTTON_CHANGE_PASSWORD:
                    ((SettingsActivity) getActivity()).showFragmentEnableBack(new UpdateMemberPasswordFragment(), UpdateMemberPasswordFragment.Companion.getTAG());
                    break;
                case PREF_BUTTON_UPDATE_DETAILS:
                    ((SettingsActivity) getActivity()).showFragmentEnableBack(new UpdateMemberDetailsFragment(), UpdateMemberDetailsFragment.Companion.getTAG());
                    break;
                case PREF_BUTTON_RESET_FEEDBACK_FLAG:
                    resetFeedbackFlags();
                    break;
                case "vista_pref_send_analytics_feedback_enabled":
                    // A checkbox toggles itself before the tree click reaches this point, so
                    // isChecked is already the new state that is passed on.
                    CheckBoxPreference checkBoxPreference = (CheckBoxPreference) preference;
                    toggleAnalyticsSendFeedback(checkBoxPreference.isChecked());
                    break;
                default:
                    return super.onPreferenceTreeClick(preferenceScreen, preference);
            }

            return true;
        }

        /**
         * Called from the shared-preference listener when the notification toggle changes: it
         * refreshes the notification title, then calls getCurrentLoyaltyMember through
         * triggerUpdateRemoteMemberService.
         */
        private void notificationsToggled() {
            updateNotificationScreenTitle();
            triggerUpdateRemoteMemberService();
        }

        private void toggleAnalyticsSendFeedback(boolean isChecked) {
            // Passes the new checkbox state to the opt-in service, then refreshes the analytics
            // screen title.
            analyticsOptInService.allowToSendAnalytics(isChecked);
            updateAnalyticsScreenTitle();
        }

        private void resetFeedbackFlags() {
            // Only Yes sets both feedback flags back to true, so the feedback prompt and its
            // reminder are armed again; No or cancelling leaves them unchanged.
            new AlertDialog.Builder(getActivity())
                    .setTitle("Confirm")
                    .setMessage("Are you sure you want to erase the feedback flags?")
                    .setPositiveButton("Yes", (dialog, which) -> {
                        mFeedbackService.setShouldAskForFeedback(true);
                        mFeedbackService.setShouldShowReminder(true);
                    })
                    .setNegativeButton("No", null)
                    .setCancelable(true)
                    .create().show();
        }

        private void togglePushToken() {
            // A null or empty registration id counts as having no token and leads to the create
            // dialog; any other id leads to the clear dialog.
            if (mPushService.getRegistrationId() == null || mPushService.getRegistrationId().isEmpty()) {
                createPushToken();
            } else {
                clearPushToken();
            }
        }

        private void toggleAnonymousMember() {
            // A null anonymous member leads to the create dialog; otherwise the clear dialog is
            // shown.
            if (mLoyaltyService.getAnonymousMember() == null) {
                createAnonymousMember();
            } else {
                clearAnonymousMember();
            }
        }


        private void clearPushToken() {
            // Yes clears the registration id and refreshes the token summary. Copy puts the
            // current id on the clipboard through the android.text ClipboardManager. No or
            // cancelling does nothing.
            new AlertDialog.Builder(getActivity())
                    .setTitle("Confirm")
                    .setMessage("Clear push token? (Restart the app to get a new token)")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mPushService.clearRegistrationId();
                            displayPushToken();
                        }
                    })
                    .setNegativeButton("No", null)
                    .setNeutralButton("Copy", (dialog, which) -> {
                        ClipboardManager clipboard = (ClipboardManager) mVistaApplication.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setText(mPushService.getRegistrationId());
                    })
                    .setCancelable(true)
                    .create().show();
        }

        private void createPushToken() {
            new AlertDialog.Builder(getActivity())
                    .setTitle("Confirm")
                    .setMessage("Create push token?")
                    .setPositiveButton("Yes", (dialog, which) -> doCreatePushToken(dialog, which))
                    .setNegativeButton("No", null)
                    .setCancelable(true)
                    .create().show();
        }

        private void createAnonymousMember() {
            new AlertDialog.Builder(getActivity())
                    .setTitle("Confirm")
                    .setMessage("Create anonymous member?")
                    .setPositiveButton("Yes", (dialog, which) -> doCreateAnonymousMember(dialog, which))
                    .setNegativeButton("No", null)
                    .setCancelable(true)
                    .create().show();
        }

        private void clearAnonymousMember() {
            new AlertDialog.Builder(getActivity())
                    .setTitle("Confirm")
                    .setMessage("Clear anonymous member?")
                    .setPositiveButton("Yes", (dialog, which) -> doClearAnonymousMember(dialog, which))
                    .setNegativeButton("No", null)
                    .setCancelable(true)
                    .create().show();
        }

        private void doCreatePushToken(DialogInterface dialog, int which) {
            // Calls registerPushNotification with null; the token summary is refreshed only when
            // displayPushToken runs again, which happens during setup or after clearing.
            mPushService.registerPushNotification(null);
        }

        private void doCreateAnonymousMember(DialogInterface dialog, int which) {
            // Subscribing starts creating a new anonymous member and logging in with it; the
            // observer callbacks do not act on the member or on an error, and the member id
            // summary is not refreshed here.
            userSessionManager.createNewAnonymousMemberAndLogin()
                    .subscribe(new SingleObserver<LoyaltyMember>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }

                        @Override
                        public void onSuccess(LoyaltyMember loyaltyMember) {
                        }

                        @Override
                        public void onError(Throwable throwable) {
                        }
                    });
        }

        private void doClearAnonymousMember(DialogInterface dialog, int which) {

            // The observer's constructor takes the error consumer first and the completion action
            // second. Both are no-op method references, and the summary is refreshed straight
            // after subscribing.
            mLoyaltyService.clearAnonymousMember()
                    .subscribe(new CallbackCompletableObserver(SettingsFragment::ignoreClearAnonymousMemberError,
                            SettingsFragment::ignoreClearAnonymousMemberResult));

            displayAnonymousMemberId();
        }

        private void displayAnonymousMemberId() {
            // Shows the anonymous member's id as the summary, or "N/A" when there is none; this is
            // skipped when the entry has been removed from the screen.
            LoyaltyMember anonymousMember = mLoyaltyService.getAnonymousMember();
            Preference anonymousMemberPreference = findPreference(PREF_BUTTON_ANONYMOUS_MEMBER);
            if (anonymousMemberPreference != null) {
                anonymousMemberPreference.setSummary((anonymousMember != null) ? anonymousMember.memberId : "N/A");
            }
        }

        private void displayGitSha() {
            // The summary is a fixed literal string; it is not read from the build at runtime.
            findPreference(PREF_BUTTON_GIT_SHA).setSummary("f42ed1f9");
        }

        private void displayGitBranch() {
            // Like the SHA entry, the branch summary is a fixed literal string.
            findPreference(PREF_BUTTON_GIT_BRANCH).setSummary("HEAD");
        }

        private void displayFeatures() {
            // Only attaches a click listener. The click removes any existing fragment tagged
            // "dialog" in the same transaction, so two feature dialogs never stack. It then adds a
            // platform back stack entry and shows the feature settings dialog. Returning true
            // consumes the click.
            Preference preference = findPreference(PREF_BUTTON_FEATURE_MANAGER);
            if (preference != null) {
                preference.setOnPreferenceClickListener(clicked -> {
                    android.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
                    android.app.Fragment prev = getFragmentManager().findFragmentByTag("dialog");
                    if (prev != null) {
                        ft.remove(prev);
                    }
                    ft.addToBackStack(null);
                    FeatureSettingsDialogFragment dialogFragment = new FeatureSettingsDialogFragment();
                    dialogFragment.show(ft, "dialog");
                    return true;
                });
            }
        }

        private void displayPushToken() {
            Preference pushTokenPreference = findPreference(PREF_BUTTON_PUSH_TOKEN);
            if (pushTokenPreference != null) {
                // Shows the registration id as the summary, or "N/A" when it is empty.
                pushTokenPreference.setSummary(mPushService.getRegistrationId().isEmpty() ? "N/A" : mPushService.getRegistrationId());
            }
        }

        /**
         * Points the app at the QA server. Stored members, their bookings and territory data are cleared
         * when the host changes.
         */
        private void loadSettingsForQA() {

            String qaEndPointURL = "http://qa-server.example";
            // Writes the host, OData and CDN settings derived from the fixed QA base through
            // storeJsonOfHostODataAndCDN, which also clears stored members, their bookings and
            // territory data.
            storeJsonOfHostODataAndCDN(qaEndPointURL);

            // The screen is not refreshed after the change, so the dialog only tells the user to
            // reopen settings.
            String message = "Close & reopen settings to see the effect";

            new AlertDialog.Builder(getActivity())
                    .setTitle("Done")
                    .setMessage(message)
                    .setPositiveButton("OK", null)
                    .setCancelable(true)
                    .create().show();
        }

        /**
         * Opens an input dialog filled with the current host URL. Set passes the typed text as the
         * new base to storeJsonOfHostODataAndCDN, then removes the stored anonymous member. The
         * dialog has no cancel button; back or an outside tap closes it without changes.
         */
        private void loadSettingsForCustomHost(ConnectivitySettings connectivitySettings) {
            Activity activity = getActivity();
            final EditText edittext = new EditText(activity);
            String hint = connectivitySettings.getHostUrl();
            edittext.setText(hint);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Enter custom host IP/domain");
            builder.setView(edittext);

            builder.setPositiveButton("Set", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    String hostIpDomain = edittext.getText().toString();
                    storeJsonOfHostODataAndCDN(hostIpDomain);
                    mLoyaltyMemberStorage.removeAnonymousLoyaltyMember();
                }
            });
            builder.show();
        }

        /**
         * Opens an input dialog filled with the current Connect API token; Set hands the text to
         * doConnectSecurityToken, and closing the dialog any other way leaves the token unchanged.
         */
        private void loadSettingsForConnectSecurityToken(ConnectivitySettings connectivitySettings) {
            Activity activity = getActivity();
            final EditText edittext = new EditText(activity);
            String hint = connectivitySettings.getConnectApiToken();
            edittext.setText(hint);

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Enter Connect Security Token");
            builder.setView(edittext);

            builder.setPositiveButton("Set", (dialog, which) -> doConnectSecurityToken(edittext, dialog, which));
            builder.show();
        }

        /**
         * Stores the typed text as the single property local_connectSecurityToken, through the
         * same repository call and second argument as the host settings.
         */
        private void doConnectSecurityToken(EditText edittext, DialogInterface dialog, int which) {
            String token = edittext.getText().toString();
            JsonObject newJsonSettings = new JsonObject();

            newJsonSettings.addProperty("local_connectSecurityToken", token);
            settingsRepository.storeJsonSettings(newJsonSettings, false);

        }

        /**
         * Derives both URLs by appending fixed paths to the given base, so for the base "base" it
         * stores "base/WSVistaWebClient/OData.svc" and "base/CDN" next to the host. An empty base
         * gives just the paths.
         */
        private void storeJsonOfHostODataAndCDN(String hostUrl) {
            JsonObject newJsonSettings = new JsonObject();
            String newOdataURL = hostUrl + "/WSVistaWebClient/OData.svc";
            String newCDNURL = hostUrl + "/CDN";
            newJsonSettings.addProperty("vista_hostUrl", hostUrl);
            newJsonSettings.addProperty("vista_odataUrl", newOdataURL);
            newJsonSettings.addProperty("vista_cdnUrl", newCDNURL);
            settingsRepository.storeJsonSettings(newJsonSettings, false);

            // The member ids are read before the members are removed, because afterwards storage
            // could no longer supply the ids whose bookings must be deleted. Each id is used only
            // when it is non-null.
            String anonymousMemberId = mLoyaltyMemberStorage.getStoredAnonymousMemberId();
            String loyaltyMemberId = mLoyaltyMemberStorage.getLoyaltyMemberId();
            if (anonymousMemberId != null) {
                bookingStorage.deleteMemberBookings(anonymousMemberId);
            }
            if (loyaltyMemberId != null) {
                bookingStorage.deleteMemberBookings(loyaltyMemberId);
            }

            mLoyaltyMemberStorage.removeAnonymousLoyaltyMember();
            mLoyaltyMemberStorage.removeLoyaltyMember();
            territorySelectionStorage.clear();
            // Clear all the cached data into the local DB for all territories
            CompletableEmpty.INSTANCE.subscribeOn(Schedulers.io()).subscribe(new CompletableObserver() {
                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onComplete() {
                    territoriesStorage.clear();
                }

                @Override
                public void onError(Throwable throwable) {

                }
            });
        }

        private EditTextPreference getTermsAndConditionsUrlPreference() {
            // Casts the entry keyed vista_termsAndConditionsUrl to an EditTextPreference;
            // findPreference gives null when no entry has that key.
            return (EditTextPreference) findPreference("vista_termsAndConditionsUrl");
        }

        /**
         * Starts the given activity with the action set on the intent. FLAG_ACTIVITY_CLEAR_TOP
         * means that if an instance already exists in the task, the activities above it are
         * finished and that instance receives the intent.
         */
        private void startActivityWithAction(Class<?> activityClass, String action) {
            Context context = getActivity();
            Intent intent = new Intent(context, activityClass);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setAction(action);
            context.startActivity(intent);
        }

        /**
         * A nested PreferenceScreen is shown as a plain Dialog without a toolbar. This moves the
         * dialog's list into a new CoordinatorLayout under an inflated toolbar, and returns early
         * when there is no dialog or no list view with the standard list id.
         */
        public void setUpNestedScreen(final PreferenceScreen preferenceScreen) {
            // Inject the toolbar into the nested Settings screen
            final Dialog dialog = preferenceScreen.getDialog();
            if (dialog == null) {
                return;
            }

            View listView = dialog.findViewById(android.R.id.list);
            if (listView == null) {
                return;
            }

            Context context = getActivity();

            // Get colour values
            TypedValue tv = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.textPrimaryColor, tv, true);

            // Add the toolbar to the layout
            ViewGroup container = (ViewGroup) listView.getParent();
            // The list has to be detached from its parent before it can be added to the
            // coordinator, because a view can have only one parent.
            container.removeView(listView);

            LayoutInflater inflater = LayoutInflater.from(context);
            View toolbarContainer = inflater.inflate(R.layout.toolbar_layout, container, false);

            final CoordinatorLayout coordinatorLayout = new CoordinatorLayout(context);
            ViewCompat.setFitsSystemWindows(coordinatorLayout, true);
            coordinatorLayout.addView(toolbarContainer);

            CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // The scrolling view behaviour places the list relative to an AppBarLayout inside the
            // coordinator, so the toolbar does not cover the first rows.
            params.setBehavior(new AppBarLayout.ScrollingViewBehavior());
            coordinatorLayout.addView(listView, params);

            container.addView(coordinatorLayout);

            int backIconId = R.drawable.ic_arrow_back_black_24dp;
            int textPrimaryInverseColorId = R.color.accent_inverse;

            // set the state list color on an icon.
            Drawable upArrow = ContextCompat.getDrawable(context, backIconId).mutate();
            upArrow = DrawableCompat.wrap(upArrow);
            DrawableCompat.setTint(upArrow, ContextCompat.getColor(context, textPrimaryInverseColorId));

            Toolbar toolbar = (Toolbar) toolbarContainer.findViewById(R.id.toolbar);
            toolbar.setTitle(preferenceScreen.getTitle());
            toolbar.setNavigationIcon(upArrow);
            // The up button dismisses this nested screen's dialog, not the activity.
            toolbar.setNavigationOnClickListener(v -> dialog.dismiss());

            toolbar.setNavigationContentDescription("Navigate up");

            // Apply the adapter to the list
            PreferenceFilterableAdapter adapter = new PreferenceFilterableAdapter(((AbsListView) listView).getAdapter(),
                    ((AbsListView) listView).getOnItemClickListener());

            ((AbsListView) listView).setAdapter(adapter);
            ((AbsListView) listView).setOnItemClickListener(adapter);

            // If we have the UAT screen, we'll add the Search to the menu
            if (preferenceScreen.getKey().equals("vista_preferences_button_open_uat_settings")) {
                // Only the UAT settings screen gets the search menu; typed queries go to the
                // adapter as its query text listener, which filters the shown preferences.
                toolbar.inflateMenu(R.menu.search);
                SearchView searchView = (SearchView) MenuItemCompat.getActionView(toolbar.getMenu()
                        .findItem(R.id.action_search));
                searchView.setOnQueryTextListener(adapter);
            }
        }

        private void triggerUpdateRemoteMemberService() {
            // Calls getCurrentLoyaltyMember on the loyalty service; it is invoked after the
            // notification toggle changes.
            mLoyaltyService.getCurrentLoyaltyMember();
        }

        private void updateAnalyticsScreenTitle() {
            // When analytics tracking is off, the analytics screen was removed in onCreate, so
            // there is nothing to update.
            if(!mAnalyticsSettings.enableAnalyticsTracking()){
                return;
            }
            PreferenceScreen pref = (PreferenceScreen) findPreference(PREF_BUTTON_ANALYTICS);
            CheckBoxPreference analyticsPreferences = (CheckBoxPreference) findPreference
                    ("vista_pref_send_analytics_feedback_enabled");

            // The fixed title is set only when both the analytics screen and its checkbox exist,
            // then the list is rebound so the title shows.
            if (pref != null && analyticsPreferences != null) {
                pref.setTitle(getString(R.string.settings_analytics));
                updateView();
            }
        }

        private void updateNotificationScreenTitle() {
            // Sets the fixed notifications title when that screen is present, then rebinds the
            // list; this runs on resume and whenever the notification toggle changes.
            PreferenceScreen pref = (PreferenceScreen) findPreference(PREF_BUTTON_NOTIFICATIONS);

            if (pref != null) {
                pref.setTitle(getString(R.string.preferences_notif_notifications_enabled_title));
                updateView();
            }
        }

        private void updateView() {
            ((BaseAdapter) getPreferenceScreen().getRootAdapter()).notifyDataSetChanged();

        }

        /**
         * A no-op error consumer passed as a method reference to the clear-member observer.
         */
        private static void ignoreClearAnonymousMemberError(Throwable throwable) {
        }

        /**
         * A no-op completion action paired with the error consumer above.
         */
        private static void ignoreClearAnonymousMemberResult() {
        }



    }
}
