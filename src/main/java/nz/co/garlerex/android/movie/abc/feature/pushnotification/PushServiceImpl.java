/*
 * Registers the device for push by getting a Firebase installation token, saving it with the app
 * version code in a private preferences file, and reporting completion to an optional listener or
 * an Rx Completable. registerPushNotification first checks Play Services. It reuses a stored ID
 * when getRegistrationId finds one saved under the current version code; otherwise
 * registerInBackground requests a token and handleRegistrationResult stores it. Success and
 * failure of the token request both end in onRegistrationComplete, so callers learn only that the
 * attempt finished. processPush clears pending notifications when an intent carries the push flag.
 */
package nz.co.garlerex.android.movie.abc.feature.pushnotification;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;

import com.google.firebase.installations.FirebaseInstallations;

import io.reactivex.internal.operators.completable.CompletableCreate;

import java.util.Objects;

import nz.co.garlerex.android.movie.abc.VistaApplication;
import nz.co.garlerex.android.movie.abc.eventbus.BusInterface;
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController;

import io.reactivex.CompletableEmitter;
import io.reactivex.Completable;
import com.google.firebase.FirebaseApp;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.inject.Inject;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.android.gms.tasks.Task;

public class PushServiceImpl implements PushService {

    public static final  String TAG                            = "PushService";

    private static final String PROPERTY_REG_ID                = "registration_id";
    private static final String PROPERTY_APP_VERSION           = "appVersion";

    private final VistaApplication mVistaApplication;
    private final PendingNotificationStorage mPendingNotificationStorage;

    private final NavigationController navigationController;

    /**
     * Request code handed to the Play Services error dialog.
     */
    private static final int       PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    @Inject
    public PushServiceImpl(VistaApplication app, NavigationController nav, PendingNotificationStorage pendingNotificationStorage, BusInterface bus) {

        this.mVistaApplication = app;
        this.navigationController = nav;
        this.mPendingNotificationStorage = pendingNotificationStorage;
        bus.register(this);
    }

    private boolean checkPlayServices() {
        // Any result other than SUCCESS returns false. When the error is user-resolvable, a dialog
        // is also shown over the main activity, and any exception from showing it is swallowed so
        // the check still returns false.
        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mVistaApplication);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GoogleApiAvailability.getInstance().isUserResolvableError(resultCode)) {

                try {
                    GoogleApiAvailability.getInstance().getErrorDialog(navigationController.getMainActivity(), resultCode, PLAY_SERVICES_RESOLUTION_REQUEST, null).show();
                } catch (Exception e) {
                    e.getMessage();
                }
            }
            return false;
        }
        return true;
    }

    private static int getAppVersion(Context context) {

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // getRegistrationId compares this value against the stored one. A missing package is
            // rethrown unchecked, so getRegistrationId and storeRegistrationId can throw.
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    private SharedPreferences getGcmPreferences() {

        return mVistaApplication.getSharedPreferences(TAG, Context.MODE_PRIVATE);
    }

    private boolean isPushNotification(Intent intent) {
        // Intents without the extra count as not being a push.
        return intent.getBooleanExtra("isPushNotification", false);
    }

    private void handleRegistrationResult(PushService.OnPushNotificationRegisteredListener listener, InstallationTokenResult hy) {

        // The installation token is stored as the registration ID, stamped with the current
        // version code.
        storeRegistrationId(hy.getToken());

        if (listener!=null) {
            listener.onRegistrationComplete();
        }
    }

    /**
     * Reports completion exactly as success does; the exception is not inspected and nothing is
     * stored, so a stored ID that was empty stays empty and the next registerPushNotification
     * requests a token again.
     */
    private static void onRegistrationFailed(PushService.OnPushNotificationRegisteredListener listener, Exception throwable) {

        if (listener!=null) {
            listener.onRegistrationComplete();
        }
    }

    private void registerFromEmitter(CompletableEmitter emitter) {
        Objects.requireNonNull(emitter);
        // The emitter completes whether the token request succeeds or fails, because both paths
        // call onRegistrationComplete; it is never given an error.
        registerInBackground(emitter::onComplete);
    }

    @Override
    public void clearRegistrationId() {
        // Stores an empty ID, stamped with the current version, which getRegistrationId treats as
        // not registered, so the next registerPushNotification fetches a new token.
        storeRegistrationId("");
    }

    @Override
    public String getRegistrationId() {

        final SharedPreferences prefs = getGcmPreferences();
        String registrationId = prefs.getString(PROPERTY_REG_ID, "");

        if (registrationId.isEmpty()) {
            return "";
        }

        // The MIN_VALUE default makes a missing version differ from any real version code.
        // Example: an ID saved under version 12 while the app is now at 13 returns empty, so
        // registration runs again.
        int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
        int currentVersion = getAppVersion(mVistaApplication);

        if (registeredVersion != currentVersion) {
            return "";
        }

        return registrationId;
    }

    @Override
    public void processPush(Intent intent) {

        if (isPushNotification(intent)) {
            // Any push-flagged intent clears all pending notifications, not only the one it
            // carried.
            mPendingNotificationStorage.removeAll();
        }
    }

    @Override
    public void registerPushNotification(@Nullable final OnPushNotificationRegisteredListener listener) {

        if (checkPlayServices()) {

            // Empty means never stored, cleared, or stored under another app version.
            if (getRegistrationId().isEmpty()) {
                registerInBackground(listener);
            } else {
                // not necessary to register
                if (listener!=null) {
                    listener.onRegistrationComplete();
                }
            }

        } else {
            // google play services is not available
            if (listener!=null) {
                listener.onRegistrationComplete();
            }
        }
    }

    private void registerInBackground(final OnPushNotificationRegisteredListener listener) {
        // getToken(false) asks for the current token without forcing a refresh.
        Task completion = ((FirebaseInstallations) FirebaseApp.getInstance().get(FirebaseInstallationsApi.class))
                .getToken(false);

        // Success is delivered on the main thread; the failure listener is given no executor.
        completion.addOnSuccessListener(TaskExecutors.MAIN_THREAD, result -> handleRegistrationResult(listener, (InstallationTokenResult) result));
        completion.addOnFailureListener(error -> onRegistrationFailed(listener, error));
    }

    @Override
    public void storeRegistrationId(String registrationId) {
        final SharedPreferences prefs = getGcmPreferences();
        int appVersion = getAppVersion(mVistaApplication);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PROPERTY_REG_ID, registrationId);
        editor.putInt(PROPERTY_APP_VERSION, appVersion);
        // apply writes to disk asynchronously, but later reads through the same preferences in
        // this process already see the new values.
        editor.apply();
    }

    @Override
    public Completable registerPushNotification() {
        // Each subscription runs registerFromEmitter, which skips the Play Services and stored-ID
        // checks and always requests a token.
        return new CompletableCreate(this::registerFromEmitter);
    }
}
