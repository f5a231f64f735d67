/*
 * Each language carries a display description and a tag; SYSTEM_DEFAULT's tag is null.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.settings

import java.util.Locale

/**
 * The languages the app can be shown in; SYSTEM_DEFAULT follows the device.
 */
enum class Language(val description: String, val languageTag: String?) {
    SYSTEM_DEFAULT("System default", null),
    ENGLISH("English", "en");

    companion object {
        /**
         * Matches constant names only: "english" gives ENGLISH, but "en" gives defaultValue.
         */
        @JvmStatic
        fun parse(s: String?, defaultValue: Language): Language =
                values().firstOrNull { it.name == s?.uppercase(Locale.ENGLISH) } ?: defaultValue
    }
}
