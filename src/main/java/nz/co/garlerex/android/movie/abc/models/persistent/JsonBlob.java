/*
 * ORMLite row that stores any object's JSON. Its key comes from generateId, which combines the
 * object's class name and the object's own id. The type is indexed so rows can be listed by type.
 */
package nz.co.garlerex.android.movie.abc.models.persistent;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.joda.time.DateTime;

/**
 * An object stored as JSON, keyed by its type and its own id.
 */
@DatabaseTable(tableName = "jsonBlobs")
public class JsonBlob {

    @DatabaseField(id = true)
    public String id;

    @DatabaseField(index = true)
    public String objectType;

    @DatabaseField
    public String objectId;

    @DatabaseField(dataType = DataType.LONG_STRING)
    public String json;

    /**
     * Set to the current time when this object is constructed. modifiedOn stays null until it is
     * assigned.
     */
    @DatabaseField(dataType = DataType.DATE_TIME)
    public DateTime createdOn = DateTime.now();

    @DatabaseField(dataType = DataType.DATE_TIME)
    public DateTime modifiedOn;

    public static String generateId(Class<?> type, String objectId) {
        // Example: class a.b.Film with object id 42 gives "a.b.Film:42". getName returns the
        // binary name, so a nested class's name contains '$'.
        return type.getName() + ":" + objectId;
    }

    public static String generateId(Object object, String objectId) {
        // Uses the object's runtime class. An instance of a subclass therefore gets a different id
        // than generateId called with the base class.
        return generateId(object.getClass(), objectId);
    }
}
