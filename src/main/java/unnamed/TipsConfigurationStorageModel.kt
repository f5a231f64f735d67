package unnamed

/**
 * The tip amounts offered at a cinema (all cinemas when cinemaId is null), as stored.
 */
data class TipsConfigurationStorageModel(
    val cinemaId: String?,
    val tipValues: List<TipValueStorageModel>
)

/**
 * A tip amount offered, and whether it is the one picked at first.
 */
data class TipValueStorageModel(
    val value: Int,
    val isDefault: Boolean
)
