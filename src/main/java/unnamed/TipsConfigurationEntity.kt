package unnamed

/**
 * A row of the tips configuration table: the tip amounts offered at a cinema, kept as JSON.
 */
data class TipsConfigurationEntity(
    val roomId: Int? = null,
    val cinemaId: String?,
    val tipValues: List<TipValueStorageModel>
)

/** A tips configuration row, under the names the tips DAO gives it. */
typealias TipsConfiguration = TipsConfigurationEntity
