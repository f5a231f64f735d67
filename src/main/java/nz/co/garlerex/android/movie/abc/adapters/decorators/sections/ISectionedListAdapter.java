/*
 * The contract StickySectionsDecoration calls. Neighbouring section ids group the items, and
 * header holders are created and bound only when a header is needed.
 */
package nz.co.garlerex.android.movie.abc.adapters.decorators.sections;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose items fall into sections, each shown under a header that
 * {@link StickySectionsDecoration} draws.
 *
 * @param <SVH> the view holder of a section header.
 */
public interface ISectionedListAdapter<SVH extends RecyclerView.ViewHolder> {

    /**
     * Items with the same id share a header; -1 means the item has no section.
     */
    long getSectionId(int position);

    void onBindSectionViewHolder(SVH holder, int position);

    /**
     * Called with the list as parent, and the decoration then measures and lays out the returned
     * header itself.
     */
    SVH onCreateSectionViewHolder(ViewGroup parent);
}
