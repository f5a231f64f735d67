package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.urbanairship.UALog;
import com.urbanairship.json.JsonValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * A simple wrapper object around a list of {@link JsonValue}s.
 */
public final class JsonList implements Iterable<JsonValue>, JsonConvertible {

    /**
     * An empty JSON list.
     */
    @NonNull
    public static final JsonList EMPTY = new JsonList(null);

    public final ArrayList<JsonValue> items;

    /**
     * Default constructor.
     *
     * @param items A list of items.
     */
    public JsonList(@Nullable List<JsonValue> items) {
        // The given list is copied, so later changes to it do not show up here. null yields an
        // empty list.
        this.items = items == null ? new ArrayList<JsonValue>() : new ArrayList<>(items);
    }

    /**
     * Gets a specific value from the list.
     *
     * @param index The index to retrieve.
     * @return The associated JsonValue.
     */
    @NonNull
    public JsonValue getItem(int index) {
        // An index outside 0..size()-1 throws IndexOutOfBoundsException from the backing
        // ArrayList.
        return items.get(index);
    }

    @Override
    @NonNull
    public Iterator<JsonValue> iterator() {
        // Iterates the backing list itself, so calling remove on this iterator changes this
        // JsonList.
        return items.iterator();
    }

    /**
     * Equality and hashCode both depend only on the items and their order.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (o == this) {
            return true;
        }

        if (o instanceof JsonList) {
            return items.equals(((JsonList) o).items);
        }

        return false;
    }

    /**
     * Returns a copy of the items.
     *
     * @return The list of items.
     */
    @NonNull
    public ArrayList<JsonValue> copyItems() {
        return new ArrayList<>(this.items);
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }

    /**
     * Checks if the list is empty.
     *
     * @return <code>true</code> if the list is empty, otherwise <code>false</code>.
     */
    public boolean isEmpty() {
        return items.isEmpty();
    }

    /**
     * The total number of items in the list.
     */
    public int size() {
        return items.size();
    }

    @Override
    @NonNull
    public JsonValue toJsonValue() {
        return JsonValue.C(this);
    }

    @NonNull
    @Override
    public String toString() {
        try {
            JSONStringer jsonStringer = new JSONStringer();
            jsonStringer.array();
            for (JsonValue value : this) {
                value.H(jsonStringer);
            }
            jsonStringer.endArray();
            return jsonStringer.toString();
        } catch (JSONException | StringIndexOutOfBoundsException e) {
            UALog.e(e, "JsonList - Failed to create JSON String.");
            return "";
        }
    }

}
