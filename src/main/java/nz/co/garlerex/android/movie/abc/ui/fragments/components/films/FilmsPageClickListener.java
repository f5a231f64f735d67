/*
 * Routes a retry click to one of two film list fragments by page index. Index 0 passes the
 * fragment and view to ComingSoonFilmsFragment$onCreateView$2.onRetryClicked, and any other index
 * passes them to NowShowingFilmsFragment$onCreateView$6.onRetryClicked.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.films;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class FilmsPageClickListener implements View.OnClickListener {
    public final int pageIndex;

    public final Fragment fragment;

    public FilmsPageClickListener(Fragment fragment, int pageIndex) {
        this.pageIndex = pageIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The fragment must be of the class that matches its index, because each branch casts it
        // before making the call.
        switch (pageIndex) {
            case 0:
                ComingSoonFilmsFragment$onCreateView$2.onRetryClicked((ComingSoonFilmsFragment) fragment, view);
                break;
            default:
                NowShowingFilmsFragment$onCreateView$6.onRetryClicked((NowShowingFilmsFragment) fragment, view);
        }
    }
}
