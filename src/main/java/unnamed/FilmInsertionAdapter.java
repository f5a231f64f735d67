/*
 * Room insertion adapter for the films table: createQuery supplies one INSERT naming 28 columns,
 * and bind copies a FilmsRoomModel's fields into the matching placeholders. Each field is checked
 * for null and bound as NULL when absent, otherwise as text or as a long. Under OR ABORT, a row
 * that breaks a table constraint makes SQLite abort the statement and report an error rather than
 * replace or skip the row.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FilmInsertionAdapter extends EntityInsertionAdapter {
  public FilmInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // Column order here fixes the bind indexes below: roomId is placeholder 1 and regionCode is
    // placeholder 28, so adding or moving a column means renumbering every later bind call.
    return "INSERT OR ABORT INTO `films` (`roomId`,`id`,`title`,`hoCode`,`hopk`,`rating`,`ratingDescription`,`websiteUrl`,`runTime`,`displaySequence`,`openingDate`,`advanceBookingDate`,`genreName`,`customerRatingJson`,`directorsJson`,`actorsJson`,`cinemaIdsJson`,`cinemaIdsKey`,`twitterTag`,`synopsis`,`trailerUrl`,`customerTrailerRatingJson`,`cinemaAttributeLinksJson`,`averageRating`,`landscapePosterUrl`,`landscapeFallbackUrl`,`censorRatingCdnUrlJson`,`regionCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object film) {
    // The adapter is untyped, so any entity other than a FilmsRoomModel fails here with a
    // ClassCastException.
    FilmsRoomModel model = (FilmsRoomModel)film;
    if (model.roomId == null) {
      statement.bindNull(1);
    } else {
      // roomId is narrowed with intValue and then widened to the long that bindLong takes.
      statement.bindLong(1, model.roomId.intValue());
    }

    //this is the id
    if (model.id == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, model.id);
    }

    if (model.title == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, model.title);
    }

    if (model.hoCode == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, model.hoCode);
    }

    if (model.hopk == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, model.hopk);
    }

    if (model.rating == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, model.rating);
    }

    if (model.ratingDescription == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, model.ratingDescription);
    }

    if (model.websiteUrl == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, model.websiteUrl);
    }

    if (model.runTime == null) {
      statement.bindNull(9);
    } else {
      // runTime and displaySequence also go through intValue before being bound as whole numbers.
      statement.bindLong(9, model.runTime.intValue());
    }

    if (model.displaySequence == null) {
      statement.bindNull(10);
    } else {
      statement.bindLong(10, model.displaySequence.intValue());
    }

    if (model.openingDate == null) {
      statement.bindNull(11);
    } else {
      // Both dates are bound straight from the model value without intValue, so their full numeric
      // range reaches the column.
      statement.bindLong(11, model.openingDate);
    }

    if (model.advanceBookingDate == null) {
      statement.bindNull(12);
    } else {
      statement.bindLong(12, model.advanceBookingDate);
    }

    if (model.genreName == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, model.genreName);
    }

    if (model.customerRatingJson == null) {
      statement.bindNull(14);
    } else {
      // Fields ending in Json are bound as plain strings, stored exactly as the model holds them;
      // no encoding happens here.
      statement.bindString(14, model.customerRatingJson);
    }

    if (model.directorsJson == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, model.directorsJson);
    }

    if (model.actorsJson == null) {
      statement.bindNull(16);
    } else {
      statement.bindString(16, model.actorsJson);
    }

    if (model.cinemaIdsJson == null) {
      statement.bindNull(17);
    } else {
      statement.bindString(17, model.cinemaIdsJson);
    }

    if (model.cinemaIdsKey == null) {
      statement.bindNull(18);
    } else {
      // cinemaIdsKey is the column the delete statements match on; a null key leaves a row the
      // equality delete cannot remove, reachable only by the IS NULL or delete-all statements.
      statement.bindString(18, model.cinemaIdsKey);
    }

    if (model.twitterTag == null) {
      statement.bindNull(19);
    } else {
      statement.bindString(19, model.twitterTag);
    }

    if (model.synopsis == null) {
      statement.bindNull(20);
    } else {
      statement.bindString(20, model.synopsis);
    }

    if (model.trailerUrl == null) {
      statement.bindNull(21);
    } else {
      statement.bindString(21, model.trailerUrl);
    }

    if (model.customerTrailerRatingJson == null) {
      statement.bindNull(22);
    } else {
      statement.bindString(22, model.customerTrailerRatingJson);
    }

    if (model.cinemaAttributeLinksJson == null) {
      statement.bindNull(23);
    } else {
      statement.bindString(23, model.cinemaAttributeLinksJson);
    }

    if (model.averageRating == null) {
      statement.bindNull(24);
    } else {
      statement.bindString(24, model.averageRating);
    }

    if (model.landscapePosterUrl == null) {
      statement.bindNull(25);
    } else {
      statement.bindString(25, model.landscapePosterUrl);
    }

    if (model.landscapeFallbackUrl == null) {
      statement.bindNull(26);
    } else {
      statement.bindString(26, model.landscapeFallbackUrl);
    }

    if (model.censorRatingCdnUrlJson == null) {
      statement.bindNull(27);
    } else {
      statement.bindString(27, model.censorRatingCdnUrlJson);
    }

    if (model.regionCode == null) {
      statement.bindNull(28);
    } else {
      // regionCode fills the last placeholder, 28, so every one of the 28 marks in the query has a
      // bind call above.
      statement.bindString(28, model.regionCode);
    }

  }
}
