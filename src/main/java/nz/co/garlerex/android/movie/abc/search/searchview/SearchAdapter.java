/*
 * Shows search-history and suggestion rows in a RecyclerView, inflating the same row layout for
 * every position. setData swaps in a new list and reports the change as range notifications worked
 * out from the old and new sizes. onBindViewHolder styles each row with SearchView's static icon
 * colour, font, style and text colour, then bolds the first match of the item's search text. Each
 * holder remembers its bound item, so a row click is passed to the registered listener, which is a
 * shared placeholder until one is set.
 */
package nz.co.garlerex.android.movie.abc.search.searchview;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;
import nz.co.garlerex.android.movie.abc.search.ISearchManager;

import timber.log.Timber;
import com.google.inject.Inject;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ResultViewHolder> {

    /**
     * Default listener instance, so onClick always has an object to call before
     * setOnSearchItemClickListener runs.
     */
    public static final OnSearchItemClickListener DUMMY_ON_SEARCH_ITEM_CLICK_LISTENER = new DummyOnSearchItemClickListener();
    private static final int VIEW_TYPE_NORMAL = 0;
    @Inject
    private ISearchManager searchManager;
    @NonNull
    private OnSearchItemClickListener onSearchItemClickListener = DUMMY_ON_SEARCH_ITEM_CLICK_LISTENER;
    /**
     * Overwritten with the search text of whichever item was bound most recently.
     */
    private String key = "";
    private List<SearchItem> items = new ArrayList<>();

    public SearchAdapter() {
        Injection.getInjector().injectMembers(this);
    }

    /**
     * True only for history items flagged as the last one; onBindViewHolder shows the separator
     * line only for those.
     */
    private boolean isLastHistoric(SearchItem searchItem) {
        return (searchItem.getType() == SearchItem.Type.HISTORIC) && searchItem.isLast();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(final int position) {
        return VIEW_TYPE_NORMAL;
    }

    /**
     * The caller's list becomes the adapter's list as is, so later edits to it show up here. Rows
     * present in both lists are marked changed, and the extra tail is removed or inserted. For
     * example, 5 old and 3 new items gives changed 0–2 and removed 3–4, while 2 old and 4 new
     * gives changed 0–1 and inserted 2–3.
     */
    public void setData(final List<SearchItem> rowItemList) {
        if (items == null) {
            items = rowItemList;
            notifyDataSetChanged();
        } else {

            final int oldItemsCount = items.size();
            final int newItemsCount = rowItemList.size();
            items = rowItemList;

            // Same non-zero size means every position still exists, so only content changes are
            // reported.
            if (oldItemsCount == newItemsCount && newItemsCount != 0) {
                notifyItemRangeChanged(0, oldItemsCount);
            } else if (oldItemsCount > newItemsCount) {
                if (newItemsCount == 0) {
                    notifyItemRangeRemoved(0, oldItemsCount);
                } else {
                    notifyItemRangeChanged(0, newItemsCount);
                    notifyItemRangeRemoved(newItemsCount, oldItemsCount - newItemsCount);
                }
            } else {
                // Reached when the new list is longer, or when both are empty, in which case both
                // ranges have zero length.
                notifyItemRangeChanged(0, oldItemsCount);
                notifyItemRangeInserted(oldItemsCount, newItemsCount - oldItemsCount);
            }
        }
    }

    public void setOnSearchItemClickListener(@NonNull final OnSearchItemClickListener searchItemClickListener) {
        onSearchItemClickListener = searchItemClickListener;
    }

    @Override
    public void onBindViewHolder(final ResultViewHolder holder, final int position) {
        final SearchItem item = items.get(position);

        holder.bind(item);

        holder.iconLeft.setImageResource(item.getIcon());
        holder.iconLeft.setColorFilter(SearchView.getIconColor(), PorterDuff.Mode.SRC_IN);

        holder.text.setTypeface(Typeface.create(SearchView.getTextFont(), SearchView.getTextStyle()));
        holder.text.setTextColor(SearchView.getTextColor());

        if (isLastHistoric(item)) {
            holder.lineSeparator.setVisibility(View.VISIBLE);
        } else {
            holder.lineSeparator.setVisibility(View.GONE);
        }

        // Matching runs on a default-locale lower-case copy, but the bold span is applied to the
        // original string using the index found in that copy.
        final String ss = item.getText().toString();
        String objectToString = ss.toLowerCase(Locale.getDefault());

        key = item.getSearchText();

        boolean isContainer = objectToString.contains(key);
        // Without a match, or with an empty key, the item's own CharSequence is shown unchanged.
        if (!isContainer || key.isEmpty()) {
            holder.text.setText(item.getText());
            return;
        }

        // Bold the first occurrence of the search text
        Spannable sb = new SpannableString(ss);
        StyleSpan bold = new StyleSpan(Typeface.BOLD);
        // Example: text "Star Wars" with key "wars" lowercases to "star wars", where the key
        // starts at index 5, so the span covers 5 to 9 and bolds "Wars".
        sb.setSpan(bold, objectToString.indexOf(key), (objectToString.indexOf(key) + key.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.text.setText(sb, TextView.BufferType.SPANNABLE);
    }

    @Override
    public ResultViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View itemView;

        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item, parent, false);

        return new ResultViewHolder(itemView);
    }

    public interface OnSearchItemClickListener {
        void onHistoricalOrSuggestionItemClick(SearchItem item);
    }

    /**
     * Inner class, so clicks reach the adapter's current listener even if it is replaced after
     * this holder was created.
     */
    public class ResultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected final ImageView iconLeft;
        protected final TextView text;
        protected final View lineSeparator;
        private SearchItem searchItem;

        public ResultViewHolder(final View itemView) {
            super(itemView);

            iconLeft = (ImageView) itemView.findViewById(R.id.imageView_item_icon_left);
            text = (TextView) itemView.findViewById(R.id.textView_item_text);
            lineSeparator = itemView.findViewById(R.id.line_separator);

            itemView.setOnClickListener(this);
        }

        /**
         * onBindViewHolder calls this for each position, so a click reports the item the row
         * currently shows rather than the one it showed when it was created.
         */
        public void bind(final SearchItem searchItem) {
            this.searchItem = searchItem;
        }

        @Override
        public void onClick(final View v) {
            Timber.d("onClick");
            onSearchItemClickListener.onHistoricalOrSuggestionItemClick(searchItem);
        }
    }
}
