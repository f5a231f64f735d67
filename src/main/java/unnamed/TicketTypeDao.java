/*
 * Queries by session and cinema id and returns a Single of rows; the three writes take ArrayLists
 * of rows and return nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

/**
 * Reads and writes the stored ticket types of sessions.
 */
public interface TicketTypeDao {
    Single<List<TicketTypeRoomModel>> queryTicketTypes(String sessionId, String cinemaId);

    void replaceAll(ArrayList territorySettings);

    void deleteAll();

    void insertAll(ArrayList territorySettings);
}
