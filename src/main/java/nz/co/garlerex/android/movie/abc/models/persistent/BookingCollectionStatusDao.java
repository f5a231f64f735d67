/*
 * ORMLite table row that holds a booking's cinema id, a dismissed flag and a pick-up number. Rows
 * are found through the indexed booking id.
 */
package nz.co.garlerex.android.movie.abc.models.persistent;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The stored collection status of a booking at a cinema.
 */
@DatabaseTable(tableName = "bookingCollectionStatus")
public class BookingCollectionStatusDao {

    /**
     * The database assigns the id when the row is inserted, so a new row leaves it null.
     */
    @DatabaseField(generatedId = true)
    public Integer id;

    /**
     * Indexed so rows can be queried by booking id. Nothing here stops two rows from sharing a
     * booking id.
     */
    @DatabaseField(index = true)
    public String bookingId;

    @DatabaseField
    public String cinemaId;

    @DatabaseField
    public boolean dismissed;

    @DatabaseField
    public String pickUpNumber;
}
