/*
 * Routes a view click to one of four static handlers on a concrete adapter, chosen by an integer
 * click type fixed at construction. The adapter and item are cast to the types that handler
 * expects, so whoever builds the listener must pair the click type with a matching adapter and
 * item, or a ClassCastException is thrown on click.
 */
package nz.co.garlerex.android.movie.abc.adapters;

import android.view.View;

import nz.co.garlerex.android.movie.abc.adapters.BookingListAdapterUtils.BookingListConcessionsItem;
import nz.co.garlerex.android.movie.abc.adapters.BookingListAdapterUtils.BookingListLinkedConcessionsItem;
import nz.co.garlerex.android.movie.abc.adapters.BookingListAdapterUtils.BookingListTicketsItem;

/**
 * Click listener that dispatches to the adapter's handler chosen by its click type,
 * passing along the associated cached object.
 */
public final class AdapterClickListener implements View.OnClickListener {

    public final int clickType;
    public final VistaAdapter adapter;
    public final Object item;

    public AdapterClickListener(VistaAdapter adapter, Object cachedObject, int clickType) {
        this.clickType = clickType;
        this.adapter = adapter;
        this.item = cachedObject;
    }

    @Override
    public final void onClick(final View v) {
        // Types 0 to 2 each map to their own handler, and any other value, not just 3, falls
        // through to the linked-concessions handler.
        switch (clickType) {
            case 0:
                CinemaListAdapterMaterialDesign.onFavouriteClicked((CinemaListAdapterMaterialDesign) adapter,
                        (CinemaListAdapterMaterialDesign.CinemaViewHolder) item, v);
                break;
            case 1:
                BookingListAdapter.onConcessionsItemClick((BookingListAdapter) adapter, (BookingListConcessionsItem) item, v);
                break;
            case 2:
                BookingListAdapter.onTicketsItemClick((BookingListAdapter) adapter, (BookingListTicketsItem) item, v);
                break;
            default:
                BookingListAdapter.onLinkedConcessionsItemClick((BookingListAdapter) adapter, (BookingListLinkedConcessionsItem) item, v);
                break;
        }
    }
}
