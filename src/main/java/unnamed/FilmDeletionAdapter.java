/*
 * Room adapter that deletes one film row, matched by roomId, with the key taken from the
 * FilmsRoomModel passed to bind.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FilmDeletionAdapter extends EntityDeletionOrUpdateAdapter {
  public FilmDeletionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `films` WHERE `roomId` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object film) {
    FilmsRoomModel model = (FilmsRoomModel)film;
    if (model.roomId == null) {
      // A null roomId binds NULL, and since = NULL is never true in SQL, that delete then removes
      // no row.
      statement.bindNull(1);
    } else {
      statement.bindLong(1, model.roomId.intValue());
    }

  }
}
