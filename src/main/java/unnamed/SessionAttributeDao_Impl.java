/*
 * Implements session-attribute storage on Room. Two reads return RxJava Singles that run a SELECT
 * when subscribed and map each row into a SessionAttribute. A replace-all write clears the
 * sessionAttributes table and inserts a new list. The write chains deleteAll and
 * insertAndReturnIds inside one outer transaction; each helper opens its own nested transaction
 * and uses the shared statement objects held in the fields. The row mapping in getAll and
 * findByShortNames is identical, so a column change must be made in both and in the insertion
 * adapter's bind order.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import io.reactivex.Single;

public final class SessionAttributeDao_Impl implements SessionAttributeDao {
    /**
     * Every query and transaction below goes through this handle, so they all share one
     * transaction state.
     */
    public final RoomDatabase database;
    /**
     * Binds and runs the batch INSERT; only insertAndReturnIds uses it.
     */
    public final SessionAttributeInserter insertionAdapter;
    /**
     * Holds one reusable compiled DELETE; deleteAll must release what it acquires so that later
     * calls can reuse it.
     */
    public final DeleteAllStatement deleteAllStatement;

    public SessionAttributeDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new SessionAttributeInserter(roomDatabase);
        this.deleteAllStatement = new DeleteAllStatement(roomDatabase);
    }

    @Override
    public final Single<List<SessionAttribute>> getAll() {
        // The query has no placeholders, so it is acquired with zero bind arguments; it is built
        // once here and reused by every run of the returned Single.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM sessionAttributes", 0);
        // The Callable is wrapped so that the SELECT runs when the Single is subscribed, not when
        // getAll is called.
        return RxRoom.createSingle(new Callable<List<SessionAttribute>>() {
            @Override
            public final void finalize() {
                acquire.release();
            }

            @Override
            public final List<SessionAttribute> call() {
                int i;
                boolean isPromoted;

                // The false argument asks for no cursor copy, and the null cancellation signal
                // means the read cannot be cancelled.
                Cursor query = DBUtil.query(SessionAttributeDao_Impl.this.database, acquire, false, null);
                try {
                    // Every column is looked up by name before the loop, so a schema mismatch
                    // throws at once instead of reading wrong positions.
                    int roomIdIndex = CursorUtil.getColumnIndexOrThrow(query, "roomId");
                    int vistaIdIndex = CursorUtil.getColumnIndexOrThrow(query, "vistaId");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(query, "description");
                    int shortNameIndex = CursorUtil.getColumnIndexOrThrow(query, "shortName");
                    int displayPriorityIndex = CursorUtil.getColumnIndexOrThrow(query, "displayPriority");
                    int messageIndex = CursorUtil.getColumnIndexOrThrow(query, "message");
                    int salesChannelsIndex = CursorUtil.getColumnIndexOrThrow(query, "salesChannels");
                    int isPromotedIndex = CursorUtil.getColumnIndexOrThrow(query, "isPromoted");
                    // The list is presized to the cursor's row count; an empty table yields an
                    // empty list, not null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        Integer roomId;
                        String vistaId;
                        String description;
                        String shortName;
                        Integer displayPriority;
                        String message;
                        String salesChannels;
                        // Each nullable column is checked first so that SQL NULL becomes a null
                        // Integer or String rather than whatever getInt or getString would return
                        // for it.
                        if (query.isNull(roomIdIndex)) {
                            roomId = null;
                        } else {
                            roomId = Integer.valueOf(query.getInt(roomIdIndex));
                        }
                        if (query.isNull(vistaIdIndex)) {
                            vistaId = null;
                        } else {
                            vistaId = query.getString(vistaIdIndex);
                        }
                        if (query.isNull(descriptionIndex)) {
                            description = null;
                        } else {
                            description = query.getString(descriptionIndex);
                        }
                        if (query.isNull(shortNameIndex)) {
                            shortName = null;
                        } else {
                            shortName = query.getString(shortNameIndex);
                        }
                        if (query.isNull(displayPriorityIndex)) {
                            displayPriority = null;
                        } else {
                            displayPriority = Integer.valueOf(query.getInt(displayPriorityIndex));
                        }
                        if (query.isNull(messageIndex)) {
                            message = null;
                        } else {
                            message = query.getString(messageIndex);
                        }
                        if (query.isNull(salesChannelsIndex)) {
                            salesChannels = null;
                        } else {
                            salesChannels = query.getString(salesChannelsIndex);
                        }
                        // isPromoted gets no null check: any nonzero stored integer maps to true,
                        // so 1 and 5 both read as true and 0 reads as false.
                        if (query.getInt(isPromotedIndex) != 0) {
                            i = 1;
                        } else {
                            i = 0;
                        }
                        if (i != 0) {
                            isPromoted = true;
                        } else {
                            isPromoted = false;
                        }
                        arrayList.add(new SessionAttribute(roomId, vistaId, description, shortName, displayPriority, message, salesChannels, isPromoted));
                    }
                    return arrayList;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or row read
                    // throws.
                    query.close();
                }
            }
        });
    }

    @Override
    public final void insertAll(ArrayList<SessionAttribute> arrayList) {
        // The outer transaction makes the delete and the insert commit together, and the helpers'
        // nested transactions join it. If either helper throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back both steps, so the old rows stay in place. An
        // empty list simply clears the table.
        this.database.beginTransaction();
        try {
            deleteAll();
            insertAndReturnIds(arrayList);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final Single<List<SessionAttribute>> findByShortNames(List<String> list) {
        // One placeholder is built per name: ["A", null] gives "...shortName IN(?,?)", with "A"
        // bound at index 1 and NULL at index 2. A NULL never equals a row value under SQL
        // comparison, so that entry matches nothing.
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT * FROM sessionAttributes WHERE shortName IN(");
        int size = list.size();
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), 0 + size);
        // Bind indexes start at 1 and follow list order. The values are bound now, so later
        // changes to the list do not alter the query.
        int i = 1;
        for (String str : list) {
            if (str == null) {
                acquire.bindNull(i);
            } else {
                acquire.bindString(i, str);
            }
            i++;
        }
        // The mapping is the same as in getAll. Rows come back in whatever order the database
        // yields them, not in the order of the names.
        return RxRoom.createSingle(new Callable<List<SessionAttribute>>() {
            @Override
            public final void finalize() {
                acquire.release();
            }

            @Override
            public final List<SessionAttribute> call() {
                int i;
                boolean isPromoted;

                Cursor query = DBUtil.query(SessionAttributeDao_Impl.this.database, acquire, false, null);
                try {
                    int roomIdIndex = CursorUtil.getColumnIndexOrThrow(query, "roomId");
                    int vistaIdIndex = CursorUtil.getColumnIndexOrThrow(query, "vistaId");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(query, "description");
                    int shortNameIndex = CursorUtil.getColumnIndexOrThrow(query, "shortName");
                    int displayPriorityIndex = CursorUtil.getColumnIndexOrThrow(query, "displayPriority");
                    int messageIndex = CursorUtil.getColumnIndexOrThrow(query, "message");
                    int salesChannelsIndex = CursorUtil.getColumnIndexOrThrow(query, "salesChannels");
                    int isPromotedIndex = CursorUtil.getColumnIndexOrThrow(query, "isPromoted");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        Integer roomId;
                        String vistaId;
                        String description;
                        String shortName;
                        Integer displayPriority;
                        String message;
                        String salesChannels;
                        if (query.isNull(roomIdIndex)) {
                            roomId = null;
                        } else {
                            roomId = Integer.valueOf(query.getInt(roomIdIndex));
                        }
                        if (query.isNull(vistaIdIndex)) {
                            vistaId = null;
                        } else {
                            vistaId = query.getString(vistaIdIndex);
                        }
                        if (query.isNull(descriptionIndex)) {
                            description = null;
                        } else {
                            description = query.getString(descriptionIndex);
                        }
                        if (query.isNull(shortNameIndex)) {
                            shortName = null;
                        } else {
                            shortName = query.getString(shortNameIndex);
                        }
                        if (query.isNull(displayPriorityIndex)) {
                            displayPriority = null;
                        } else {
                            displayPriority = Integer.valueOf(query.getInt(displayPriorityIndex));
                        }
                        if (query.isNull(messageIndex)) {
                            message = null;
                        } else {
                            message = query.getString(messageIndex);
                        }
                        if (query.isNull(salesChannelsIndex)) {
                            salesChannels = null;
                        } else {
                            salesChannels = query.getString(salesChannelsIndex);
                        }
                        if (query.getInt(isPromotedIndex) != 0) {
                            i = 1;
                        } else {
                            i = 0;
                        }
                        if (i != 0) {
                            isPromoted = true;
                        } else {
                            isPromoted = false;
                        }
                        arrayList.add(new SessionAttribute(roomId, vistaId, description, shortName, displayPriority, message, salesChannels, isPromoted));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    public final void deleteAll() {
        // Fails fast if a Room suspending transaction is active, since the blocking work below
        // must not run inside one.
        this.database.assertNotSuspendingTransaction();
        // The shared statement is released in finally after the transaction ends, so the next call
        // can reuse it even if the delete throws.
        SupportSQLiteStatement acquire = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            // The affected-row count is discarded; deleting from an empty table succeeds with zero
            // rows.
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(acquire);
        }
    }

    public final List<Long> insertAndReturnIds(ArrayList<SessionAttribute> arrayList) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // One row ID is returned per entity, in list order. Under INSERT OR ABORT a constraint
            // conflict throws, so setTransactionSuccessful is skipped and the whole batch rolls
            // back.
            List<Long> insertAndReturnIdsList = this.insertionAdapter.insertAndReturnIdsList(arrayList);
            this.database.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            this.database.endTransaction();
        }
    }
}
