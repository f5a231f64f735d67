package nz.co.garlerex.android.movie.abc.feature.settings

import com.google.gson.JsonObject

/**
 * Data class holding the Json representation of territory-specific settings retrieved from the server.
 *
 */
data class TerritorySetting(val territoryId: String, val settings: JsonObject)
