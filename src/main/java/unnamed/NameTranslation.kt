package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A name in one language, tagged with that language.
 */
data class NameTranslation(
    @SerializedName("LanguageTag")
    val languageTag: String?,

    @SerializedName("Text")
    val text: String?
)
