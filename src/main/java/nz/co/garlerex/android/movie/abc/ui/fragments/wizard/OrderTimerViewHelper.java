package nz.co.garlerex.android.movie.abc.ui.fragments.wizard;

import android.content.res.Resources;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.databinding.LayoutBadgeBinding;
import nz.co.garlerex.android.movie.abc.utils.OrderTimeout;
import nz.co.garlerex.android.movie.abc.utils.SystemUIUtils;

/**
 * Encapsulation class to handle displaying and updating the
 * position of the Order Timer element.
 */
public class OrderTimerViewHelper {

    private View timerContainer;
    private TextView timerTextView;

    private int topPosition = -1;
    private int topOffset;
    private int extraTopOffset;

    /**
     * One handler is shared by every instance, created on whichever thread first loads this class,
     * so that thread needs a Looper (normally the main thread).
     */
    private static Handler handler;

    static {
        handler = new Handler();
    }

    /**
     * Re-posts itself every 50 ms until stopTimer removes it, so the offset is rechecked about 20
     * times a second while running.
     */
    private Runnable checkPositionRunnable = new Runnable() {
        @Override
        public void run() {
            updateTranslationY();
            handler.postDelayed(checkPositionRunnable, 50);
        }
    };

    /**
     * Creates a new instance of the OrderTimerViewHelper class on a timer container
     * View.
     *
     * @param binding A LayoutBadgeBinding instance existing in the inflated layout.
     */
    public OrderTimerViewHelper(LayoutBadgeBinding binding) {
        this.timerContainer = binding.badgeContainer;
        this.timerTextView = binding.badgeText;

        Resources resources = binding.getRoot().getResources();
        binding.setIcon(resources.getDrawable(R.drawable.ic_schedule));
        setupListeners();
    }

    /**
     * Animates to the same sum updateTranslationY sets directly: base offset plus any extra
     * push-down.
     */
    private void animateOffset() {
        timerContainer.animate().
                translationY(topOffset + extraTopOffset);
    }

    private void setupListeners() {
        this.timerTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateVisibility(!TextUtils.isEmpty(charSequence));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Removing first keeps at most one copy of the runnable queued; posting twice would double the
     * polling rate.
     */
    private void startTimer() {
        stopTimer();
        handler.post(checkPositionRunnable);
    }

    private void stopTimer() {
        handler.removeCallbacks(checkPositionRunnable);
    }

    /**
     * Captured once, on the first run, so later translations do not shift the reference point. If
     * layout has not happened yet, getTop is 0 and stays the reference.
     */
    private void updateTranslationY() {
        // Set initial top position of container
        if (topPosition < 0) {
            topPosition = timerContainer.getTop();
        }

        // Screen positions
        int[] locationWindow = new int[2];
        timerContainer.getRootView().getLocationOnScreen(locationWindow);
        int[] locationScreen = new int[2];

        // Only when the root view sits above the screen top is the container pushed down to stay
        // below the status bar; otherwise the extra offset is dropped.
        if (locationWindow[1] < 0) { // Top of displayed window is above top of screen, is off screen somehow
            timerContainer.getLocationOnScreen(locationScreen);

            int statusBarHeight = SystemUIUtils.getStatusBarHeight(timerContainer.getContext());
            // Screen position minus current translation gives the untranslated spot, so reapplying
            // the translation does not feed back. Example: top 100, screen y -20, translation 30,
            // offset 10, status bar 24 gives 100+20+30-10+24 = 164.
            float newPos = (topPosition - locationScreen[1])
                    + ViewCompat.getTranslationY(timerContainer) - topOffset + statusBarHeight;

            // Clamped at zero so the container is never pulled above its base offset.
            extraTopOffset = (int) Math.max(newPos, 0);
        } else {
            extraTopOffset = 0;
        }

        float newY = topOffset + extraTopOffset;
        // Skips the call when nothing changed, as this runs on every poll.
        if (newY != ViewCompat.getTranslationY(timerContainer)) {
            ViewCompat.setTranslationY(timerContainer, newY);
        }
    }

    private void updateVisibility(boolean visible) {
        if (visible) {
            timerContainer.setVisibility(View.VISIBLE);
        } else {
            timerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Gets the height of the timer view.
     *
     * @return The height
     */
    public int getHeight() {
        // Measured size is 0 until the view has been measured.
        return timerContainer.getMeasuredHeight();
    }

    /**
     * Gets the timer container view element
     *
     * @return The timer container
     */
    public View getTimerContainer() {
        return timerContainer;
    }

    /**
     * Gets the TextView that displays the time remaining
     *
     * @return The TextView instance
     */
    public TextView getTimerTextView() {
        return timerTextView;
    }

    /**
     * Gets the width of the timer view.
     *
     * @return The width
     */
    public int getWidth() {
        return timerContainer.getMeasuredWidth();
    }

    /**
     * Updates the entire Order Timer View state to reflect a recently-changed
     * Order Timer.
     *
     * @param currentOrderTimer The current Order Timer object.
     */
    public void refreshState(@Nullable OrderTimeout currentOrderTimer) {
        // A null timer hides the container; a non-null one shows it.
        boolean visible = currentOrderTimer != null;

        if (visible) {
            currentOrderTimer.setUseFormattedText(false);
        }

        updateVisibility(visible);
    }

    /**
     * Sets the starting top offset position of the Order Timer element.
     *
     * @param topOffset The top offset value in pixels.
     */
    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
        animateOffset();
    }
}
