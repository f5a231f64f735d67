/*
 * A reusable Room statement that empties TipsConfigurationsTable; the query binds no arguments, so
 * each run deletes every row.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllTipsStatement extends SharedSQLiteStatement {
    public DeleteAllTipsStatement(final RoomDatabase __db) {
        super(__db);
    }

    @NonNull
    @Override
    public String createQuery() {
        final String _query = "DELETE from TipsConfigurationsTable";
        return _query;
    }
}
