/*
 * ORMLite row for one in-app message, keyed by a caller-supplied id. The message JSON is stored
 * with its version, end time and dismissed flag as separate columns that queries can read without
 * parsing the JSON.
 */
package nz.co.garlerex.android.movie.abc.models.persistent;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.joda.time.DateTime;

/**
 * A stored in-app message: the message as JSON, with its version, its end date and whether the
 * user dismissed it.
 */
@DatabaseTable(tableName = "inAppMessages")
public class InAppMessageDao {

    @DatabaseField(id = true)
    public String id;

    @DatabaseField
    public String version;

    /**
     * Stored as a Joda DateTime through ORMLite's DATE_TIME type.
     */
    @DatabaseField(dataType = DataType.DATE_TIME)
    public DateTime effectiveTo;

    @DatabaseField
    public boolean dismissed;

    /**
     * LONG_STRING keeps the full JSON beyond the default string column width.
     */
    @DatabaseField(dataType = DataType.LONG_STRING)
    public String jsonData;
}
