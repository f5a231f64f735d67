/*
 * Implements the tips configuration DAO on Room: each entity is bound as roomId, cinemaId and JSON
 * tip values into an insert-or-replace statement, deletion reuses one shared prepared statement,
 * and the read hands its prepared query to TipValueLoader inside an RxJava Single. Each write runs
 * synchronously on the caller's thread in its own transaction, so a caller that clears and then
 * inserts gets two separate transactions. Tip lists reach SQLite only as the text TipsConverter
 * produces.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RxRoom;

import io.reactivex.Single;

public final class TipsConfigurationDao_Impl implements TipsConfigurationDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<TipsConfigurationEntity> __insertionAdapterOfTipsConfiguration;

    public final DeleteAllTipsStatement __preparedStmtOfDeleteAll;

    /**
     * One converter per DAO instance turns each tip value list into the text bound at position 3.
     */
    public final TipsConverter __tipsConverter = new TipsConverter();
    public TipsConfigurationDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTipsConfiguration = new EntityInsertionAdapter<TipsConfigurationEntity>(__db) {
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt,
                                @NonNull final TipsConfigurationEntity entity) {
                // A null room id or cinema id is bound as SQL NULL.
                if (entity.getRoomId() == null) {
                    stmt.bindNull(1);
                } else {
                    // The boxed room id is unboxed and widened to long only after the null check
                    // above.
                    stmt.bindLong(1, entity.getRoomId());
                }
                if (entity.getCinemaId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getCinemaId());
                }
                // The tip values are converted to a string, which is always bound as text at
                // position 3.
                final String _tmp = __tipsConverter.fromTipValues(entity.getTipValues());
                stmt.bindString(3, _tmp);
            }

            @NonNull
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE overwrites any row whose key conflicts with the new one
                // instead of failing.
                return "INSERT OR REPLACE INTO `TipsConfigurationsTable` (`roomId`,`cinemaId`,`tipValues`) VALUES (?,?,?)";
            }
        };
        this.__preparedStmtOfDeleteAll = new DeleteAllTipsStatement(__db);
    }

    @Override
    public void insert(final ArrayList<TipsConfigurationEntity> tipsConfigurations) {
        // The whole list is inserted in one transaction, so a failure rolls back every row.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // An empty list still opens and commits a transaction, writing nothing.
            __insertionAdapterOfTipsConfiguration.insert(tipsConfigurations);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // Room's check that this blocking call is not made inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction starts and released after it
        // ends, so it can be reused.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // The returned count of deleted rows is discarded, so callers cannot tell an empty
            // table from a full one.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public Single<List<TipsConfigurationEntity>> getTipsConfigurations() {
        // No filter is applied, so rows for every cinema, including a null cinema id, come back
        // together.
        final String _sql = "SELECT * FROM TipsConfigurationsTable";
        // The query takes no bind arguments; it runs later, when the result's callable is invoked.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Each call acquires a new query object, so every Single returned carries its own
        // statement.
        return RxRoom.createSingle(new TipValueLoader(this, _statement));
    }
}
