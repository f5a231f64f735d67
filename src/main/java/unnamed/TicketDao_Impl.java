/*
 * Room-backed implementation of TicketDao. One insert adapter and two shared delete statements are
 * built once in the constructor and reused by the public methods. Inserts bind eight columns per
 * ticket and replace any row they conflict with. Each write runs in its own database transaction,
 * which is committed only if the statement finishes without throwing.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

/**
 * Room data access for the tickets table, keyed by ticket id.
 */
public final class TicketDao_Impl implements TicketDao {
    public final RoomDatabase database;
    private final EntityInsertionAdapter<TicketEntity> insertAdapter;
    private final SharedSQLiteStatement deleteByOrderIdStatement;
    private final SharedSQLiteStatement deleteAllStatement;

    public TicketDao_Impl(final RoomDatabase database) {
        this.database = database;
        insertAdapter = new EntityInsertionAdapter<TicketEntity>(database) {
            @NonNull
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `tickets` (`id`,`ticketTypeId`,`priceCents`,`barcode`,`dealDefinitionId`,`orderId`,`pin`,`amountSavedCents`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull TicketEntity ticket) {
                // Positions 1 to 8 follow the column list in the query. id, ticketTypeId and
                // orderId are bound directly with bindString, while barcode, dealDefinitionId and
                // pin go through bindText, so a null becomes SQL NULL.
                stmt.bindString(1, ticket.getId());
                stmt.bindString(2, ticket.getTicketTypeId());
                stmt.bindLong(3, ticket.getPriceCents());
                bindText(stmt, 4, ticket.getBarcode());
                bindText(stmt, 5, ticket.getDealDefinitionId());
                stmt.bindString(6, ticket.getOrderId());
                bindText(stmt, 7, ticket.getPin());
                // The saved amount is a nullable boxed value, so it is checked before it is
                // unboxed into bindLong.
                if (ticket.getAmountSavedCents() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, ticket.getAmountSavedCents());
                }
            }
        };
        deleteByOrderIdStatement = new SharedSQLiteStatement(database) {
            @NonNull
            @Override
            protected String createQuery() {
                return "DELETE FROM tickets WHERE orderId = ?";
            }
        };
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @NonNull
            @Override
            protected String createQuery() {
                return "DELETE FROM tickets";
            }
        };
    }

    private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public void insertOrReplace(List<TicketEntity> tickets) {
        // Room rejects this call from inside a suspending transaction. The whole list is then
        // inserted in one transaction, so a failure partway through rolls back every row.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(tickets);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteByOrderId(String orderId) {
        execute(deleteByOrderIdStatement, orderId);
    }

    @Override
    public void deleteAll() {
        execute(deleteAllStatement, null);
    }

    /**
     * Shared by both deletes: a non-null argument is bound to the single placeholder, while null
     * means the query has no placeholder, as for deleteAll.
     */
    private void execute(SharedSQLiteStatement statement, String argument) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = statement.acquire();
        if (argument != null) {
            stmt.bindString(1, argument);
        }
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The statement is released even when execution throws, so a later acquire can reuse
            // it.
            statement.release(stmt);
        }
    }
}
