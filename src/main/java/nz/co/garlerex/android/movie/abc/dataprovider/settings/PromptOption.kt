/*
 * parse turns configured text into an option by constant name.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.settings

import java.util.Locale

/**
 * How often the user is asked at startup: never, the first time only, or every time.
 */
enum class PromptOption {
    NONE, ONCE, ALWAYS;

    companion object {
        /**
         * "always" gives ALWAYS; null or unmatched text gives defaultValue.
         */
        @JvmStatic
        fun parse(s: String?, defaultValue: PromptOption): PromptOption =
                values().firstOrNull { it.name == s?.uppercase(Locale.ENGLISH) } ?: defaultValue
    }
}
