/*
 * Each key's list is read and written whole, as a string array, and clear takes no key.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty;

/**
 * Keeps lists of third-party card numbers, one list under each key.
 */
public interface ThirdPartyTicketStorage {

    /**
     * Returns an empty array for a key with nothing stored.
     */
    String[] retrieve(String key);

    void store(String key, String[] receiptIds);

    void clear();
}
