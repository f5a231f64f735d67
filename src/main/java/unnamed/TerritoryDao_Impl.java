/*
 * Room data access for territories. The constructor builds one insert adapter and one shared
 * delete statement, and later calls reuse both. getAll reads rows through a cursor inside an
 * RxJava Single. replaceAll runs the delete and then the inserts inside one transaction, so
 * readers see either the old set or the new one.
 */
package unnamed;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

/**
 * Room data access for the territories table (columns Id and title).
 */
public final class TerritoryDao_Impl implements TerritoryDao {
    public final RoomDatabase database;
    private final EntityInsertionAdapter<TerritoryEntity> insertAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public TerritoryDao_Impl(final RoomDatabase database) {
        this.database = database;
        insertAdapter = new EntityInsertionAdapter<TerritoryEntity>(database) {
            @NonNull
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE means a row whose Id already exists overwrites the stored one
                // instead of failing.
                return "INSERT OR REPLACE INTO `territories` (`Id`,`title`) VALUES (?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull TerritoryEntity entity) {
                // Indexes 1 and 2 follow the column order in the query above.
                stmt.bindString(1, entity.getId());
                stmt.bindString(2, entity.getName());
            }
        };
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @NonNull
            @Override
            protected String createQuery() {
                return "DELETE FROM territories";
            }
        };
    }

    @Override
    public Single<List<TerritoryEntity>> getAll() {
        // Acquired once per getAll call with no bound arguments, and released in the finally block
        // below after the cursor is read.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM territories", 0);
        return RxRoom.createSingle(() -> {
            // The query runs when the Single is subscribed, not when getAll is called.
            final Cursor cursor = DBUtil.query(database, query, false, null);
            try {
                final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Id");
                final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                // Sized to the row count; an empty table gives an empty list.
                final List<TerritoryEntity> territories = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Values are read by looked-up column index, so the physical order of the
                    // table's columns does not matter.
                    territories.add(new TerritoryEntity(cursor.getString(idIndex), cursor.getString(titleIndex)));
                }
                return territories;
            } finally {
                cursor.close();
                query.release();
            }
        });
    }

    /**
     * Replaces the stored territories with these, in one transaction.
     */
    @Override
    public void replaceAll(List<TerritoryEntity> territories) {
        // Room throws if this is called on a thread that holds a suspended transaction.
        database.assertNotSuspendingTransaction();
        // Acquired before the transaction begins and released in finally after it ends, so the
        // shared statement returns to reuse.
        final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            // The delete runs first, so territories missing from the new list are removed, and an
            // empty list clears the table.
            stmt.executeUpdateDelete();
            insertAdapter.insert(territories);
            // Without this mark, endTransaction rolls back both the delete and the inserts, so a
            // failed insert keeps the old rows.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(stmt);
        }
    }
}
