/*
 * Room data access for territory settings: reads one row as an RxJava Single and writes batches of
 * rows inside one transaction. The constructor builds the insert adapter once, and insertAll
 * reuses it; reads go straight through the database with a pooled query.
 */
package unnamed;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import io.reactivex.Single;

/**
 * Room data access for the territorySettings table (columns Id and settings).
 */
public final class TerritorySettingDao_Impl implements TerritorySettingDao {
    public final RoomDatabase database;
    private final EntityInsertionAdapter<TerritorySettingEntity> insertAdapter;

    public TerritorySettingDao_Impl(final RoomDatabase database) {
        this.database = database;
        // On conflict the existing row is replaced rather than the insert failing, so re-inserting
        // settings overwrites them.
        insertAdapter = new EntityInsertionAdapter<TerritorySettingEntity>(database) {
            @NonNull
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `territorySettings` (`Id`,`settings`) VALUES (?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull TerritorySettingEntity entity) {
                // Indexes are 1-based and follow the column order Id, settings in the SQL above.
                stmt.bindString(1, entity.getTerritoryId());
                stmt.bindString(2, entity.getSettings());
            }
        };
    }

    /**
     * The settings of the territory; fails with EmptyResultSetException when none are stored.
     */
    @Override
    public Single<TerritorySettingEntity> findByTerritoryId(String territoryId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM territorySettings WHERE Id = ? LIMIT 1", 1);
        // A null id binds SQL NULL, and Id = NULL matches no row, so the Single then fails with
        // EmptyResultSetException.
        if (territoryId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, territoryId);
        }
        // Nothing is read here; the query runs only when the returned Single is subscribed.
        return RxRoom.createSingle(() -> {
            final Cursor cursor = DBUtil.query(database, query, false, null);
            try {
                if (!cursor.moveToFirst()) {
                    throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
                }
                return new TerritorySettingEntity(
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "Id")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "settings")));
            } finally {
                // Runs on success and on the empty-result throw alike, closing the cursor and
                // returning the query to Room's pool.
                cursor.close();
                query.release();
            }
        });
    }

    @Override
    public void insertAll(List<TerritorySettingEntity> territorySettings) {
        // All rows go in one transaction: if any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row of the batch.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(territorySettings);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
