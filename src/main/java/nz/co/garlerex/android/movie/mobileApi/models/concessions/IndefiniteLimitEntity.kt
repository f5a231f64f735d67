/*
 * Holds a single nullable quantity available, with no date attached.
 */
package nz.co.garlerex.android.movie.mobileApi.models.concessions

data class IndefiniteLimitEntity(
    val quantityAvailable: Int?
)
