/*
 * Keeps the app's settings in SharedPreferences, falling back to per-key defaults built from
 * SettingConstants.ALL at construction. Settings from the server or a file arrive as a JsonObject
 * in storeJsonSettings, which sends each known key through its mapper, uppercases enum-like
 * values, encrypts sensitive strings, commits everything in one batch and posts one
 * SettingsUpdatedEvent when something counted as changed. Edits made elsewhere are reported per
 * key by a change listener, which only runs after registerKeyChangeListener and is paused while a
 * batch is stored.
 */
package nz.co.garlerex.android.movie.abc.feature.settings

import android.content.SharedPreferences
import com.google.common.collect.ImmutableMap
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.io.IOException
import java.io.StringWriter
import java.util.Date
import java.util.Locale
import nz.co.garlerex.android.movie.abc.Encryption
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.IContextProvider
import nz.co.garlerex.android.movie.abc.dataprovider.settings.EmailField
import nz.co.garlerex.android.movie.abc.dataprovider.settings.FilmSortOrder
import nz.co.garlerex.android.movie.abc.dataprovider.settings.FirstPage
import nz.co.garlerex.android.movie.abc.dataprovider.settings.FoodAndDrinkMode
import nz.co.garlerex.android.movie.abc.dataprovider.settings.Language
import nz.co.garlerex.android.movie.abc.dataprovider.settings.PaymentMethod
import nz.co.garlerex.android.movie.abc.dataprovider.settings.PromptOption
import nz.co.garlerex.android.movie.abc.dataprovider.settings.SettingConstants
import nz.co.garlerex.android.movie.abc.dataprovider.settings.SignUpOption
import nz.co.garlerex.android.movie.abc.dataprovider.settings.TermsAndConditionsOption
import nz.co.garlerex.android.movie.abc.dataprovider.settings.Theme
import nz.co.garlerex.android.movie.abc.dataprovider.settings.TicketingFlow
import nz.co.garlerex.android.movie.abc.eventbus.BusInterface
import nz.co.garlerex.android.movie.abc.eventbus.events.SettingsUpdatedEvent
import nz.co.garlerex.android.movie.abc.utils.putSensitiveString
import nz.co.garlerex.android.movie.abc.utils.orFalse
import com.google.zxing.BarcodeFormat
import com.google.inject.Inject
import timber.log.Timber
import org.apache.commons.io.IOUtils

/**
 * Encryption is used only when writing strings whose key is flagged sensitive.
 */
