/*
 * Holds the two Gson instances that responses are parsed with, one per date format.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import nz.co.garlerex.android.movie.mobileApi.json.ISODateTimeTypeConverter
import org.joda.time.DateTime

/**
 * The Gson configurations that the Volley requests parse responses with: [primary] for the original
 * API ("/Date(...)/" dates), [secondary] for the v2 API (ISO 8601 dates).
 */
object GsonConfig {

    /**
     * The same object as GsonHolder.GSON, so both share its adapters.
     */
    @JvmField
    val primary: Gson = GsonHolder.GSON

    /**
     * Registers only the ISO DateTime converter, so it has no ResultCode adapter.
     */
    @JvmField
    val secondary: Gson = GsonBuilder()
        .registerTypeAdapter(DateTime::class.java, ISODateTimeTypeConverter())
        .create()
}
