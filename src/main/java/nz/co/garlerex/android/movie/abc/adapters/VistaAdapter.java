/*
 * Keeps a RecyclerView's rows as three bands in order: header view types, main content items, then
 * footer view types, with positions mapped between bands by offsets. setUnfilteredData takes raw
 * data and an optional function that gives each item a sub-header. It then rebuilds sections,
 * reapplies the predicate filters, sends range notifications and shows or hides the empty-view
 * container. Main content comes from the filtered sectioned list when sectioning is on, otherwise
 * from the filtered flat list. The empty container is reused for plain text, loading and retry
 * layouts, and retry messages also go to an injected snackbar presenter when one exists.
 */
package nz.co.garlerex.android.movie.abc.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Predicates;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.VistaApplication;
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;
import nz.co.garlerex.android.movie.abc.interfaces.Callable;
import nz.co.garlerex.android.movie.abc.models.ListSubHeader;
import nz.co.garlerex.android.movie.abc.service.tasks.TaskSuccessState;
import nz.co.garlerex.android.movie.abc.ui.services.ISnackbarPresenter;

import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.inject.Inject;
import com.google.common.collect.Iterables;
import unnamed.Section;
import unnamed.SectionedList;

/**
 * Abstract base adapter with common methods shared by the app's list adapters:
 * header and footer view types, optional sectioning and filtering of the main content,
 * and empty, loading and retry views.
 */
public abstract class VistaAdapter<T, S extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<S> {

    /**
     * Set only when an injector exists at construction; otherwise it stays null and every snackbar
     * call is skipped.
     */
    @Inject private ISnackbarPresenter mSnackbarPresenter;

    /**
     * Main content when sectioning is off; set to null while sections are in use, which is why
     * getMainContentSize checks the sectioned list first.
     */
    private List<T> mFilteredList;
    private List<T> mUnfilteredList;
    /**
     * An item is kept only if every predicate accepts it, because they are combined with a logical
     * and; null means no filtering.
     */
    private List<Predicate<T>> mFilters;

    // section vars
    private SectionedList<ListSubHeader, T> mSectionedItems;
    /**
     * Filtered view of mSectionedItems, or the very same instance when no filters are set.
     */
    private SectionedList<ListSubHeader, T> mFilteredSectionedItems;

    /**
     * Maps an item to its sub-header; a null result places the item in the default section.
     */
    private Callable<T, ListSubHeader> mSectionFunc;

    // remembers the previous main item count, so that the correct range insert or remove can be notified
    private int previousMainItemCount;

    // the top layout that needs to get hidden or shown (depending on content size)
    private final ViewGroup mEmptyViewContainer;

    private final Context context;

    private final List<Integer> listOfHeaderViewTypes;
    private final List<Integer> listOfFooterViewTypes;

    /**
     * Constructor
     *
     * @param context this must be of type Activity
     *
     */
    public VistaAdapter(final Context context, ViewGroup emptyViewContainer) {

        super();
        // Only null is rejected here, although getActivityContext later casts this context to
        // Activity.
        Preconditions.checkArgument(context != null, "You must supply an Activity context.");
        this.context = context;
        this.mEmptyViewContainer = emptyViewContainer;
        mFilteredList = new ArrayList<T>();
        mUnfilteredList = new ArrayList<T>();
        listOfHeaderViewTypes = new ArrayList<Integer>();
        listOfFooterViewTypes = new ArrayList<Integer>();

        // Injection is optional, so the adapter still works without an injector, minus snackbars.
        if (Injection.getInjector() != null) {
            Injection.getInjector().injectMembers(this);
        }
    }

    public abstract void populateAdapterFromDataProvider();

    /**
     * Example: with 2 headers and 5 main items, position 8 maps to footer index 1.
     */
    private int calculateFooterPosition(int position) {

        return position - listOfHeaderViewTypes.size() - getMainContentSize();
    }

    private int calculateMainContentPosition(int position) {

        return position - listOfHeaderViewTypes.size();
    }

