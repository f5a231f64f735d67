/*
 * Room shared statement deleting films whose cinemaIdsKey equals the one bound argument; a bound
 * NULL matches no row.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByCinemaKeyStatement extends SharedSQLiteStatement {
  public DeleteByCinemaKeyStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM films WHERE cinemaIdsKey == ?";
  }
}
