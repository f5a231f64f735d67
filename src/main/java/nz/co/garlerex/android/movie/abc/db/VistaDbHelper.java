/*
 * Opens the ORMLite-managed SQLite file and creates one table per class in TABLES on first open.
 * When the version rises, it drops those tables and recreates them empty through onCreate. Both
 * callbacks turn ORMLite's checked SQLException into an IllegalStateException, because the
 * overridden methods cannot throw it.
 */
package nz.co.garlerex.android.movie.abc.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import nz.co.garlerex.android.movie.abc.models.persistent.BookingCollectionStatusDao;
import nz.co.garlerex.android.movie.abc.models.persistent.BookingDetail;
import nz.co.garlerex.android.movie.abc.models.persistent.InAppMessageDao;
import nz.co.garlerex.android.movie.abc.models.persistent.JsonBlob;

/**
 * The app's ORMLite database: stored bookings, their collection status, in-app messages and
 * objects kept as JSON.
 */
public class VistaDbHelper extends OrmLiteSqliteOpenHelper {

    /**
     * This is a separate file from the Room database that ApplicationModule names
     * mobile_cinema.db.
     */
    private static final String DATABASE_NAME = "vista.db";
    /**
     * Raising this number makes the next open run onUpgrade, which empties every table in TABLES.
     * A lower number is not handled here, and the platform's default downgrade fails the open.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * A class added here gets its table only on a fresh install or after a version rise, because
     * onCreate runs only on those two paths.
     */
    private static final Class<?>[] TABLES = {
            JsonBlob.class,
            BookingDetail.class,
            BookingCollectionStatusDao.class,
            InAppMessageDao.class
    };

    public VistaDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class<?> table : TABLES) {
                TableUtils.createTableIfNotExists(connectionSource, table);
            }
        } catch (SQLException e) {
            throw new IllegalStateException("Could not create the database", e);
        }
    }

    /**
     * The stored data can be fetched again, so an older database is dropped and made anew.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            for (Class<?> table : TABLES) {
                // The third argument ignores errors, so a table that is already missing does not
                // stop the loop.
                TableUtils.dropTable(connectionSource, table, true);
            }
        } catch (SQLException e) {
            throw new IllegalStateException("Could not upgrade the database", e);
        }
        // This is reached only when every drop succeeded; a failed drop throws first and leaves
        // the recreation undone.
        onCreate(database, connectionSource);
    }
}
