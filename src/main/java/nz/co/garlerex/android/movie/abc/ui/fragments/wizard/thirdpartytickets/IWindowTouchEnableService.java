/*
 * Two overloads: one takes only the touch flag, the other also takes a separate user-interaction
 * flag.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.wizard.thirdpartytickets;

/**
 * Turns touch on the current activity's window on and off.
 */
public interface IWindowTouchEnableService {

    void setWindowTouchEnabled(boolean enabled);

    void setWindowTouchEnabled(boolean enabled, boolean userInteractionEnabled);
}
