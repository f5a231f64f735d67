/*
 * Routes a retry click to one of two fragments: variant 0 passes the fragment and the clicked view
 * to WizardCinemaListComponent$onStart$4.retryLoad, and any other value passes them to
 * WizardFilmListComponent$onStart$4.onRetry.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components;

import android.view.View;

import nz.co.garlerex.android.movie.abc.ui.fragments.VistaFilterableListFragment;

public final class FilterableListClickListener implements View.OnClickListener {
    public final int variant;
    public final VistaFilterableListFragment fragment;

    public FilterableListClickListener(VistaFilterableListFragment vistaFilterableListFragment, int i) {
        this.variant = i;
        this.fragment = vistaFilterableListFragment;
    }

    @Override
    public final void onClick(View view) {
        // The fragment is cast to the type the variant selects, so pairing a variant with the
        // other fragment type throws ClassCastException on click.
        switch (this.variant) {
            case 0:
                WizardCinemaListComponent$onStart$4.retryLoad((WizardCinemaListComponent) this.fragment, view);
                return;
            default:
                WizardFilmListComponent$onStart$4.onRetry((WizardFilmListComponent) this.fragment, view);
                return;
        }
    }
}
