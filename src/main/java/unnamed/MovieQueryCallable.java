/*
 * Runs a prepared Room query against the database of the film DAO and maps the first result row,
 * if there is one, into a FilmsRoomModel. When no row comes back, call returns null. The query is
 * not released after call, so it stays bound for as long as this object lives, and it is released
 * only when the object is finalized. Column positions are resolved by name on each call. Every
 * field is then read with a null check, so SQL NULL stays null in the model.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class MovieQueryCallable implements Callable<FilmsRoomModel> {
    /**
     * This is the prepared statement with its bound arguments, and finalize is the only place it
     * is released.
     */
    public final RoomSQLiteQuery query;

    /**
     * The database field of this DAO supplies the connection that the query runs on.
     */
    public final FilmDao_Impl database;

    public MovieQueryCallable(FilmDao_Impl filmDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        database = filmDaoImpl;
        query = roomSQLiteQuery;
    }

    /**
     * Releasing here rather than at the end of call keeps the query usable across repeated calls,
     * but the release waits until the garbage collector finalizes this object.
     */
    @Override
    public final void finalize() {
        query.release();
    }

    @Override
    public final FilmsRoomModel call() {
        // The false argument tells DBUtil not to copy the cursor, and the null means no
        // cancellation signal is used.
        Cursor cursor = DBUtil.query(database.database, query, false, null);
        try {
            // Each of the 28 indexes is resolved by column name. getColumnIndexOrThrow throws if
            // the result lacks that column, so a SELECT or schema change that drops any of these
            // columns fails here, before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "roomId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "hoCode");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "hopk");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "ratingDescription");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "websiteUrl");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "runTime");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "displaySequence");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "openingDate");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "advanceBookingDate");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "genreName");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "customerRatingJson");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "directorsJson");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "actorsJson");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "cinemaIdsJson");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "cinemaIdsKey");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "twitterTag");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "synopsis");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "trailerUrl");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "customerTrailerRatingJson");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "cinemaAttributeLinksJson");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "averageRating");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "landscapePosterUrl");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor, "landscapeFallbackUrl");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursor, "censorRatingCdnUrlJson");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursor, "regionCode");
            // This stays null when the cursor has no rows, and that null is what call returns for
            // no match.
            FilmsRoomModel filmsRoomModel = null;
            // Only the first row is mapped, and any further rows are ignored.
            if (cursor.moveToFirst()) {
                // isNull is checked first because getInt on a NULL column gives 0 rather than
                // null. For example, a NULL roomId becomes a null Integer instead of 0.
                Integer valueOf = cursor.isNull(columnIndexOrThrow) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow));
                String string = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                String string2 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                String string3 = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                String string4 = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                String string5 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                String string6 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                String string7 = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
                // runTime and displaySequence are read as Integer, the two date columns as Long,
                // and every other column as String, including averageRating.
                Integer valueOf2 = cursor.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow9));
                Integer valueOf3 = cursor.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow10));
                // getLong keeps values beyond the int range whole, which getInt would cut down.
                Long valueOf4 = cursor.isNull(columnIndexOrThrow11) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow11));
                Long valueOf5 = cursor.isNull(columnIndexOrThrow12) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow12));
                String string8 = cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13);
                String string9 = cursor.isNull(columnIndexOrThrow14) ? null : cursor.getString(columnIndexOrThrow14);
                String string10 = cursor.isNull(columnIndexOrThrow15) ? null : cursor.getString(columnIndexOrThrow15);
                String string11 = cursor.isNull(columnIndexOrThrow16) ? null : cursor.getString(columnIndexOrThrow16);
                String string12 = cursor.isNull(columnIndexOrThrow17) ? null : cursor.getString(columnIndexOrThrow17);
                String string13 = cursor.isNull(columnIndexOrThrow18) ? null : cursor.getString(columnIndexOrThrow18);
                String string14 = cursor.isNull(columnIndexOrThrow19) ? null : cursor.getString(columnIndexOrThrow19);
                String string15 = cursor.isNull(columnIndexOrThrow20) ? null : cursor.getString(columnIndexOrThrow20);
                String string16 = cursor.isNull(columnIndexOrThrow21) ? null : cursor.getString(columnIndexOrThrow21);
                String string17 = cursor.isNull(columnIndexOrThrow22) ? null : cursor.getString(columnIndexOrThrow22);
                String string18 = cursor.isNull(columnIndexOrThrow23) ? null : cursor.getString(columnIndexOrThrow23);
                String string19 = cursor.isNull(columnIndexOrThrow24) ? null : cursor.getString(columnIndexOrThrow24);
                String string20 = cursor.isNull(columnIndexOrThrow25) ? null : cursor.getString(columnIndexOrThrow25);
                String string21 = cursor.isNull(columnIndexOrThrow26) ? null : cursor.getString(columnIndexOrThrow26);
                String string22 = cursor.isNull(columnIndexOrThrow27) ? null : cursor.getString(columnIndexOrThrow27);
                String string23 = cursor.isNull(columnIndexOrThrow28) ? null : cursor.getString(columnIndexOrThrow28);
                // Arguments follow the column order above, from roomId first to regionCode last.
                // The constructor is positional, so reordering either side silently swaps fields
                // of the same type.
                filmsRoomModel = new FilmsRoomModel(valueOf, string, string2, string3, string4, string5, string6, string7, valueOf2, valueOf3, valueOf4, valueOf5, string8, string9, string10, string11, string12, string13, string14, string15, string16, string17, string18, string19, string20, string21, string22, string23);
            }
            return filmsRoomModel;
        } finally {
            // Closing in finally frees the cursor even when a column lookup throws or building the
            // model fails.
            cursor.close();
        }
    }
}
