/*
 * Room callable that runs the bound statement on the DAO's database and maps each row into a
 * TipsConfigurationEntity. roomId and cinemaId are read as nullable values. The tipValues column
 * holds JSON that the DAO converter's Gson turns into a list. The cursor is closed in finally even
 * if a column is missing or parsing fails.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TipValueLoader implements Callable {
    public final RoomSQLiteQuery statement;
    public final TipsConfigurationDao_Impl dao;

    public TipValueLoader(TipsConfigurationDao_Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        TipsConfigurationDao_Impl ticketDao = this.dao;
        Cursor cursor = DBUtil.query(ticketDao.__db, this.statement, false, null);
        try {
            // Column indices are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws if any name is absent from the result.
            int roomIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "roomId");
            int cinemaIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cinemaId");
            int tipValuesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tipValues");
            // Sizing the list to the row count means it never has to grow.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Integer roomId = cursor.isNull(roomIdIndex) ? null : Integer.valueOf(cursor.getInt(roomIdIndex));
                String cinemaId = cursor.isNull(cinemaIdIndex) ? null : cursor.getString(cinemaIdIndex);
                String tipValuesJson = cursor.isNull(tipValuesIndex) ? null : cursor.getString(tipValuesIndex);
                TipsConverter converter = ticketDao.__tipsConverter;
                // A new type token is created for every row.
                Type type = new TipValuesTypeToken().getType();
                // A null tipValues column passes null to fromJson, which Gson returns as null, so
                // that entity gets a null list.
                List tipValues = converter.gson.fromJson(tipValuesJson, type);
                arrayList.add(new TipsConfigurationEntity(roomId, cinemaId, tipValues));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // The statement is released only when this object is finalized, so call can run the query
        // more than once until then.
        this.statement.release();
    }
}
