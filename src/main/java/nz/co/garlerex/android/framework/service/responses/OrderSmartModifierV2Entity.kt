package nz.co.garlerex.android.framework.service.responses

import nz.co.garlerex.android.movie.mobileApi.models.ModificationType

/**
 * A change made to an item of a v2 order, such as removing an ingredient.
 */
data class OrderSmartModifierV2Entity(
    val smartModifierItemId: String,
    val description: String,
    val modification: ModificationType?
)
