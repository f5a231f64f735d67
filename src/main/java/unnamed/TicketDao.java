/*
 * Three write operations on ticket rows; no reads are declared here.
 */
package unnamed;

import java.util.List;

/**
 * Keeps the stored tickets of orders.
 */
public interface TicketDao {
    void insertOrReplace(List<TicketEntity> tickets);

    void deleteByOrderId(String orderId);

    void deleteAll();
}
