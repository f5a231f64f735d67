/*
 * Applies a screen orientation to an activity: either one chosen by the caller or, from injected
 * UI flow settings, sensor rotation when rotation is enabled and fixed portrait otherwise.
 */
package nz.co.garlerex.android.movie.abc.ui.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings;

import com.google.inject.Inject;

public class RotationManager {
    private static final String TAG = "RotationManager";

    @Inject
    private UiFlowSettings mUiFlowSettings;

    public void setRequestedOrientation(final Activity activity, final int orientation) {
        activity.setRequestedOrientation(orientation);
    }

    public void setRequestedOrientationFromSettings(final Activity activity) {
        // mUiFlowSettings is field-injected, so the instance must have gone through injection
        // before this is called, or this line throws NullPointerException.
        final int orientation = mUiFlowSettings.getRotationEnabled() ? ActivityInfo.SCREEN_ORIENTATION_SENSOR
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        activity.setRequestedOrientation(orientation);
    }
}
