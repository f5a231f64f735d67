/*
 * Blocks or restores touch input on whichever activity the injected context provider reports as
 * current, by setting or clearing that window's not-touchable flag.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.wizard.thirdpartytickets;

import android.app.Activity;
import android.view.WindowManager;

import nz.co.garlerex.android.movie.abc.appservice.IContextProvider;

import com.google.inject.Inject;

public class WindowTouchEnableService implements IWindowTouchEnableService {

    private final IContextProvider contextProvider;



    @Inject
    public WindowTouchEnableService(final IContextProvider contextProvider)
    {

        this.contextProvider = contextProvider;
    }

    @Override
    public void setWindowTouchEnabled(boolean enabled)
    {
        // The one-argument form passes the same value for both parameters.
        setWindowTouchEnabled(enabled, enabled);
    }

    @Override
    public void setWindowTouchEnabled(final boolean enabled, final boolean userInteractionEnabled)
    {
        Activity currentActivity = this.contextProvider.getCurrentActivity();
        // With no current activity the call changes nothing.
        if (currentActivity == null) {
            return;
        }
        if (enabled) {
            currentActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            // Passing the flag as both value and mask sets only that bit and leaves the window's
            // other flags unchanged.
            currentActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                                 WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        }

    }
}
