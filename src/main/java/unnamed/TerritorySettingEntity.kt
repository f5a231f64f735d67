package unnamed

/**
 * A row of the territorySettings table: the settings of a territory, as JSON text.
 */
data class TerritorySettingEntity(val territoryId: String, val settings: String)

/** A stored territory's settings, under the name the storage's settings mapper gives them. */
typealias TerritoryRecord = TerritorySettingEntity
