/*
 * Represents a cinema operator's flags and builds them from the mobile API entity.
 */
package nz.co.garlerex.android.movie.abc.models

import nz.co.garlerex.android.movie.abc.utils.orFalse
import nz.co.garlerex.android.movie.abc.utils.orTrue
import nz.co.garlerex.android.movie.mobileApi.models.CinemaOperatorEntity

data class CinemaOperator(
        val id: String,
        val isDefault: Boolean,
        val hasDeliveryConcessions: Boolean,
        val hasPickupConcessions: Boolean
) {
    /**
     * The no-argument form gives an empty id with every flag false.
     */
    constructor() : this("", false, false, false)

    companion object {
        fun convert(entity: CinemaOperatorEntity): CinemaOperator {
            // A null id becomes an empty string, isDefault falls back through orFalse, and both
            // concession flags fall back through orTrue.
            return CinemaOperator(
                    entity.id ?: "",
                    entity.isDefault.orFalse(),
                    entity.hasDeliveryConcessions.orTrue(),
                    entity.hasPickupConcessions.orTrue()
            )
        }
    }
}
