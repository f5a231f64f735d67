package nz.co.garlerex.android.movie.abc.adapters.base;

import androidx.annotation.Nullable;

import java.util.Comparator;
import java.util.List;

import com.google.common.base.Predicate;

/**
 * The filtering interface allows managing the filtering and sorting on an adapter.
 *
 * @param <T> the type of the items held by the adapter.
 */
public interface IFilterableListAdapter<T> {

    /**
     * Sets a collection of filters for the implementor to apply
     *
     * @param sortsAndFilters a list of filters to apply to the items
     */
    void setFilters(@Nullable List<Predicate<T>> sortsAndFilters);

    /**
     * Sets a collection of items to display on the implementor.
     *
     * This should also trigger the "sort and filter" behaviour on the object.
     *
     * @param items a list of items to be presented and/or sorted and filtered
     */
    void setItems(List<T> items);

    /**
     * Same as {@link #setItems(List)} but with the inclusion of sorts and filters
     *
     * @param items a list of items to be presented and/or sorted and filtered
     * @param sorts the comparator to be used when sorting
     * @param filters a list of filters to apply to the items
     */
    void setItems(List<T> items, @Nullable Comparator<T> sorts, @Nullable List<Predicate<T>> filters);

    /**
     * Sets a listener for events from the object implementing this interface.
     *
     * @param mListener the listener to be notified of relevant events
     */
    void setListener(IFilterableListAdapterListener<T> mListener);

    /**
     * Sets a comparator to be used for sorting the items in the adapter
     *
     * @param sorts the comparator to be used to sort the items in this adapter
     */
    void setSorting(@Nullable Comparator<T> sorts);

    /**
     * Sets a comparator and filters to be applied to the adapter
     *
     * @param comparator the comparator used for sorting the items of this adapter
     * @param filters a list of filters to apply to the items of this adapter
     */
    void setSortingAndFilters(@Nullable Comparator<T> comparator, @Nullable List<Predicate<T>> filters);
}
