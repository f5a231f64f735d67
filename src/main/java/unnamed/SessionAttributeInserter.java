/*
 * Tells Room how to insert a SessionAttribute row. createQuery supplies the eight-column INSERT,
 * and bind copies one entity's fields into its positional parameters; the DAO's batch insert
 * repeats this for each list element.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SessionAttributeInserter extends EntityInsertionAdapter<SessionAttribute> {
    public SessionAttributeInserter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict throw and undo the current statement instead of
        // replacing or skipping the row.
        return "INSERT OR ABORT INTO `sessionAttributes` (`roomId`,`vistaId`,`description`,`shortName`,`displayPriority`,`message`,`salesChannels`,`isPromoted`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, SessionAttribute sessionAttribute) {
        // Parameter positions 1 to 8 must follow the column order in createQuery; each nullable
        // field binds NULL when it is absent.
        if (sessionAttribute.roomId == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            // Integer fields are widened to long because integers are bound through bindLong.
            supportSQLiteStatement.bindLong(1, (long) sessionAttribute.roomId.intValue());
        }
        if (sessionAttribute.vistaId == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, sessionAttribute.vistaId);
        }
        if (sessionAttribute.description == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, sessionAttribute.description);
        }
        if (sessionAttribute.shortName == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, sessionAttribute.shortName);
        }
        if (sessionAttribute.displayPriority == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindLong(5, (long) sessionAttribute.displayPriority.intValue());
        }
        if (sessionAttribute.message == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, sessionAttribute.message);
        }
        if (sessionAttribute.salesChannels == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, sessionAttribute.salesChannels);
        }
        // The boolean is stored as 1 or 0, and the DAO reads any nonzero value back as true.
        supportSQLiteStatement.bindLong(8, (long) (sessionAttribute.isPromoted ? 1 : 0));
    }
}
