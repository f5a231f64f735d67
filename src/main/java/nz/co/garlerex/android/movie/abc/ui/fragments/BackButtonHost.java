package nz.co.garlerex.android.movie.abc.ui.fragments;

/**
 * An activity that hands its back presses to a registered listener first.
 */
public interface BackButtonHost {

    void register(BackButtonListener listener);

    void unregister(BackButtonListener listener);
}
