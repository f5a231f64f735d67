/*
 * Routes a row click to one of two handlers chosen by kind, using the owner, item and position
 * captured at construction. Kind 0 toggles the row's checked state in the adapter's list view and
 * keeps the adapter's selectedIds in step. Any other kind hands the click to BookingListAdapter.
 * The casts in onClick must match kind, or a ClassCastException is thrown.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import java.util.List;

import nz.co.garlerex.android.movie.abc.adapters.BookingListAdapter;
import nz.co.garlerex.android.movie.abc.adapters.BookingListAdapterUtils.BookingListLinkedConcessionFiller;

public final class BookingItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;
    public final int position;

    public BookingItemClickListener(Object owner, int position, Object item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        Object item = this.item;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                MessageItemAdapter messageItemAdapter = (MessageItemAdapter) owner;
                String id = ((ConcessionItem2) item).id;
                // With no list view attached, the click is ignored and selectedIds is left
                // unchanged.
                AbsListView absListView = messageItemAdapter.state.listView;
                if (absListView != null) {
                    // The new state is the inverse of the current one, so repeated clicks
                    // alternate between adding and removing the same id.
                    boolean checked = !absListView.isItemChecked(position);
                    absListView.setItemChecked(position, checked);
                    List list = messageItemAdapter.selectedIds;
                    if (checked) {
                        list.add(id);
                        return;
                    } else {
                        list.remove(id);
                        return;
                    }
                }
                return;
            default:
                BookingListAdapter.onLinkedConcessionFillerClick((BookingListAdapter) owner, (BookingListLinkedConcessionFiller) item, position, view);
                return;
        }
    }
}
