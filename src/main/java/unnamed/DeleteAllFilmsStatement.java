/*
 * Room shared statement that removes every row from the films table; it binds no arguments.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllFilmsStatement extends SharedSQLiteStatement {
  public DeleteAllFilmsStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM films";
  }
}
