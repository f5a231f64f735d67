/*
 * An abstract purchase row whose subclasses supply an amount in whole cents and a transaction id,
 * both as int.
 */
package nz.co.garlerex.android.movie.abc.adapters.BookingListAdapterUtils;

/**
 * A booking list row for a purchase, tickets or concessions, which the list can sort by its amount
 * and transaction.
 */
public abstract class BookingListPurchaseItem extends BookingListItem {

    public abstract int getAmountCents();

    public abstract int getTransactionId();
}
