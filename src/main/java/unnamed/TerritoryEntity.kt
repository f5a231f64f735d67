/*
 * Immutable data class for a territory row; all three of its names denote the same type.
 */
package unnamed

/**
 * A row of the territories table: a territory's id and name.
 */
data class TerritoryEntity(val id: String, val name: String)

/** A stored territory, under the names the storage's territory mapper gives it. */
typealias TerritoryStorageModel = TerritoryEntity
typealias Territory = TerritoryEntity
