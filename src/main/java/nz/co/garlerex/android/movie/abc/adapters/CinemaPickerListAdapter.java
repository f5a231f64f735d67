/*
 * Backs a cinema picker list whose position 0 is a fixed header row followed by the filtered
 * CinemaPickerItemModel items, so every item index is shifted by one. Checked cinemas are kept as
 * an id set that survives rebinding, and each toggle reported by an item holder updates it and
 * informs an optional listener. When headers are enabled, items are grouped into sections by
 * favourite state and site group, and stable ids keep a cinema's rows in different sections
 * distinct.
 */
package nz.co.garlerex.android.movie.abc.adapters;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.adapters.base.FilterableListAdapter;
import nz.co.garlerex.android.movie.abc.adapters.decorators.sections.ISectionedListAdapter;
import nz.co.garlerex.android.movie.abc.adapters.viewholders.CinemaPickerItemViewHolder;
import nz.co.garlerex.android.movie.abc.adapters.viewholders.CinemaPickerSectionHeaderViewHolder;
import nz.co.garlerex.android.movie.abc.adapters.viewholders.PickerHeaderViewHolder;
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;
import nz.co.garlerex.android.movie.abc.feature.application.StringResources;
import nz.co.garlerex.android.movie.abc.feature.filter.cinemas.popup.CinemaPickerItemModel;
import nz.co.garlerex.android.movie.abc.models.Cinema;

import unnamed.HashUtils;

public class CinemaPickerListAdapter extends FilterableListAdapter<CinemaPickerItemModel, RecyclerView.ViewHolder> implements CinemaPickerItemViewHolder.Listener, ISectionedListAdapter<CinemaPickerSectionHeaderViewHolder> {

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;

    @Inject
    private StringResources stringResources;

    /**
     * Ids, not positions, so checks stay correct when filtering reorders items, and a cinema
     * listed in two sections shares one checked state.
     */
    private final Set<String> checkedItemIds = new HashSet<>();

    private boolean headersVisible;

    private String favouritesHeaderText;
    private String othersHeaderText;

    @Nullable
    private IListener cinemaCheckedListener;

    public CinemaPickerListAdapter() {
        Injection.getInjector().injectMembers(this);
        // Stable ids depend on getItemId giving each row a fixed id.
        setHasStableIds(true);
    }

    public interface IListener {
        void onCinemaCheckedChanged(Set<String> checkedIds);
    }

    @Override
    public Class<CinemaPickerItemModel> getType() {
        return CinemaPickerItemModel.class;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // An empty list reports zero rows, so the header row is never shown alone, while three
        // items give four rows.
        return count > 0 ? count + 1 : 0;
    }

    @Override
    public CinemaPickerItemModel getItem(int index) {
        // Undoes the header offset, so adapter position 1 maps to base item 0 and position 0
        // returns null.
        return index == 0 ? null : super.getItem(index - 1);
    }

    @Override
    public long getItemId(int position) {
        // The header row takes id 0 and is returned before getItem, which would give null at this
        // position.
        if (position == 0) return 0;

        CinemaPickerItemModel item = getItem(position);
        String section = "0";
        // The id adds a section key to the cinema id, so the same cinema as a favourite and inside
        // a site group gets two ids, e.g. "12_0" for a favourite.
        if (!item.isFavourite()) {
            section = item.getSiteGroup() == null ? favouritesHeaderText : item.getSiteGroup().getId();
        }
        return (item.getCinema().getId() + "_" + section).hashCode();
    }

    @Nullable
    private String getSectionTitle(int position) {
        // No title for the header row or while headers are hidden, and otherwise favourites come
        // first, then items with no site group, then the group name.
        if (position == 0 || !headersVisible) return null;

        CinemaPickerItemModel item = getItem(position);
        return item.isFavourite() ? favouritesHeaderText :
                item.getSiteGroup() == null ? othersHeaderText : item.getSiteGroup().getName();
    }

    @Override
    public long getSectionId(int position) {
        String sectionTitle = getSectionTitle(position);
        // Rows with equal titles share a section id, and a null or empty title yields -1.
        return TextUtils.isEmpty(sectionTitle) ? -1 : Math.abs(sectionTitle.hashCode());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                return PickerHeaderViewHolder.create(parent);

            case TYPE_ITEM:
                return CinemaPickerItemViewHolder.create(parent, this);

            default:
                // Only the two view types from getItemViewType are expected.
                throw new IllegalArgumentException(
                        HashUtils.format("Unknown view type: ", viewType));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CinemaPickerItemViewHolder) {
            // The checked state comes from the id set, so a recycled holder always shows the
            // current choice.
            Cinema cinema = getItem(position).getCinema();
            ((CinemaPickerItemViewHolder) holder).bind(cinema, checkedItemIds.contains(cinema.getId()));
        } else if (holder instanceof PickerHeaderViewHolder) {
            ((PickerHeaderViewHolder) holder).bind(R.string.filter_select_your_cinemas);
        }
    }

    @Override
    public void onCinemaCheckedChanged(RecyclerView.ViewHolder holder, Cinema cinema, boolean newCheckedState) {
        String cinemaId = cinema.getId();
        if (newCheckedState) {
            checkedItemIds.add(cinemaId);
        } else {
            checkedItemIds.remove(cinemaId);
        }

        List<CinemaPickerItemModel> filteredItems = getFilteredItems();
        // A cinema can appear in several filtered rows, so every other row with the same id is
        // rebound at i + 1 to allow for the header, and the row that reported the change is
        // skipped.
        for (int i = 0; i < filteredItems.size(); i++) {
            if (cinema.getId().equals(filteredItems.get(i).getCinema().getId())) {
                if ((i + 1) != holder.getAdapterPosition()) {
                    notifyItemChanged(i + 1);
                }
            }
        }

        if (cinemaCheckedListener != null) {
            // The listener receives the live set and not a copy.
            cinemaCheckedListener.onCinemaCheckedChanged(checkedItemIds);
        }
    }

    @Override
    public void onBindSectionViewHolder(CinemaPickerSectionHeaderViewHolder holder, int position) {
        holder.bind(getSectionTitle(position));
    }

    @Override
    public CinemaPickerSectionHeaderViewHolder onCreateSectionViewHolder(ViewGroup parent) {
        return CinemaPickerSectionHeaderViewHolder.Companion.create(parent);
    }

    /**
     * Replaces the whole selection and rebinds every row.
     */
    public void setCheckedItemIds(List<String> checkedItemIds) {
        this.checkedItemIds.clear();
        this.checkedItemIds.addAll(checkedItemIds);
        notifyDataSetChanged();
    }

    public List<String> getCheckedItemIds() {
        // Returns a new list, so changes by the caller do not reach the adapter's set.
        return new ArrayList<>(checkedItemIds);
    }

    public void setCinemaCheckedListener(@Nullable IListener cinemaCheckedListener) {
        this.cinemaCheckedListener = cinemaCheckedListener;
    }

    @Nullable
    public IListener getCinemaCheckedListener() {
        return cinemaCheckedListener;
    }

    /**
     * These setters do not notify the adapter, so they take effect on the next bind or section
     * query.
     */
    public void setHeadersVisible(boolean headersVisible) {
        this.headersVisible = headersVisible;
    }

    public void setFavouritesHeaderText(String favouritesHeaderText) {
        this.favouritesHeaderText = favouritesHeaderText;
    }

    public void setOthersHeaderText(String othersHeaderText) {
        this.othersHeaderText = othersHeaderText;
    }
}
