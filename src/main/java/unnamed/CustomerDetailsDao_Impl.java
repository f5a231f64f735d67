/*
 * Implements the customer details DAO on Room with one prepared insert and one shared delete
 * statement. replace wraps deleteAll and the insert in an outer transaction, so the old row goes
 * and the new one is written together, or neither happens. The read builds its query at once but
 * runs it only when the returned Maybe is subscribed.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;

/**
 * Room data access for the customerDetailsForOrder table, which holds at most one row.
 */
public final class CustomerDetailsDao_Impl implements CustomerDetailsDao {
    public final RoomDatabase database;
    private final EntityInsertionAdapter<CustomerDetailsEntity> insertAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public CustomerDetailsDao_Impl(final RoomDatabase database) {
        this.database = database;
        // INSERT OR REPLACE overwrites a row with the same roomId instead of failing; a null
        // roomId is bound as NULL.
        insertAdapter = new EntityInsertionAdapter<CustomerDetailsEntity>(database) {
            @NonNull
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `customerDetailsForOrder` (`firstName`,`lastName`,`email`,`phoneNumber`,`roomId`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull CustomerDetailsEntity entity) {
                bindText(stmt, 1, entity.getFirstName());
                bindText(stmt, 2, entity.getLastName());
                bindText(stmt, 3, entity.getEmail());
                bindText(stmt, 4, entity.getPhoneNumber());
                if (entity.getRoomId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, entity.getRoomId());
                }
            }
        };
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @NonNull
            @Override
            protected String createQuery() {
                return "DELETE FROM customerDetailsForOrder";
            }
        };
    }

    /**
     * SQLite binding rejects a null string, so nulls go through bindNull; all four text columns
     * use this.
     */
    private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public Maybe<CustomerDetailsEntity> getCustomerDetails() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM customerDetailsForOrder LIMIT 1", 0);
        // Maybe.fromCallable runs the task on each subscription and completes empty if it returns
        // null.
        return Maybe.fromCallable(new UserQueryTask(this, query));
    }

    /**
     * Replaces the stored details with these, in one transaction.
     */
    @Override
    public void replace(CustomerDetailsEntity customerDetails) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // deleteAll opens its own transaction, which nests inside this one; if the insert then
            // throws, the outer endTransaction runs without success and rolls back the delete as
            // well.
            deleteAll();
            insertAdapter.insert(customerDetails);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally after it
        // ends, so every acquire is paired with a release even when the delete throws.
        final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(stmt);
        }
    }
}
