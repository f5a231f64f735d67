/*
 * Exposes the button and the progress view, while SavedState is a plain holder with public fields
 * for the three values that are restored later.
 */
package nz.co.garlerex.android.movie.abc.interfaces;

import android.view.View;
import android.widget.Button;

/**
 * A screen with a button that turns into a progress indicator while its work runs, and keeps that
 * state across recreation.
 */
public interface StatefulProgressButton {

    /**
     * The button's text, whether it was enabled, and whether the progress was showing.
     */
    class SavedState {
        public boolean buttonEnabled;
        public String buttonText;
        public boolean inProgress;
    }

    Button getButton();

    View getProgressBar();
}
