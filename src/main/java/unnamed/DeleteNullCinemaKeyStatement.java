/*
 * Room shared statement deleting films with no cinemaIdsKey, the rows an equality match against a
 * bound NULL cannot reach.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteNullCinemaKeyStatement extends SharedSQLiteStatement {
  public DeleteNullCinemaKeyStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM films WHERE cinemaIdsKey IS NULL";
  }
}
