package nz.co.garlerex.android.movie.abc.ui.fragments;

/**
 * Gets the back press before the activity handles it.
 */
public interface BackButtonListener {

    /**
     * @return true when the back press was consumed
     */
    boolean onBackPressed();
}
