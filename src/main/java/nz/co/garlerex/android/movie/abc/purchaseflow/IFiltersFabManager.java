package nz.co.garlerex.android.movie.abc.purchaseflow;

import androidx.fragment.app.Fragment;

/**
 * Shows the filter button for screens that can be filtered.
 */
public interface IFiltersFabManager {

    void initializeFilterableFragment(Fragment fragment);
}
