/*
 * Helpers for settings fetched over the network. parseSettingsResponse turns the response into a
 * case-insensitive ID to Value map, shouldOverrideBuildSettings reads one flag from that map, and
 * convertToJson maps internal string settings to JSON primitives through their per-key mappers.
 */
package nz.co.garlerex.android.movie.abc.feature.settings

import com.android.volley.NetworkResponse
import com.android.volley.toolbox.HttpHeaderParser
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.nio.charset.Charset
import java.util.TreeMap
import nz.co.garlerex.android.movie.abc.dataprovider.settings.VistaSettings

class SettingsUtils {

    companion object {
        private val KEY_OVERRIDE_SETTINGS = "Mobile_OverrideBuildSettings"

        /**
         * Accepts true/yes and false/no in any case; null or any other text gives defVal.
         */
        private fun stringToBoolean(string: String?, defVal: Boolean): Boolean {
            if ("true".equals(string, ignoreCase = true) || "yes".equals(string, ignoreCase = true)) {
                return true
            } else if ("false".equals(string, ignoreCase = true) || "no".equals(string, ignoreCase = true)) {
                return false
            }
            return defVal
        }

        fun convertToJson(internalSettings: Map<String, String>,
                                  jsonElementMappers: Map<String, VistaSettings.JsonElementMapper<JsonPrimitive>>): JsonObject {
            val result = JsonObject()

            for ((key, value) in internalSettings) {
                val mapper = jsonElementMappers[key]

                // A key with no mapper is added as null, which Gson stores as JsonNull.
                result.add(key, if (mapper != null) mapper.mapStringToJsonElement(value) as JsonPrimitive else null)
            }

            return result
        }

        /**
         * Expects a JSON object whose "value" member holds a list of entries with ID and Value.
         */
        fun parseSettingsResponse(networkResponse: NetworkResponse): Map<String, String> {

            // The charset comes from the response headers; UTF-8 is used when none is given.
            val jsonString = String(
                    networkResponse.data,
                    Charset.forName(HttpHeaderParser.parseCharset(networkResponse.headers, "UTF-8"))
            )

            val json = JsonParser().parse(jsonString)
            val valueJsonObject = json.asJsonObject.get("value")
            val externalSettingType: Type = object : TypeToken<List<ExternalSettingEntity>>() {}.type
            val externalSettings = GsonBuilder().create().fromJson<List<ExternalSettingEntity>>(valueJsonObject, externalSettingType)
            // The map ignores case, so IDs differing only by case keep the last entry's value.
            val externalSettingsMap = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)

            for (externalSettingEntity in externalSettings) {
                externalSettingsMap[externalSettingEntity.ID] = externalSettingEntity.Value
            }

            return externalSettingsMap
        }

        fun shouldOverrideBuildSettings(externalSettings: Map<String, String>): Boolean {
            // An absent flag means override; a present flag that is neither yes/true nor no/false
            // gives false.
            return if (externalSettings.containsKey(KEY_OVERRIDE_SETTINGS)) {
                stringToBoolean(externalSettings[KEY_OVERRIDE_SETTINGS], false)
            } else {
                true
            }
        }
    }
}
