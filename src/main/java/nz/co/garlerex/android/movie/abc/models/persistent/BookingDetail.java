/*
 * ORMLite row that stores a whole booking as JSON text under a string id. The loyalty member id is
 * indexed for lookups by member. The other columns hold the transaction id, booking source,
 * timestamps and an updated flag.
 */
package nz.co.garlerex.android.movie.abc.models.persistent;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.joda.time.DateTime;

/**
 * A stored booking: the booking itself as JSON, with the columns it is looked up by.
 */
@DatabaseTable(tableName = "bookingDetails")
public class BookingDetail {

    /**
     * This is the primary key. It is supplied by the caller, not generated, so saving a second row
     * with the same id addresses the same row.
     */
    @DatabaseField(id = true)
    public String id;

    @DatabaseField
    public int vistaTransactionId;

    @DatabaseField(index = true)
    public String loyaltyMemberId;

    @DatabaseField
    public int bookingSource;

    /**
     * LONG_STRING stores the JSON as a long text column, so it is not held to ORMLite's default
     * string width.
     */
    @DatabaseField(dataType = DataType.LONG_STRING)
    public String jsonData;

    /**
     * DATE_TIME lets ORMLite persist these Joda DateTime values.
     */
    @DatabaseField(dataType = DataType.DATE_TIME)
    public DateTime createdOn;

    @DatabaseField(dataType = DataType.DATE_TIME)
    public DateTime modifiedOn;

    @DatabaseField
    public boolean updated;
}
