/*
 * Serialises tip value lists to JSON and back with one Gson instance; the TypeToken subclass
 * carries the element type, so parsing builds TipValueStorageModel objects rather than maps.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.List;

/**
 * Stores a list of tip values as JSON text in one column.
 */
public final class TipsConverter {

    public final Gson gson = new Gson();

    public String fromTipValues(List<TipValueStorageModel> tipValues) {
        return gson.toJson(tipValues);
    }

    public List<TipValueStorageModel> toTipValues(String json) {
        return gson.fromJson(json, new TipValuesTypeToken().getType());
    }
}
