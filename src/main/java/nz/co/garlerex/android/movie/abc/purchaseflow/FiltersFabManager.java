package nz.co.garlerex.android.movie.abc.purchaseflow;

import android.view.View;

import androidx.fragment.app.Fragment;

import nz.co.garlerex.android.movie.abc.interfaces.IFilterableActions;

/**
 * The button shows, and opens the screen's filter, while the screen on show can be filtered;
 * otherwise it is hidden.
 */
public class FiltersFabManager implements IFiltersFabManager {

    private final View fab;

    public FiltersFabManager(View fab) {
        this.fab = fab;
    }

    @Override
    public void initializeFilterableFragment(Fragment fragment) {
        if (fragment instanceof IFilterableActions) {
            fab.setOnClickListener(((IFilterableActions) fragment).getOnClickListenerForFab());
            fab.setVisibility(View.VISIBLE);
        } else {
            fab.setOnClickListener(null);
            fab.setVisibility(View.GONE);
        }
    }
}