class SettingsStorageImpl @Inject constructor(
        private val sharedPreferences: SharedPreferences,
        private val bus: BusInterface,
        private val jsonMappers: JsonElementMapper,
        private val contextProvider: IContextProvider,
        private var encryption: Encryption) : SettingsStorage {

    // Internal setting values
    private var mLatestServiceSettingsDate: Date? = null
    /**
     * Says whether each key's string value goes through putSensitiveString; keys missing here
     * count as not sensitive through orFalse.
     */
    private var settingsSensitive = hashMapOf<String, Boolean>()
    /**
     * Per-type defaults; the typed getters throw IllegalStateException for any key absent from the
     * matching map, and init swaps these for immutable copies.
     */
    private var stringDefaults: MutableMap<String, String> = hashMapOf()
    private var booleanDefaults: MutableMap<String, Boolean> = hashMapOf()
    private var integerDefaults: MutableMap<String, Int> = hashMapOf()
    /**
     * Only vista_theme and vista_language are put here, after each store, and lookups ignore case.
     * A key present here is not counted as a change in storeJsonSettings, so after the first store
     * a change to one of these two keys alone posts no update event.
     */
    private var cachedSettingValues = hashMapOf<String, Any>().toSortedMap(String.CASE_INSENSITIVE_ORDER)
    // Keys with pure uppercase values.
    private var upperCaseSettings = hashMapOf<String, Class<*>>().toSortedMap(String.CASE_INSENSITIVE_ORDER)

    /**
     * Builds every lookup table before the listener field is initialised, since the listener and
     * getters read them.
     */
    init {
        // A duplicate key overwrites its earlier entry. Defaults of any type other than String,
        // Boolean or Integer are not stored, so the typed getters throw for those keys.
        SettingConstants.ALL.forEach {
            settingsSensitive.put(it.key, it.sensitive)

            when (it.type) {
                SettingConstants.DataType.String ->
                    stringDefaults.put(it.key, it.defaultValue as String)
                SettingConstants.DataType.Boolean ->
                    booleanDefaults.put(it.key, it.defaultValue as Boolean)
                SettingConstants.DataType.Integer ->
                    integerDefaults.put(it.key, it.defaultValue as Int)
                else -> {}
            }
        }

        // Guava's ImmutableMap rejects null keys and values; from here on the default maps are
        // read-only.
        stringDefaults = ImmutableMap.copyOf(stringDefaults!!)
        booleanDefaults = ImmutableMap.copyOf(booleanDefaults!!)
        integerDefaults = ImmutableMap.copyOf(integerDefaults!!)

        // Values stored for these keys are uppercased with Locale.ROOT in storeJsonSettings, and
        // lookups ignore case. Only the key is checked; the class object is never read in this
        // class.
        upperCaseSettings.put("vista_theme", Theme::class.java)
        upperCaseSettings.put("vista_language", Language::class.java)
        upperCaseSettings.put("vista_paymentMethod", PaymentMethod::class.java)
        upperCaseSettings.put("vista_emailFieldRequired", EmailField::class.java)
        upperCaseSettings.put("vista_bookingBarcodeFormat", BarcodeFormat::class.java)
        upperCaseSettings.put("vista_askLocationOnStartup", PromptOption::class.java)
        upperCaseSettings.put("vista_ticketingFlow", TicketingFlow::class.java)
        upperCaseSettings.put("vista_loyaltyBarCodeType", BarcodeFormat::class.java)
        upperCaseSettings.put("vista_termsAndConditions", TermsAndConditionsOption::class.java)
        upperCaseSettings.put("vista_firstPage", FirstPage::class.java)
        upperCaseSettings.put("vista_homePageFilmSortOrder", FilmSortOrder::class.java)
        upperCaseSettings.put("vista_signUpOption", SignUpOption::class.java)
        upperCaseSettings.put("vista_foodAndDrinkEnabled", FoodAndDrinkMode::class.java)
    }

    /**
     * Held in a field because SharedPreferences does not keep a strong reference to its listeners,
     * and because unregistering needs this same instance.
     */
    private val preferenceChangeListener: SharedPreferences.OnSharedPreferenceChangeListener =
            SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
                if (isKeyKnown(key.toString())) {

                    // Posts the single changed key, whereas a batch from storeJsonSettings posts
                    // null.
                    bus.post(SettingsUpdatedEvent(key))
                }
            }

    /**
     * Reads the raw local_config resource into one string, or returns null if reading fails with
     * an IOException.
     */
    override fun getLocalSettings(): String? {
        try {
            val `is` = contextProvider.applicationContext.resources.openRawResource(R.raw.local_config)
            val sw = StringWriter()
            IOUtils.copy(`is`, sw)

            return sw.toString()
        } catch (e: IOException) {
            Timber.e(e, "readLocalJson --> IOException")
        }

        return null
    }

    private fun isKeyKnown(key: String): Boolean {
        return (stringDefaults!!.containsKey(key)) || integerDefaults!!.containsKey(key) || booleanDefaults!!.containsKey(key)
    }

    /**
     * The default is evaluated before the lookup, so a key without a boolean default throws even
     * when a value is stored.
     */
    override fun getBool(key: String): Boolean {
        return sharedPreferences.getBoolean(key, getDefaultBooleanForKey(key))
    }

    /**
     * Takes no value from the default maps, so it works for any key.
     */
    override fun getBool(key: String, defaultValue: Boolean): Boolean = sharedPreferences.getBoolean(key, defaultValue)

    override fun getInt(key: String): Int {
        return sharedPreferences.getInt(key, getDefaultIntegerForKey(key))
    }

    /**
     * As in getBool, the default is computed first, so an unknown key throws before the stored
     * value is read.
     */
    override fun getString(key: String): String {
        val string = sharedPreferences.getString(key, getDefaultStringForKey(key))

        // Covers a stored value that is null.
        return if (string != null) string else getDefaultStringForKey(key)
    }

    /**
     * The default is still computed and passed to SharedPreferences, so an unknown key throws
     * whatever useDefault is.
     */
    override fun getString(key: String, useDefault: Boolean): String? {
        var value = sharedPreferences.getString(key, getDefaultStringForKey(key))

        if (value == null) {
            value = if (useDefault) getDefaultStringForKey(key) else null
        }

        return value
    }

    private fun getDefaultStringForKey(key: String): String {
        if (stringDefaults!!.containsKey(key)) {
            return stringDefaults!!.get(key)!!
        }

        throw IllegalStateException(String.format("You must specify a default String value for key %s. This is done in the static initialiser block for this class.", key))
    }

    private fun getDefaultBooleanForKey(key: String): Boolean {
        if (booleanDefaults!!.containsKey(key)) {
            return booleanDefaults!!.get(key)!!
        }

        throw IllegalStateException(String.format("You must specify a default boolean value for key %s. This is done in the static initialiser block for this class.", key))
    }

    private fun getDefaultIntegerForKey(key: String): Int {
        if (integerDefaults!!.containsKey(key)) {
            return integerDefaults!!.get(key)!!
        }

        throw IllegalStateException(String.format("You must specify a default integer value for key %s. This is done in the static initialiser block for this class.", key))
    }

    /**
     * Overwrites every known key with its default, discarding any stored values; sensitive strings
     * are written through putSensitiveString.
     */
    override fun loadDefaults() {
        val editor = sharedPreferences.edit()

        for ((key, value) in stringDefaults) {
            if (settingsSensitive[key].orFalse()) {
                editor.putSensitiveString(key, value, encryption)
            } else {
                editor.putString(key, value)
            }
        }

        for ((key, value) in booleanDefaults) {
            editor.putBoolean(key, value)
        }

        for ((key, value) in integerDefaults) {
            editor.putInt(key, value)
        }

        // apply writes asynchronously, so the method can return before the values reach disk.
        editor.apply()
    }

    /**
     * SharedPreferences.getString throws ClassCastException when the key holds another type; the
     * catch replaces such a value with a string. An absent key returns null and is left unwritten.
     */
    override fun migrate() {
        try {
            sharedPreferences.getString("vista_loginOnStartup", null)
        } catch (e: Exception) {
            Timber.d("migrate for preference key vista_loginOnStartup")
            val editor = sharedPreferences.edit()
            editor.putString("vista_loginOnStartup", "NO")
            editor.apply()
        }

        try {
            sharedPreferences.getString("vista_mustFillSofa", null)
        } catch (e: Exception) {
            Timber.d("migrate for preference key vista_mustFillSofa")
            val editor = sharedPreferences.edit()
            editor.putString("vista_mustFillSofa", "YES")
            editor.apply()
        }
    }

    override fun newVersionInstalled(): Boolean {
        if (!sharedPreferences.contains("local_latestVersionHash")) {
            return true
        }

        // True whenever the stored int differs from this fixed constant; setCurrentVersion writes
        // the value compared here.
        return 1501478848L != sharedPreferences.getInt("local_latestVersionHash", 0).toLong()

    }

    override fun registerKeyChangeListener() {
        sharedPreferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener)
    }

    override fun setCurrentVersion(latestVersionHash: Int) {
        sharedPreferences.edit().putInt("local_latestVersionHash", latestVersionHash).apply()
    }

    /**
     * Returns false for null input, otherwise the result of commit. Keys without a mapper are
     * skipped; a value that is not a JSON primitive, or a mapper of no known kind, throws
     * IllegalArgumentException before anything is committed.
     */
    override fun storeJsonSettings(settings: JsonObject?, updateServiceDate: Boolean): Boolean {
        if (settings == null) {
            return false
        }

        // Batch writes would otherwise fire the listener once per key; one combined event is
        // posted after commit instead.
        unregisterKeyChangeListener()

        var saved = false
        var numChanges = 0

        val editor = sharedPreferences.edit()

        for (entry in settings.entrySet()) {
            val key = entry.key
            val value = entry.value

            if (value.isJsonPrimitive) {
                // Downcast
                val jsonValue = value as JsonPrimitive

                // Find a mapper for this setting key
                if (jsonMappers.mappers.containsKey(key)) {
                    val jsonMapper = jsonMappers.mappers[key]
                    // Save boolean values in the right format
                    if (jsonMapper === jsonMappers.boolMapper) {
                        // When no default exists, the comparison base is false.
                        val currentValue = sharedPreferences.getBoolean(key, if (booleanDefaults.containsKey(key)) booleanDefaults[key] ?: false else false)

                        // Mapping of input value
                        val value = (jsonMappers.boolMapper.mapStringToJsonElement(jsonValue.asString) as JsonPrimitive).asBoolean

                        // Example: stored true and incoming maps to true, so nothing is written
                        // and nothing is counted.
                        if (currentValue != value) {
                            if (!cachedSettingValues.containsKey(key)) {
                                numChanges += 1
                            }
                            editor.putBoolean(key, value)
                        }
                    } else if (jsonMapper === jsonMappers.stringMapper) {
                        try {
                            val currentValue = sharedPreferences.getString(key, if (stringDefaults.containsKey(key)) stringDefaults[key] else null)

                            var value = jsonValue.asString
                            // Example: "dark" for vista_theme becomes "DARK", so a stored "DARK"
                            // counts as no change.
                            if (upperCaseSettings.containsKey(key)) {
                                if (value != null) {
                                    value = value.uppercase(Locale.ROOT)
                                }
                            }

                            // A stored null always counts as different, so the value is written.
                            if (currentValue == null || currentValue != value) {
                                if (!cachedSettingValues.containsKey(key)) {
                                    numChanges += 1
                                }

                                if (settingsSensitive[key].orFalse()) {
                                    editor.putSensitiveString(key, value, encryption)
                                } else {
                                    editor.putString(key, value)
                                }
                            }
                        } catch(ex: ClassCastException) {
                            // Reached when getString finds a non-string value under this key; the
                            // new string is written unconditionally and counted whatever the cache
                            // holds.
                            var value = jsonValue.asString
                            if (upperCaseSettings.containsKey(key)) {
                                if (value != null) {
                                    value = value.uppercase(Locale.ROOT)
                                }
                            }

                            numChanges += 1

                            if (settingsSensitive[key].orFalse()) {
                                editor.putSensitiveString(key, value, encryption)
                            } else {
                                editor.putString(key, value)
                            }
                        }

                    } else if (jsonMapper === jsonMappers.intMapper) {
                        // When no default exists, the comparison base is 0.
                        val currentValue = sharedPreferences.getInt(key, if (integerDefaults.containsKey(key)) integerDefaults[key] ?: 0 else 0)
                        val value = (jsonMappers.intMapper.mapStringToJsonElement(jsonValue.asString) as JsonPrimitive).asInt

                        if (currentValue != value) {
                            if (!cachedSettingValues.containsKey(key)) {
                                numChanges += 1
                            }
                            editor.putInt(key, value)
                        }
                    } else {
                        throw IllegalArgumentException("Unknown element type in settings Json.")
                    }
                } else {
                    // Not our concern
                    continue
                }
            } else {
                throw IllegalArgumentException("Unknown element type in settings Json.")
            }
        }

        // Update valid enum cache values
        var value: Any = Theme.parse(getString("vista_theme"), Theme.LIGHT)
        // Read through getString, so the value already includes edits queued in this editor, which
        // SharedPreferences returns only after commit.
        cachedSettingValues.put("vista_theme", value)

        value = Language.parse(getString("vista_language"), Language.SYSTEM_DEFAULT)
        cachedSettingValues.put("vista_language", value)

        // Only calls that ask for it, not file loads, record when service settings last arrived.
        if (updateServiceDate == true) {
            mLatestServiceSettingsDate = Date()
        }

        // commit is synchronous and returns whether the write succeeded, so the event below is
        // posted only for data already saved.
        saved = editor.commit()

        if (saved && numChanges > 0) {
            bus.post(SettingsUpdatedEvent(null))
        }

        // Restores per-key reporting for later edits made outside this method.
        registerKeyChangeListener()

        return saved
    }

    /**
     * Expects the settings nested under a "Settings" member; returns false if that member is
     * missing and does not update the service date.
     */
    override fun storeJsonSettingsFromFile(settings: JsonObject?): Boolean {
        if (settings == null) {
            return false
        }
        return if (settings.get("Settings") != null) {
            storeJsonSettings(settings.get("Settings").asJsonObject, false)
        } else {
            false
        }
    }

    override fun unregisterKeyChangeListener() {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener)
    }
}
