/*
 * Runs a button that swaps its label for a progress indicator. showProgress disables and blanks
 * the button, shows the progress view and can block window touches; hideProgress re-enables it
 * with a completion label and restores touch. saveState and getSavedState round-trip the text,
 * enabled flag and progress visibility through a Bundle under the keys buttonText, buttonEnabled
 * and inProgress, and applySavedState writes them back. Touch blocking reaches only activities
 * that implement ITouchEnabler; other activities are left alone.
 */
package nz.co.garlerex.android.movie.abc.utils;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import nz.co.garlerex.android.movie.abc.interfaces.ITouchEnabler;
import nz.co.garlerex.android.movie.abc.interfaces.StatefulProgressButton;
import nz.co.garlerex.android.movie.abc.interfaces.StatefulProgressButton.SavedState;
import nz.co.garlerex.android.movie.abc.ui.utils.ButtonUtils;

public class StatefulProgressButtonUtils {

    public static void applySavedState(StatefulProgressButton button,
                                       SavedState savedState) {
        Button buttonView = button.getButton();
        if (buttonView != null) {
            // Text is applied through ButtonUtils.setTextAndTag, the same route hideProgress and
            // showProgress use.
            ButtonUtils.setTextAndTag(buttonView, savedState.buttonText);
            buttonView.setEnabled(savedState.buttonEnabled);
        }
        View progressView = button.getProgressBar();
        // Can only turn progress on; a saved false leaves the view's current visibility as it is.
        if (progressView != null && savedState.inProgress) {
            progressView.setVisibility(View.VISIBLE);
        }
    }

    public static SavedState getSavedState(Bundle savedInstanceState) {
        SavedState buttonState = new SavedState();
        // Missing keys give false and null, the Bundle defaults, for example when saveState found
        // no button or no progress view.
        buttonState.buttonEnabled = savedInstanceState.getBoolean("buttonEnabled");
        buttonState.buttonText = savedInstanceState.getString("buttonText");
        buttonState.inProgress = savedInstanceState.getBoolean("inProgress");
        return buttonState;
    }

    public static void hideProgress(StatefulProgressButton button, Activity activity,
                                    int completedResId, CharSequence completedText) {
        Button buttonView = button.getButton();
        if (buttonView != null) {
            buttonView.setEnabled(true);
            // Order of precedence: a non-zero resource id, then completedText, then an empty
            // label.
            if (completedResId != 0) {
                ButtonUtils.setTextAndTag(buttonView, completedResId);
            } else if (completedText != null) {
                ButtonUtils.setTextAndTag(buttonView, completedText);
            } else {
                ButtonUtils.setTextAndTag(buttonView, "");
            }
        }
        View progressView = button.getProgressBar();
        if (progressView != null) {
            progressView.setVisibility(View.INVISIBLE);
        }
        // Touch is always re-enabled here, even if showProgress never blocked it.
        setWindowTouchEnabled(activity, true);
    }

    public static void saveState(StatefulProgressButton button, Bundle outState) {
        Button buttonView = button.getButton();
        if (buttonView != null) {
            // Stored as a plain String, so any styling on the label is not kept.
            outState.putString("buttonText", buttonView.getText().toString());
            outState.putBoolean("buttonEnabled", buttonView.isEnabled());
        }
        View progressView = button.getProgressBar();
        if (progressView != null) {
            // Only VISIBLE counts as in progress; INVISIBLE and GONE are saved as false.
            outState.putBoolean("inProgress", (progressView.getVisibility() == View.VISIBLE));
        }
    }

    public static void setWindowTouchEnabled(Activity activity, boolean enable) {
        if (activity == null) {
            return;
        }
        if (activity instanceof ITouchEnabler) {
            ((ITouchEnabler) activity).setTouchEnabled(enable);
        }
    }

    public static void showProgress(StatefulProgressButton button, Activity activity, boolean blockTouch) {
        Button buttonView = button.getButton();
        if (buttonView != null) {
            buttonView.setEnabled(false);
            // The label is cleared so that only the progress indicator shows.
            ButtonUtils.setTextAndTag(buttonView, "");
        }
        View progressView = button.getProgressBar();
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
        // Without blockTouch the window still accepts touches while the button is disabled.
        if (blockTouch) {
            setWindowTouchEnabled(activity, false);
        }
    }
}
