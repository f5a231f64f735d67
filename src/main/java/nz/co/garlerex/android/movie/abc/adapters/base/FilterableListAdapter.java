/*
 * Holds a full item list and a filtered view of it for a RecyclerView, and runs sorting and
 * filtering in jdeferred async tasks. Setting items or a comparator starts a sort on a copy of the
 * items. When the sort completes, the sorted result replaces the items and a filter pass starts;
 * its result replaces the filtered list and fires onListPreparationFinished. Each new sort or
 * filter cancels any task of the same kind still running, and the sortingTask and filteringTask
 * fields mark whether one is pending. Row count and positions always come from the filtered list.
 */
package nz.co.garlerex.android.movie.abc.adapters.base;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import com.google.common.base.Predicates;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.jdeferred.DoneCallback;
import org.jdeferred.android.DeferredAsyncTask;

import com.google.common.base.Predicate;
import timber.log.Timber;

/**
 * This provides an implementation for the {@link IFilterableListAdapter} interface.
 * <p>
 * When the items to be displayed are set, they will be sorted and filtered using an AsyncTask and
 * then rendered.
 * <p>
 * The {@link #onListPreparationFinished()} method is a callback that will be fired once all the sorting
 * and filtering is complete.
 */
public abstract class FilterableListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
        implements IFilterableListAdapter<T> {

    private IFilterableListAdapterListener<T> listener;
    private List<T> items = new ArrayList<>();
    /**
     * Replaced only through setFilteredItemsInternal, which also notifies the view, so the
     * adapter's count changes together with notifyDataSetChanged.
     */
    private List<T> filteredItems = new ArrayList<>();
    /**
     * Non-null while a sort is pending. Its completion callback clears it, and setFilters reads it
     * to decide whether to filter now.
     */
    private DeferredAsyncTask<Void, Throwable, List<T>> sortingTask;
    private DeferredAsyncTask<Void, Throwable, List<T>> filteringTask;
    /**
     * The AND of all current filters, or null when none are set, in which case every item passes.
     */
    private Predicate<T> filters;
    private Comparator<T> sortingComparator;

    /**
     * @return the items as per our current view of things. So any filters remove the items from this
     * list and any sorting is applied to this list.
     */
    public List<T> getFilteredItems() {
        // Returns a copy, so callers can't change the adapter's list; getItem below reads the live
        // list instead.
        return new ArrayList<T>(filteredItems);
    }

    public T getItem(int position) {
        return filteredItems.get(position);
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    /**
     * @return a copy of the items currently in the adapter, before filtering.
     */
    public List<T> getNonFilteredItems() {
        return new ArrayList<>(items);
    }

    /**
     * @return the type of objects being passed in.
     */
    public abstract Class<T> getType();

    /**
     * Called each time the items have been filtered and the filtered list has been updated.
     */
    @CallSuper
    public void onListPreparationFinished() {
        // Redraws every row, then hands the listener the adapter's own unfiltered and filtered
        // lists, not copies.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onListPreparationFinished(items, filteredItems);
        }
    }

    @Override
    public void setFilters(@Nullable List<Predicate<T>> itemNullableFilter) {
        updateFilters(itemNullableFilter);

        // filters are applied right away unless a pending sorting task will apply them when it completes
        if (sortingTask == null || sortingTask.isCancelled()) {
            applyFilters();
        }
    }

    @Override
    public void setItems(@Nullable List<T> itemsList) {
        updateItems(itemsList);
        applySorting();
    }

    @Override
    public void setListener(@Nullable IFilterableListAdapterListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void setSorting(@Nullable Comparator<T> comparator) {
        updateComparator(comparator);
        applySorting();
    }

    @Override
    public void setSortingAndFilters(@Nullable Comparator<T> comparator,
                                     @Nullable List<Predicate<T>> filter) {

        updateFilters(filter);
        updateComparator(comparator);
        applySorting();
    }

    @Override
    public void setItems(@Nullable List<T> itemsList,
                         @Nullable Comparator<T> comparator,
                         @Nullable List<Predicate<T>> filter) {
        Timber.d(String.format(Locale.ENGLISH, "%s populating with %d",
                FilterableListAdapter.this.getClass().getSimpleName(), itemsList == null ? 0 : itemsList.size() ));

        updateItems(itemsList);
        updateFilters(filter);
        // updateComparator always returns true, so a sort is always started here.
        boolean shouldSort = updateComparator(comparator);

        if (shouldSort) applySorting();

        // This pass filters the new items before sorting finishes. When the sort completes it
        // calls applyFilters again, which cancels this pass if it is still running and filters the
        // sorted items.
        applyFilters();
    }

    private void applySorting() {
        cancelSortingTask();

        // The task copies items when it is built, so changes to items while it runs do not affect
        // it.
        sortingTask = new SortingAsyncTask<>(items, sortingComparator);
        sortingTask.promise().then(new DoneCallback<List<T>>() {
            @Override
            public void onDone(List<T> result) {
                // The sorted copy replaces the items before filtering starts, so the filter pass
                // sees the sorted order and the filtered list keeps it.
                setItemsInternal(result);
                applyFilters();
                // Clearing this marks that no sort is pending, so later setFilters calls filter
                // right away.
                sortingTask = null;
            }
        });
        sortingTask.execute();
    }

    private void applyFilters() {
        cancelFilteringTask();

        filteringTask = new FilterAsyncTask<>(items, filters);
        filteringTask.promise().done(new DoneCallback<List<T>>() {
            @Override
            public void onDone(List<T> result) {
                setFilteredItemsInternal(result);
                filteringTask = null;
            }
        });
        filteringTask.execute();
    }

    private void setItemsInternal(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    private void setFilteredItemsInternal(List<T> items) {
        this.filteredItems.clear();
        filteredItems.addAll(items);

        onListPreparationFinished();
    }

    private boolean updateComparator(@Nullable Comparator<T> comparator) {
        this.sortingComparator = comparator;
        return true;
    }

    private void updateItems(@Nullable List<T> itemList) {
        items.clear();
        if (itemList != null) {
            items.addAll(itemList);
        }
    }

    private void updateFilters(@Nullable List<Predicate<T>> filter) {
        filters = null;

        // An empty list is treated like null and leaves filters null, so nothing is removed.
        // Otherwise Predicates.and keeps an item only if every predicate returns true.
        if (filter != null && !filter.isEmpty()){
            filters = Predicates.and(filter);
        }
    }

    private void cancelSortingTask() {
        if (sortingTask != null) {
            // cancel(true) asks the AsyncTask to stop and may interrupt its thread. The field is
            // cleared either way, so a new task can take its place.
            sortingTask.cancel(true);
        }
        sortingTask = null;
    }

    private void cancelFilteringTask() {
        if (filteringTask != null) {
            filteringTask.cancel(true);
        }
        filteringTask = null;
    }

    public static class SortingAsyncTask<T> extends DeferredAsyncTask<Void, Throwable, List<T>> {
        private final List<T> items;
        private final Comparator<T> comparator;

        public SortingAsyncTask(@NonNull List<T> items, @Nullable Comparator<T> comparator) {
            // Copies the list so that sorting in the background never touches the adapter's own
            // list.
            this.items = new ArrayList<>(items);
            this.comparator = comparator;
        }

        @Override
        public List<T> doInBackgroundSafe(Void... voids) {

            // With no comparator, the copy comes back in its original order.
            if (comparator != null) {
                Collections.sort(items, comparator);
            }

            return items;
        }
    }

    public static class FilterAsyncTask<T> extends DeferredAsyncTask<Void, Throwable, List<T>> {

        private final List<T> items;
        private final Predicate<T> filters;

        public FilterAsyncTask(@NonNull List<T> items, @Nullable Predicate<T> filters) {
            this.items = new ArrayList<>(items);
            this.filters = filters;
        }

        @Override
        public List<T> doInBackgroundSafe(Void... voids) {

            List<T> results = new ArrayList<>();

            if (filters != null) {
                for (T item : items) {
                    if (filters.apply(item)) {
                        results.add(item);
                    }
                }
            } else {
                results.addAll(items);
            }

            return results;
        }
    }

    /**
     * Sorted list callback that compares items with the adapter's current sorting comparator.
     */
    public class SortedListCallback extends SortedListAdapterCallback<T> {

        public SortedListCallback() {
            super(FilterableListAdapter.this);
        }

        @Override
        public int compare(T o1, T o2) {
            // With no comparator, every pair compares as equal (0).
            if (sortingComparator != null) {
                return sortingComparator.compare(o1, o2);
            } else {
                return 0;
            }
        }

        @Override
        public boolean areContentsTheSame(T oldItem, T newItem) {
            // Both the identity check and the content check rely on equals, so T's equals decides
            // both.
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(T item1, T item2) {
            return item1.equals(item2);
        }

        @Override
        public void onRemoved(int position, int count) {
            super.onRemoved(position, count);
        }
    }
}
