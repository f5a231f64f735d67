/*
 * Implements the film DAO on Room: reads build a RoomSQLiteQuery at call time and return a Maybe,
 * while writes block the calling thread inside their own transaction. Films are grouped by
 * cinemaIdsKey: keyed rows are found and deleted by equality, and rows with a NULL key by IS NULL,
 * so the two groups never mix.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import io.reactivex.Maybe;

public final class FilmDao_Impl implements FilmDao {
    public final RoomDatabase database;
    /**
     * The two shared statements are compiled once and reused; each use acquires one and must
     * release it afterwards, as the delete methods do in finally.
     */
    public final DeleteByCinemaKeyStatement deleteByCinemaKeyStatement;
    public final DeleteNullCinemaKeyStatement deleteNullCinemaKeyStatement;
    public final FilmInsertionAdapter insertAdapter;
    @Override
    public final Maybe<List<FilmsRoomModel>> findByCinemaIdsKey(String cinemasKey) {
        // Uses == so a null key matches no row; films with no key are read by getAllFilms.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM films WHERE cinemaIdsKey == ?", 1);
        if (cinemasKey == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, cinemasKey);
        }
        // The query runs only when the returned result is consumed, not at call time.
        return Maybe.fromCallable(new FilmsQueryCallable(this, query));
    }
    @Override
    public final void deleteByCinemaIdsKey(String cinemasKey) {
        RoomDatabase db = this.database;
        // Fails fast if called inside a suspending transaction, where this blocking call is not
        // allowed.
        db.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedStatement = this.deleteByCinemaKeyStatement;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        // Unlike the lookup, this binds with no null check; rows whose key is null are removed by
        // deleteWithoutCinemaIdsKey.
        statement.bindString(1, cinemasKey);
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            // The transaction is ended and the shared statement released on every path; the delete
            // commits only when setTransactionSuccessful was reached.
            db.endTransaction();
            sharedStatement.release(statement);
        }
    }

    @Override
    public final void insertAll(List<FilmsRoomModel> items) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        // All items are inserted in one transaction, so a failure on one row rolls back the whole
        // batch.
        db.beginTransaction();
        try {
            // The adapter binds and runs each item in turn inside this one transaction; an empty
            // list inserts nothing and still commits.
            this.insertAdapter.insert(items);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void deleteWithoutCinemaIdsKey() {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedStatement = this.deleteNullCinemaKeyStatement;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            sharedStatement.release(statement);
        }
    }

    @Override
    public final Maybe<List<FilmsRoomModel>> getAllFilms() {
        // Returns only films stored without a cinema key.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM films WHERE cinemaIdsKey IS NULL", 0);
        // This uses the same row reader as findByCinemaIdsKey, and that reader always returns a
        // list, so no NULL-key rows give an empty list rather than an empty Maybe.
        return Maybe.fromCallable(new FilmsQueryCallable(this, query));
    }

    @Override
    public final Maybe<FilmsRoomModel> getFilmById(String id) {
        // With a null id the test id = NULL is never true in SQL, so no row matches; LIMIT 1 stops
        // at the first match.
        RoomSQLiteQuery filmQuery = RoomSQLiteQuery.acquire("SELECT * FROM films WHERE id = ? LIMIT 1", 1);
        if (id == null) {
            filmQuery.bindNull(1);
        } else {
            filmQuery.bindString(1, id);
        }

        // As with the other reads, the query runs on each subscription; single films are read by
        // MovieQueryCallable rather than the list reader.
        return Maybe.fromCallable(new MovieQueryCallable(this, filmQuery));
    }

    /**
     * The deletion adapter and delete-all statement are built but not kept.
     */
    public FilmDao_Impl(RoomDatabase database){
        this.database = database;
        insertAdapter = new FilmInsertionAdapter(database);
        new FilmDeletionAdapter(database);
        deleteByCinemaKeyStatement = new DeleteByCinemaKeyStatement(database);
        deleteNullCinemaKeyStatement = new DeleteNullCinemaKeyStatement(database);
        new DeleteAllFilmsStatement(database);
    }

}