    private SectionedList<ListSubHeader, T> filterSections() {

        // Null tells updateFilteredList that sectioning is off.
        if (mSectionedItems == null)
            return null;

        // With no filters the unfiltered sections are returned as the same object rather than
        // copied.
        if (mFilters == null || mFilters.isEmpty())
            return mSectionedItems;

        final Predicate<T> filterData = Predicates.and(mFilters);

        final SectionedList<ListSubHeader, T> list = new SectionedList<ListSubHeader, T>();
        for (int i = 0; i < mSectionedItems.sections.size(); i++) {
            Section<ListSubHeader, T> sectionData;
            if (mSectionedItems.sections.size() > i) {
                sectionData = mSectionedItems.sections.get(i);
            } else {
                sectionData = null;
            }

            List<T> filteredList = new ArrayList<T>(sectionData.items.size());
            // Each filtered section keeps its original header and collects only the items that
            // pass all filters.
            Section<ListSubHeader, T> filteredSection = new Section<ListSubHeader, T>(sectionData.header, filteredList);
            for (T section : sectionData.items) {
                if (filterData.apply(section))
                    filteredList.add(section);
            }
            // Sections left with no matching items are omitted.
            if (!filteredList.isEmpty()) {
                list.addSection(filteredSection);
            }
        }
        return list;
    }

    private void notifyMainContentChanged() {

        // With stable ids a full refresh is sent; otherwise the old and new main-content counts
        // decide which range events to send, offset past the headers.
        if (hasStableIds()) {
            notifyDataSetChanged();
        } else {
            final int newMainItemSize = getMainContentSize();

            // Growing example: 2 headers, previous 3, new 5 gives changed(2, 3) then inserted(5,
            // 2).
            if (previousMainItemCount < newMainItemSize) {
                super.notifyItemRangeChanged(listOfHeaderViewTypes.size(), previousMainItemCount);
                super.notifyItemRangeInserted(listOfHeaderViewTypes.size() + previousMainItemCount,
                               newMainItemSize - previousMainItemCount);
            } else if (previousMainItemCount > newMainItemSize) {
                // Shrinking example: 2 headers, previous 5, new 3 gives changed(2, 3) then
                // removed(5, 2).
                super.notifyItemRangeChanged(listOfHeaderViewTypes.size(), newMainItemSize);
                super.notifyItemRangeRemoved(listOfHeaderViewTypes.size() + newMainItemSize,
                               previousMainItemCount - newMainItemSize);
            } else if (previousMainItemCount == newMainItemSize && newMainItemSize > 0) {
                super.notifyItemRangeChanged(listOfHeaderViewTypes.size(), newMainItemSize);
            }
            // Recorded after notifying, so the next call compares against the count the
            // RecyclerView now holds.
            previousMainItemCount = getMainContentSize();
        }
    }

    private void setupSections() {

        // Cleared first so that a null section function leaves sectioning off.
        mSectionedItems = null;

        if (mSectionFunc == null)
            return;

        mSectionedItems = new SectionedList<ListSubHeader, T>();

        final HashMap<ListSubHeader, Section<ListSubHeader, T>> headerMap = new HashMap<ListSubHeader, Section<ListSubHeader, T>>();

        // Items whose function returns a null header are gathered here and added as one section
        // after the loop, only if it is not empty.
        final Section<ListSubHeader, T> defaultSection = new Section<ListSubHeader, T>(null,
                new ArrayList<T>(mUnfilteredList.size()));

        for (T unfilteredItem : mUnfilteredList) {
            final ListSubHeader header = mSectionFunc.call(unfilteredItem);

            if (header == null)
                defaultSection.items.add(unfilteredItem);
            else {
                // Items are grouped by header equality through headerMap, so each distinct header
                // gets one section, added in order of its first item.
                Section<ListSubHeader, T> entry = headerMap.get(header);
                if (entry == null) {
                    entry = new Section<ListSubHeader, T>(header, new ArrayList<T>(mUnfilteredList.size()));
                    headerMap.put(header, entry);
                    mSectionedItems.addSection(entry);
                }

                entry.items.add(unfilteredItem);

                synchronized (mSectionedItems) {
                    mSectionedItems.items.add(unfilteredItem);
                }
            }
        }

        if (defaultSection.items.size() > 0)
            mSectionedItems.addSection(defaultSection);

        // Sections are sorted by their natural ordering, and sorting is skipped when the combined
        // item list holds at most one item.
        if (mSectionedItems.items.size() > 1)
            Collections.sort(mSectionedItems.sections);
    }

