/*
 * Every mapper yields a JsonPrimitive, so only scalar setting values are covered, never objects or
 * arrays.
 */
package nz.co.garlerex.android.movie.abc.feature.settings

import com.google.gson.JsonPrimitive
import nz.co.garlerex.android.movie.abc.dataprovider.settings.VistaSettings

/**
 * Turns a setting's text into its JSON value: one mapper for each type of setting, and the mapper
 * for each known setting key.
 */
interface JsonElementMapper {
    val stringMapper: VistaSettings.JsonElementMapper<JsonPrimitive>

    val boolMapper: VistaSettings.JsonElementMapper<JsonPrimitive>

    val intMapper: VistaSettings.JsonElementMapper<JsonPrimitive>

    /**
     * Looking up a key that is not in the map returns null, as Map.get does.
     */
    val mappers: Map<String, VistaSettings.JsonElementMapper<JsonPrimitive>>
}
