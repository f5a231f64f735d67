/*
 * Response carrying a language tag and text, converted unchanged into a NameTranslation.
 */
package nz.co.garlerex.android.framework.service.responses.loyalty

import unnamed.NameTranslation

data class NameTranslationV1Response(
    val LanguageTag: String?,
    val Text: String?
) {

    fun toDomain() = NameTranslation(
        LanguageTag,
        Text
    )
}
