/*
 * Immutable holder of settings built from Facebook SDK types: flags, a count, enabled smart login
 * options, an error classification, a JSON array and a nested map of name-value pairs, all set
 * once in the constructor.
 */
package unnamed;

import com.facebook.internal.FacebookRequestErrorClassification;
import com.facebook.internal.SmartLoginOption;
import java.util.EnumSet;
import java.util.Map;

import org.json.JSONArray;

public final class SearchConfig
{
    /**
     * Immutable key-value pair stored as the leaf of entries.
     */
    public static final class NameValue
    {
        public final String key;
        public final String value;

        public NameValue(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public final boolean isEnabled;
    public final boolean isDebug;
    /**
     * Two-level lookup: an outer key, then an inner key, gives a NameValue.
     */
    public final Map<String, Map<String, NameValue>> entries;
    public final FacebookRequestErrorClassification settings;
    public final int count;
    public final boolean isActive;
    public final EnumSet<SmartLoginOption> modes;
    public final boolean isRequired;
    public final boolean isSecure;
    public final JSONArray items;
    public final String label;

    public SearchConfig(boolean isEnabled, String apiKey, boolean isDebug,
            boolean isActive, int version, EnumSet<SmartLoginOption> modes, Map<String, Map<String, NameValue>> entries,
            boolean isVetoed, FacebookRequestErrorClassification settings, String iterations, String keyLength, boolean encoded,
            boolean trusted, JSONArray items, String language, boolean randomSalt) {
        // Field sources: isDebug from isActive, isActive from isVetoed, count from version,
        // isRequired from encoded, isSecure from trusted, label from language.
        this.isEnabled = isEnabled;
        this.isDebug = isActive;
        this.entries = entries;
        this.settings = settings;
        this.count = version;
        this.isActive = isVetoed;
        this.modes = modes;
        this.isRequired = encoded;
        this.isSecure = trusted;
        this.items = items;
        this.label = language;
    }
}