    private void updateFilteredList() {

        // Only one of the two filtered structures is left non-null, and getMainContentSize and
        // getObject branch on which one that is.
        if (mSectionedItems != null) {
            mFilteredSectionedItems = filterSections();
            mFilteredList = null;
        } else {
            mFilteredSectionedItems = null;
            mFilteredList = filterList(mUnfilteredList);
        }

        // Notification must come after the filtered data is swapped in, so the counts it compares
        // are the new ones.
        notifyMainContentChanged();

        showEmptyViewIfNecessary();
    }

    /**
     * Footers appear after main content in the order added; no change notification is sent here.
     */
    public void addFooter(int viewType) {
        listOfFooterViewTypes.add(viewType);
    }

    public void addFooterIfNotYetAdded(int viewType) {
        if (!listOfFooterViewTypes.contains(viewType)) {
            addFooter(viewType);
        }
    }

    /**
     * Headers come first in the order added; no change notification is sent here.
     */
    public void addHeader(int viewType) {
        listOfHeaderViewTypes.add(viewType);
    }

    /**
     * Clears all of the contents of the adapter.
     */
    public void clear() {
        // The one-argument overload also drops any section function, so sectioning is turned off.
        this.setUnfilteredData(new ArrayList<T>());
    }

    /**
     * Dismiss retry messages
     */
    public void dismissRetryMessages() {
        if (mSnackbarPresenter != null) {
            mSnackbarPresenter.dismissAll();
        }
    }

    public List<T> filterList(List<T> src) {

        // Only null skips filtering; an empty predicate list still returns a fresh copy in which
        // every item passes.
        if (this.mFilters == null)
            return src;

        final Predicate<T> filterData = Predicates.and(this.mFilters);

        return Lists.newArrayList(Iterables.filter(src, filterData));
    }

    /**
     * Returns the current activity context.
     *
     * @return the current activity context
     */
    public Activity getActivityContext() {
        // Throws ClassCastException if the constructor was given a non-Activity context.
        return (Activity) context;
    }

    public HeaderViewHolder getHeaderView(ViewGroup parent) {
        final View view = LayoutInflater.from(context).inflate(R.layout.list_section_divider, parent, false);
        return new HeaderViewHolder(view);
    }

    /**
     * For header and footer positions getObject returns an Integer view type, which this cast does
     * not check.
     */
    public T getItem(int position) {
        return (T) this.getObject(position);
    }

    @Override
    public int getItemCount() {
        // Example: 1 header, 4 items and 2 footers give 7 rows.
        return listOfHeaderViewTypes.size() + listOfFooterViewTypes.size() + getMainContentSize();
    }

    public int getMainContentSize() {

        if (mFilteredSectionedItems != null)
            return mFilteredSectionedItems.items.size();
        else if (mFilteredList != null)
            return mFilteredList.size();
        return 0;
    }

    public Object getObject(int position) {

        // Positions past the end return null rather than throwing.
        if (position >= getItemCount())
            return null;
        if (isPositionHeader(position)) {
            // Header and footer rows return their Integer view type, not a data item.
            return listOfHeaderViewTypes.get(position);
        } else if (isPositionFooter(position)) {
            int footerPosition = calculateFooterPosition(position);
            return listOfFooterViewTypes.get(footerPosition);
        } else {
            final int mainContentPosition = calculateMainContentPosition(position);

            if (mFilteredSectionedItems != null) {
                // The sectioned lookup is bounds-checked and falls through to null; the flat-list
                // lookup is not checked.
                if (mFilteredSectionedItems.items.size() > mainContentPosition)
                    return mFilteredSectionedItems.items.get(mainContentPosition);
            } else
                return mFilteredList.get(mainContentPosition);
        }
        return null;
    }

