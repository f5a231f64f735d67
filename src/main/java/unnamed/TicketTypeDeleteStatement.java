/*
 * A reusable Room statement that deletes every row of ticketTypes and binds no arguments.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TicketTypeDeleteStatement extends SharedSQLiteStatement {
    public TicketTypeDeleteStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM ticketTypes";
    }
}
