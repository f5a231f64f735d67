package nz.co.garlerex.android.movie.abc.adapters.base;

import java.util.List;

/**
 * Told by a filterable adapter each time it has sorted and filtered its items.
 *
 * @param <T> the type of the items held by the adapter.
 */
public interface IFilterableListAdapterListener<T> {

    /**
     * @param currentList  all items given to the adapter
     * @param adaptedItems the items left after sorting and filtering, as the adapter shows them
     */
    void onListPreparationFinished(List<T> currentList, List<T> adaptedItems);
}