    public VistaApplication getVistaApplication() {
        return (VistaApplication) getActivityContext().getApplication();
    }

    public ZeroSizeViewHolder getZeroSizeView() {
        final View view = new View(getActivityContext());
        return new ZeroSizeViewHolder(view);
    }

    /** Whether this is the last row in a section */
    public boolean isLastRowInSection(final int position) {

        // A sub-header row never counts as the last row of a section.
        if (getObject(position) instanceof ListSubHeader) {
            return false;
        }

        // The row is last when it ends the list or when the next row is a ListSubHeader; header or
        // footer view types there do not count as a boundary.
        return position == getItemCount() - 1 ||
                getObject(position + 1) instanceof ListSubHeader;
    }

    public boolean isPositionFooter(int position) {
        // With no footers no position is a footer, even one past the end.
        if (listOfFooterViewTypes.isEmpty()) {
            return false;
        } else {
            int mainContentSize = getMainContentSize();
            // Example: with 2 headers and 3 items, every position from 5 upward is a footer.
            return position >= listOfHeaderViewTypes.size() + mainContentSize;
        }
    }

    public boolean isPositionHeader(int position) {
        return !listOfHeaderViewTypes.isEmpty() && position < listOfHeaderViewTypes.size();
    }

    public boolean isPositionLastOfMainContentItems(int position) {

        // Example: 1 header and 4 items map position 4 to index 3, so it returns true; with empty
        // content the last header position also returns true, since both sides are -1.
        return calculateMainContentPosition(position) == getMainContentSize() - 1;
    }

    public void notifyDataSetChangedAndShowOrHideEmptyViewContainer() {

        notifyDataSetChanged();

        showEmptyViewIfNecessary();
    }

    public void notifyFooterContentChanged() {
        // Footers are the final rows; example: 1 header, 4 items and 2 footers notify a range
        // starting at 5 with count 2.
        super.notifyItemRangeChanged(getItemCount() - listOfFooterViewTypes.size(), listOfFooterViewTypes.size());
    }

    // inserts the given items at the index and removes the item that was there before
    public void replaceUnfilteredData(List<T> appendData, int pageSize) {

        // Example: pageSize 10 and 3 new items are inserted at indexes 10 to 12, then the element
        // shifted to index 13 (the one formerly at 10) is removed; the list must hold more than
        // pageSize items or this throws IndexOutOfBoundsException.
        mUnfilteredList.addAll(pageSize, appendData);
        mUnfilteredList.remove(appendData.size() + pageSize);
        // The same list instance is passed back in, so sectioning is dropped and the filters are
        // reapplied.
        setUnfilteredData(mUnfilteredList);
    }

    /**
     * The generic empty layout's root is cast to TextView.
     */
    public void setEmptyText(@StringRes int stringID) {
        final View emptyView = this.setEmptyView(R.layout.list_empty_generic);
        if (emptyView != null) {
            TextView text = (TextView) emptyView;
            text.setText(stringID);
        }
    }

    public void setEmptyText(String emptyText) {
        final View emptyView = this.setEmptyView(R.layout.list_empty_generic);
        if (emptyView != null) {
            TextView text = (TextView) emptyView;
            text.setText(emptyText);
        }
    }

    public View setEmptyView(@LayoutRes int resourceID) {

        // Returns null when no container was supplied, and every caller then skips its setup.
        if (context == null || mEmptyViewContainer == null)
            return null;
        final LayoutInflater vi = LayoutInflater.from(context);
        final View emptyView = vi.inflate(resourceID, mEmptyViewContainer, false);

        // remove, so that the previous layout goes away.
        mEmptyViewContainer.removeAllViews();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inserted at index 0 with wrap-content parameters, not the parameters from inflation.
        mEmptyViewContainer.addView(emptyView, 0, layoutParams);
        return emptyView;
    }

    public void setFilter(List<Predicate<T>> filter) {
        // Kept by reference; pass null to turn filtering off.
        mFilters = filter;
        updateFilteredList();
    }

    public void setUnfilteredData(List<T> data) {
        setUnfilteredData(data, null);
    }

