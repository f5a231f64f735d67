/*
 * Translates the server's setting IDs into the app's own keys. The constructor builds one lookup
 * from the internal key list, turning each prefixed key into its lower-cased external ID.
 * convertToInternalSettings then lower-cases each incoming ID, drops the excluded ones and keeps
 * only the IDs the lookup knows. DEFAULT wires the two fixed prefixes to every key in
 * SettingConstants.ALL.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.settings

import java.util.Locale
import java.util.TreeMap

/**
 * How the server's Settings feed names the app's settings. A setting kept under the key
 * "vista_<name>" (SettingConstants) is published by the server as "Mobile_<name>", matched without
 * regard to case; IDs in otherSettings are fetched as they are.
 */
class SettingsMapping(
        private val internalPrefix: String,
        private val externalPrefix: String,
        private val internalKeys: List<String>
) {

    /** Internal key by the lower-case external ID it is published under. */
    private val internalKeyByExternalId: Map<String, String> =
            internalKeys.filter { it.startsWith(internalPrefix) }
                    .associateBy { (externalPrefix + it.substring(internalPrefix.length)).lowercase(Locale.ROOT) }

    /**
     * The server's values under the app's own keys. IDs that name no setting of the app, and the
     * excluded ones, are left out.
     */
    fun convertToInternalSettings(externalSettings: Map<String, String>): Map<String, String> {
        // Keyed case-insensitively, so callers may look up an internal key in any case. Two server
        // IDs that differ only in case land on the same entry, and the later one in the map's
        // iteration order wins.
        val result = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)
        // Lower-cased on each call so it matches the lower-cased IDs compared below.
        val excluded = excludedSettings.map { it.lowercase(Locale.ROOT) }.toSet()
        for ((id, value) in externalSettings) {
            val externalId = id.lowercase(Locale.ROOT)
            if (externalId in excluded) {
                continue
            }
            // Example with the DEFAULT prefixes: "MOBILE_Theme" becomes "mobile_theme", which
            // finds "vista_theme" if the app has such a key; unknown IDs are skipped.
            val internalKey = internalKeyByExternalId[externalId] ?: continue
            result[internalKey] = value
        }
        return result
    }

    companion object {
        private const val INTERNAL_PREFIX = "vista_"
        private const val EXTERNAL_PREFIX = "Mobile_"

        /** Server settings the app reads that do not carry the "Mobile_" prefix; none at present. */
        @JvmField
        val otherSettings: List<String> = emptyList()

        /**
         * "Mobile_" settings the server may not change: the host the app fetches its settings from
         * stays the one it was built with.
         */
        @JvmField
        val excludedSettings: List<String> =
                listOf(EXTERNAL_PREFIX + SettingConstants.KEY_HOST_URL.substring(INTERNAL_PREFIX.length))

        @JvmField
        val DEFAULT = SettingsMapping(INTERNAL_PREFIX, EXTERNAL_PREFIX, SettingConstants.ALL.map { it.key })
    }
}
