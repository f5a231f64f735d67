/*
 * Builds one Gson with adapters for Joda DateTime and ResultCode, and exposes that single instance
 * under two static names.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.joda.time.DateTime;

import nz.co.garlerex.android.movie.mobileApi.models.ResultCode;

/**
 * The Gson shared by the app's request bodies, stored JSON and the responses of the original API,
 * which writes dates as "/Date(millis+hhmm)/" and result codes as numbers.
 */
public final class GsonHolder {

    public static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(DateTime.class, new JsonDateAdapter())
            .registerTypeAdapter(ResultCode.class, new ResultCodeAdapter())
            .create();

    /**
     * Must stay declared after GSON: static fields initialise in order, so placed above it would
     * copy null.
     */
    public static final Gson gson = GSON;

    private GsonHolder() {
    }
}
