package nz.co.garlerex.android.movie.abc.ui.fragments.content;

/**
 * A fragment that may handle the back press itself.
 */
public interface IBackNavigationFragment {

    /**
     * @return true when the fragment consumed the back press
     */
    boolean onBackPressed();
}
