/*
 * Room query callable that loads at most one customer details row. call runs the stored query
 * against the DAO's database and maps the first row's five columns into a CustomerDetailsEntity.
 * It returns null when no row matches. The query object is released only at finalization, so call
 * can run more than once.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class UserQueryTask implements Callable {
    public final CustomerDetailsDao_Impl dao;
    public final RoomSQLiteQuery query;

    public UserQueryTask(CustomerDetailsDao_Impl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        CustomerDetailsEntity userInfo;
        // No cancellation signal is passed; the finally block closes the cursor even if mapping
        // throws.
        Cursor query = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Indices are looked up by column name, so column order in the query does not matter;
            // a missing column throws.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "firstName");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "lastName");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "email");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "phoneNumber");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "roomId");
            if (query.moveToFirst()) {
                // Rows after the first are ignored. SQL NULL becomes null for every field, and
                // roomId is boxed, so 12 becomes Integer 12.
                userInfo = new CustomerDetailsEntity(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow5)));
            } else {
                userInfo = null;
            }
            return userInfo;
        } finally {
            query.close();
        }
    }

    @Override
    public final void finalize() {
        // Returns the query to Room's shared pool; the object must not be used after this.
        this.query.release();
    }
}
