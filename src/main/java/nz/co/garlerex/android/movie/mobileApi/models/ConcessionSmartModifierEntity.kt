/*
 * Every field is nullable, and only discountsAvailable is a var, defaulting to null so it can be
 * filled after construction.
 */
package nz.co.garlerex.android.movie.mobileApi.models

data class ConcessionSmartModifierEntity(

    val id: String?,

    val description: String?,

    val descriptionAlt: String?,

    val descriptionTranslations: List<TranslationEntity>?,

    val priceInCents: Int?,

    val taxInCents: Int?,

    var discountsAvailable: List<ConcessionDiscountEntity>? = null)
