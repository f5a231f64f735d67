package nz.co.garlerex.android.movie.abc.feature.footer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A screen that puts its own content (a next button, a total) in the activity's footer.
 */
public interface IFooter {
    /** Builds the footer content; called before {@link #onCreateFooter}. */
    View getFooterContent(LayoutInflater inflater);

    /** Told the container the content was added to, once it is shown. */
    void onCreateFooter(ViewGroup footer);
}
