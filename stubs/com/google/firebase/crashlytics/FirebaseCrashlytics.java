/*
 * Stand-in for Firebase Crashlytics, a crash-reporting service that can't run here: the served
 * library reports only through a FirebaseApp set up from the Google services of a real build.
 * Only what the app calls; it reports nothing.
 */
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
    }

    public void setCustomKey(String key, String value) {
    }

    public void recordException(Throwable throwable) {
    }
}
