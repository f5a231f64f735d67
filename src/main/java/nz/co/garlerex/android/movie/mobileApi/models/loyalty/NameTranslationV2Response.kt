/*
 * Pairs a language tag with translated text; both default to null.
 */
package nz.co.garlerex.android.movie.mobileApi.models.loyalty

data class NameTranslationV2Response (
    val languageTag: String? = null,
    val text: String? = null
)
