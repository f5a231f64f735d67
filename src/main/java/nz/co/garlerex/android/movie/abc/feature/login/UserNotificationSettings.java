/*
 * One cached system value sits beside three live preference reads. The system permission is read
 * in the constructor and again only when checkPushEnabledBySystem is called, so
 * isPushEnabledBySystem can lag a change in the system settings until someone checks again. The
 * sound, vibration and light flags are read from SharedPreferences on every call, so they always
 * reflect the stored value.
 */
package nz.co.garlerex.android.movie.abc.feature.login;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;

import com.google.inject.Inject;
import com.google.inject.Singleton;

/**
 * Whether the system lets the app post notifications, and how the user wants push messages to
 * alert them.
 */
@Singleton
public class UserNotificationSettings {
    /**
     * These are public so that whatever writes these entries uses the same keys the getters read.
     */
    public static final String PREF_PUSH_SOUND = "vista_preferences_push_sound";
    public static final String PREF_PUSH_VIBRATION = "vista_preferences_push_vibration";
    public static final String PREF_PUSH_LIGHT = "vista_preferences_push_light";

    private final Context context;
    private final SharedPreferences sharedPreferences;
    /**
     * Not final, because each re-check overwrites it; the constructor sets it, so it is never read
     * before being set.
     */
    private boolean pushEnabledBySystem;

    @Inject
    public UserNotificationSettings(Context context, SharedPreferences sharedPreferences) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        checkPushEnabledBySystem();
    }

    /**
     * Reads again whether notifications are allowed in the system settings, which the user can
     * change while the app is in the background.
     */
    public void checkPushEnabledBySystem() {
        pushEnabledBySystem = NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * The value read by the last {@link #checkPushEnabledBySystem()}.
     */
    public boolean isPushEnabledBySystem() {
        return pushEnabledBySystem;
    }

    public boolean isPushSoundEnabled() {
        // A key that was never written reads as true, so sound starts enabled; vibration and light
        // below work the same way.
        return sharedPreferences.getBoolean(PREF_PUSH_SOUND, true);
    }

    public boolean isPushVibrationEnabled() {
        return sharedPreferences.getBoolean(PREF_PUSH_VIBRATION, true);
    }

    public boolean isPushLightEnabled() {
        return sharedPreferences.getBoolean(PREF_PUSH_LIGHT, true);
    }
}