    public void setUnfilteredData(List<T> data, Callable<T, ListSubHeader> func) {
        // Null data becomes an empty list; otherwise the caller's list is kept by reference and
        // later changed in place by replaceUnfilteredData.
        if (data == null)
            mUnfilteredList = new ArrayList<T>();
        else
            mUnfilteredList = data;

        mSectionFunc = func;
        // Sections must be rebuilt before filtering, because updateFilteredList picks the
        // sectioned path by whether mSectionedItems is set.
        setupSections();
        updateFilteredList();
    }

    public void showCheckNetworkEmptyMessage(View.OnClickListener listener) {

        // The message goes to the empty container and, when a presenter is injected, to a snackbar
        // whose retry action runs the listener.
        setEmptyText(R.string.list_empty_check_connection);

        if (mSnackbarPresenter != null) {
            mSnackbarPresenter.showSnackbar(R.string.list_empty_check_connection, R.string.label_retry, listener);
        }
    }

    public void showEmptyViewIfNecessary() {
        // The container is shown whenever main content is empty, whatever headers or footers
        // exist.
        boolean showContainer = getMainContentSize() == 0;
        if (mEmptyViewContainer != null) {
            mEmptyViewContainer.setVisibility(showContainer ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Builds the inner views for the empty view and shows it in the empty view container.
     *
     * @param textID text showing loading message
     */
    public void showLoadingView(@StringRes int textID) {

        final View emptyLoadingParentContainer = this.setEmptyView(R.layout.list_empty_loading_generic);
        if (emptyLoadingParentContainer != null) {
            // If the loading layout lacks this id, setText throws on the null view.
            final TextView loadingTextView = (TextView) emptyLoadingParentContainer.findViewById(R.id.list_empty_loading_generic_text);
            loadingTextView.setText(textID);
        }
    }

    public void showRetryMessage(TaskSuccessState taskSuccessState, View.OnClickListener listener) {

        // Only the three failure states listed here change the views; any other state leaves them
        // as they are.
        switch (taskSuccessState) {
            case FailedNetworkError:
                showCheckNetworkEmptyMessage(listener);
                break;
            case FailedServerError:
            case FailedBadData:
                showServerErrorEmptyMessage(listener);
                break;
        }
    }

    public void showRetryableEmptyMessage(@StringRes int messageTextID, View.OnClickListener retryListener) {

        final View emptyRetryMessageContainer = this.setEmptyView(R.layout.list_empty_retry);
        // Without a container there is nothing to fill, so the retry setup is skipped.
        if (emptyRetryMessageContainer == null) {
            return;
        }

        // set message text
        final TextView messageTextView = (TextView) emptyRetryMessageContainer.findViewById(R.id.list_empty_retry_text);
        if (messageTextView != null) {
            messageTextView.setText(messageTextID);
        }

        // setup the button
        final Button retryButton = (Button) emptyRetryMessageContainer.findViewById(R.id.list_empty_retry_button);
        if (retryButton == null) {
            return;
        }
        // A null listener hides the button, so the message appears with no retry action.
        if (retryListener == null) {
            retryButton.setVisibility(View.GONE);
        } else {
            retryButton.setVisibility(View.VISIBLE);
            retryButton.setOnClickListener(retryListener);
        }
    }

    public void showServerErrorEmptyMessage(View.OnClickListener listener) {

        setEmptyText(R.string.list_empty_problem_contact_cinema);

        if (mSnackbarPresenter != null) {
            mSnackbarPresenter.showSnackbar(R.string.list_empty_problem_contact_cinema, R.string.label_retry, listener);
        }
    }

    /**
     * Wraps a bare View with no content, for rows meant to show nothing.
     */
    public static class ZeroSizeViewHolder extends RecyclerView.ViewHolder {

        public ZeroSizeViewHolder(View view) {
            super(view);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView mainText;

        public HeaderViewHolder(View view) {
            super(view);
            // The header layout must contain this text view, or bind throws on the null field.
            mainText = (TextView) view.findViewById(R.id.list_section_divider_text);
        }

        public void bind(final CharSequence headerName) {
            mainText.setText(headerName);
        }
    }
}
