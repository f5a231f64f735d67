/*
 * Turns setting values held as strings into Gson JSON primitives of the right kind. Three shared
 * mappers handle strings, booleans and integers. The init block assigns one of them to each known
 * setting key according to its declared data type, then freezes the table.
 */
package nz.co.garlerex.android.movie.abc.feature.settings

import com.google.common.collect.ImmutableSortedMap
import com.google.gson.JsonPrimitive
import java.util.TreeMap
import nz.co.garlerex.android.movie.abc.dataprovider.settings.SettingConstants
import nz.co.garlerex.android.movie.abc.dataprovider.settings.VistaSettings
import unnamed.StringChecks

class JsonElementMapperImpl: JsonElementMapper {

    /**
     * Keys compare case-insensitively, so looking up a differently cased setting ID finds the same
     * mapper.
     */
    private var jsonElementMappers: MutableMap<String, VistaSettings.JsonElementMapper<JsonPrimitive>> =
        TreeMap(String.CASE_INSENSITIVE_ORDER)

    private val jsonStringMapper = object : VistaSettings.JsonElementMapper<JsonPrimitive>() {
        override fun mapStringToJsonElement(value: String): JsonPrimitive {
            return JsonPrimitive(value)
        }
    }

    private val jsonBooleanMapper = object : VistaSettings.JsonElementMapper<JsonPrimitive>() {
        override fun mapStringToJsonElement(value: String): JsonPrimitive {
            // An empty value means false, and yes or no match in any case. Any other text is true
            // only when it equals true ignoring case, so Y or 1 gives false.
            val boolValue = if (StringChecks.isEmpty(value)) {
                false
            } else {
                when {
                    value.equals("yes", ignoreCase = true) -> true
                    value.equals("no", ignoreCase = true) -> false
                    else -> java.lang.Boolean.parseBoolean(value)
                }
            }

            return JsonPrimitive(boolValue)
        }
    }

    private val jsonIntegerMapper = object : VistaSettings.JsonElementMapper<JsonPrimitive>() {
        override fun mapStringToJsonElement(value: String): JsonPrimitive {
            // An empty value means 0. Text that parseInt rejects, such as 12a or a number with
            // surrounding spaces, raises IllegalArgumentException naming the input.
            val intValue = if (StringChecks.isEmpty(value)) {
                0
            } else {
                try {
                    Integer.parseInt(value)
                } catch (e: NumberFormatException) {
                    throw IllegalArgumentException("Input not a number: $value")
                }
            }

            return JsonPrimitive(intValue)
        }
    }

    override val stringMapper: VistaSettings.JsonElementMapper<JsonPrimitive>
        get() = jsonStringMapper

    override val boolMapper: VistaSettings.JsonElementMapper<JsonPrimitive>
        get() = jsonBooleanMapper

    override val intMapper: VistaSettings.JsonElementMapper<JsonPrimitive>
        get() = jsonIntegerMapper

    override val mappers: Map<String, VistaSettings.JsonElementMapper<JsonPrimitive>>
        get() = jsonElementMappers

    init {
        SettingConstants.ALL.forEach {
            val key = it.key
            // Settings of any other data type get no mapper, so mappers has no entry for their
            // keys. Keys that differ only in case replace one another's mapper.
            when (it.type) {
                SettingConstants.DataType.String -> jsonElementMappers[key] = jsonStringMapper
                SettingConstants.DataType.Boolean -> jsonElementMappers[key] = jsonBooleanMapper
                SettingConstants.DataType.Integer -> jsonElementMappers[key] = jsonIntegerMapper
                else -> { }
            }
        }
        // Swapping in an immutable copy with the same ordering makes the exposed mappers read-only
        // while keeping lookups case-insensitive.
        jsonElementMappers = ImmutableSortedMap.copyOf(jsonElementMappers, String.CASE_INSENSITIVE_ORDER)
    }
}
