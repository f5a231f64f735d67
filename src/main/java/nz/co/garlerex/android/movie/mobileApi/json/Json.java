/*
 * Holds one Gson instance, built once when the class loads with the app's DateTime and
 * ExtendedResultCode converters, and uses it for every parse and serialize call.
 */
package nz.co.garlerex.android.movie.mobileApi.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import nz.co.garlerex.android.movie.mobileApi.models.ExtendedResultCode;

import org.joda.time.DateTime;

public class Json {

    private final static Gson gson = createGsonBuilder();

    private static Gson createGsonBuilder() {
        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(DateTime.class, new ISODateTimeTypeConverter());
        gsonBuilder.registerTypeAdapter(ExtendedResultCode.class, new ExtendedResultCodeTypeAdapter());
        // Maps with non-primitive keys are written as arrays of key-value pairs instead of by the
        // key's toString().
        gsonBuilder.enableComplexMapKeySerialization();
        return gsonBuilder.create();
    }

    public static <T> T parse(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public static String serialize(Object o) {
        return gson.toJson(o);
    }

}
