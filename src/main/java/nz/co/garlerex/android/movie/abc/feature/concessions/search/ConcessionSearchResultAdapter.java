/*
 * Shows concession search results in a RecyclerView, with sub-header rows mixed among the result
 * rows. It watches the view model's searchResultRows list. On any change it rebuilds a map holding
 * one sub-header per tab title, passes the rows and this adapter to VistaAdapter's
 * setUnfilteredData, and redraws. Its call method maps each result to its sub-header. Binding
 * builds display models through the search service, and taps go to the given click listener.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.adapters.VistaAdapter;
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionItemWithQuantity;
import nz.co.garlerex.android.movie.abc.interfaces.Callable;
import nz.co.garlerex.android.movie.abc.models.ListSubHeader;

import com.google.inject.Inject;

public class ConcessionSearchResultAdapter extends VistaAdapter<ConcessionSearchResult, RecyclerView.ViewHolder> implements Callable<ConcessionSearchResult, ListSubHeader> {
    /**
     * View type codes: getItemViewType gives the header type for ListSubHeader entries and the
     * normal type for everything else.
     */
    private static final int VIEW_TYPE_NORMAL = 1;
    private static final int VIEW_TYPE_LISTHEADER_HEADER_VIEW = 2;

    /**
     * Container for the empty-list message; showEmptyMessage replaces its children.
     */
    private ViewGroup mEmptyViewContainer;

    @Inject
    private ConcessionSearchService concessionSearchService;

    private final ConcessionsSearchViewModel viewModel;
    private final ConcessionSearchResultClickListener clickListener;

    public ConcessionSearchResultAdapter(final Context context, final ViewGroup emptyViewContainer, final ConcessionsSearchViewModel viewModel, final ConcessionSearchResultClickListener clickListener) {
        super(context, emptyViewContainer);
        this.mEmptyViewContainer = emptyViewContainer;
        this.viewModel = viewModel;
        this.clickListener = clickListener;
        // Subscribes right away; the sub-header map is first built on the list's next change.
        bindViewModel();
    }

    public class ConcessionSearchResultViewHolder extends RecyclerView.ViewHolder {
        public ConcessionSearchResultViewHolder(final View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(final View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds one ListSubHeader per distinct tab title, each created with a count of 0; results
     * titled Food, Drinks, Food give two headers.
     */
    public class ConcessionSearchSubHeaders {
        Map<String, ListSubHeader> subHeaderDict = new HashMap<String, ListSubHeader>();

        public void add(final ConcessionSearchResult item) {
            final String categoryName = item.getTabTitle();

            // For a duplicate title, the header created first is kept.
            if (!subHeaderDict.containsKey(categoryName)) {
                subHeaderDict.put(categoryName, new ListSubHeader(categoryName, 0));
            }
        }

        public ListSubHeader getSubHeader(final ConcessionSearchResult item) {
            if (subHeaderDict.containsKey(item.getTabTitle())) {
                return subHeaderDict.get(item.getTabTitle());
            }

            // A title that hasn't been added gives null.
            return null;
        }

    }

    private void bindViewModel() {
        // Every kind of change, even a single moved or changed item, triggers a full rebuild.
        this.viewModel.searchResultRows.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<ConcessionSearchResult>>() {

            @Override
            public void onChanged(final ObservableList<ConcessionSearchResult> sender) {
                refreshData();
            }

            @Override
            public void onItemRangeChanged(final ObservableList<ConcessionSearchResult> sender, final int positionStart, final int itemCount) {
                refreshData();
            }

            @Override
            public void onItemRangeInserted(final ObservableList<ConcessionSearchResult> sender, final int positionStart, final int itemCount) {
                refreshData();
            }

            @Override
            public void onItemRangeMoved(final ObservableList<ConcessionSearchResult> sender, final int fromPosition, final int toPosition, final int itemCount) {
                refreshData();
            }

            @Override
            public void onItemRangeRemoved(final ObservableList<ConcessionSearchResult> sender, final int positionStart, final int itemCount) {
                refreshData();
            }

        });
    }

    private void refreshData() {
        this.setData();
    }

    private void setData() {
        // A new map is built before setUnfilteredData, so call() answers from the current rows and
        // titles from earlier results drop out.
        concessionSearchSubHeaders = new ConcessionSearchSubHeaders();

        for (ConcessionSearchResult item : this.viewModel.searchResultRows) {
            concessionSearchSubHeaders.add(item);
        }

        if (this.viewModel.searchResultRows.isEmpty()) {
            // Only the empty case touches the container here; a non-empty list leaves it as it is.
            this.showEmptyMessage();
        }

        // Passes this adapter as the Callable whose call() gives each result's sub-header.
        this.setUnfilteredData(this.viewModel.searchResultRows, this);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions count sub-header rows as well as results, since getObject can return a
        // ListSubHeader.
        if (this.getObject(position) instanceof ListSubHeader) {
            return VIEW_TYPE_LISTHEADER_HEADER_VIEW;
        } else {
            return VIEW_TYPE_NORMAL;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_NORMAL:
                final ConcessionItemWithQuantity concessionItemWithQuantity = ((ConcessionSearchResult) this.getObject(position)).getConcessionItemWithQuantity();
                // A new model is built from the item and its quantity on every bind rather than
                // cached.
                ConcessionSearchResultModel concessionSearchResultModel = this.concessionSearchService.buildConcessionSearchResultModel(concessionItemWithQuantity);
                ((ConcessionSearchResultView) holder.itemView).populateModel(concessionSearchResultModel, clickListener);
                break;
            case VIEW_TYPE_LISTHEADER_HEADER_VIEW:
                final ListSubHeader header = ((ListSubHeader) this.getObject(position));
                // The header model is built from the header text alone.
                ConcessionSearchResultHeaderModel searchResultHeaderModel = this.concessionSearchService.buildConcessionSearchResultHeaderModel(header.getHeaderText());
                ((ConcessionSearchResultHeaderView) holder.itemView).populateModel(searchResultHeaderModel);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                final ConcessionSearchResultView concessionSearchResultView = new ConcessionSearchResultView(parent.getContext());
                // Rows are created in code, stretched to the parent's width, with wrapped height.
                concessionSearchResultView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                return new ConcessionSearchResultViewHolder(concessionSearchResultView);
            case VIEW_TYPE_LISTHEADER_HEADER_VIEW:
                final ConcessionSearchResultHeaderView concessionSearchResultHeaderView = new ConcessionSearchResultHeaderView(parent.getContext());
                concessionSearchResultHeaderView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                return new HeaderViewHolder(concessionSearchResultHeaderView);
        }

        // Only the two view types above are created; any other value throws.
        throw new IllegalStateException("ViewType is not supported");
    }

    @Override
    public void populateAdapterFromDataProvider() {

    }

    /**
     * Inflates the generic empty layout, clears the container, then adds the layout with wrapped
     * size. The inflated root is cast to TextView, so that layout's root must be a TextView.
     */
    public void showEmptyMessage() {
        //remove current empty text
        LayoutInflater layoutInflater = (LayoutInflater) this.getActivityContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View emptyListTextView = layoutInflater.inflate(R.layout.list_empty_generic, this.mEmptyViewContainer, false);
        this.mEmptyViewContainer.removeAllViews();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.mEmptyViewContainer.addView(emptyListTextView, 0, layoutParams);
        TextView emptyListTextViewTextView = (TextView) emptyListTextView;
        emptyListTextViewTextView.setText(R.string.list_concession_empty_try_another_selection);
    }

    /**
     * Null until the first setData, so calling call() before then fails.
     */
    private ConcessionSearchSubHeaders concessionSearchSubHeaders;

    @Override
    public ListSubHeader call(final ConcessionSearchResult item) {
        // Returns null for a result whose tab title isn't in the map.
        return this.concessionSearchSubHeaders.getSubHeader(item);
    }
}
