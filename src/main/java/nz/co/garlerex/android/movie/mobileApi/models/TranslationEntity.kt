/*
 * Holds one text with its language tag; either may be null.
 */
package nz.co.garlerex.android.movie.mobileApi.models

data class TranslationEntity(
    val languageTag: String?,
    val text: String?
)
