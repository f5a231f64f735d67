/*
 * Stores the user's favourites, run count, site group, filter flag and remembered card in one
 * private SharedPreferences file. Each access asks Injection afresh for the application and for
 * the Encryption instance, so Injection.application must be set before any call or the !! throws.
 * Writes go through apply, which updates memory at once and saves to disk in the background. Card
 * fields pass through the sensitive-string helpers with that Encryption instance; every other
 * value is stored plain.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.settings

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import java.util.Date
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.Encryption
import nz.co.garlerex.android.movie.abc.utils.getSensitiveString
import nz.co.garlerex.android.movie.abc.utils.putSensitiveString
import nz.co.garlerex.android.movie.mobileApi.models.SiteGroupEntity

/**
 * The user's own settings, kept in the app's private preferences file PREF_VISTA. Card details are
 * stored encrypted.
 */
object SharedPreferencesUserSettings : UserFilterSettings, UserCreditCardSettings {
    const val PREF_VISTA = "vista_user_settings"

    private const val KEY_FAVOURITE_CINEMAS = "favouriteCinemas"
    private const val KEY_RUN_COUNT = "runCount"
    private const val KEY_CANCEL_UPGRADE_TIME = "cancelUpgradeTime"
    private const val KEY_SITE_GROUP = "siteGroup"
    private const val KEY_OPENED_CINEMA_FILTER = "hasOpenedCinemaFilter"
    private const val KEY_CARD_HOLDER_NAME = "cardHolderName"
    private const val KEY_CARD_NUMBER = "cardNumber"
    private const val KEY_CARD_EXPIRY_MONTH = "cardExpiryMonth"
    private const val KEY_CARD_EXPIRY_YEAR = "cardExpiryYear"

    private val gson = Gson()

    private val prefs: SharedPreferences
        get() = Injection.application!!.getSharedPreferences(PREF_VISTA, Context.MODE_PRIVATE)

    private val encryption: Encryption
        get() = Injection.getInjector().getInstance(Encryption::class.java)

    /**
     * When no time was ever stored, this returns the epoch, time 0.
     */
    fun getCancelUpgradeTime(): Date = Date(prefs.getLong(KEY_CANCEL_UPGRADE_TIME, 0L))

    /**
     * The IDs are kept as a string set, so order and duplicates are lost on save; the read sorts
     * them to give a stable order.
     */
    fun getFavouriteCinemas(): List<String> =
            prefs.getStringSet(KEY_FAVOURITE_CINEMAS, emptySet()).orEmpty().sorted()

    fun setFavouriteCinemas(favouriteCinemas: List<String>) {
        prefs.edit().putStringSet(KEY_FAVOURITE_CINEMAS, favouriteCinemas.toSet()).apply()
    }

    fun addFavorite(cinemaId: String) {
        // Adding an ID that is already present changes nothing once the list is turned back into a
        // set.
        setFavouriteCinemas(getFavouriteCinemas() + cinemaId)
    }

    fun removeFavorite(cinemaId: String) {
        setFavouriteCinemas(getFavouriteCinemas() - cinemaId)
    }

    fun getRunCount(): Int = prefs.getInt(KEY_RUN_COUNT, 0)

    fun increaseRunCount() {
        // A missing count reads as 0, so the first call stores 1.
        prefs.edit().putInt(KEY_RUN_COUNT, getRunCount() + 1).apply()
    }

    override fun getSiteGroup(): SiteGroupEntity? =
            prefs.getString(KEY_SITE_GROUP, null)?.let { gson.fromJson(it, SiteGroupEntity::class.java) }

    override fun setSiteGroup(siteGroup: SiteGroupEntity?) {
        // A null group puts null, which SharedPreferences treats as removing the key, so
        // getSiteGroup then returns null.
        prefs.edit().putString(KEY_SITE_GROUP, siteGroup?.let { gson.toJson(it) }).apply()
    }

    override fun hasOpenedCinemaFilterAtLeastOnce(): Boolean = prefs.getBoolean(KEY_OPENED_CINEMA_FILTER, false)

    override fun setHasOpenedCinemaFilterAtLeastOnce() {
        prefs.edit().putBoolean(KEY_OPENED_CINEMA_FILTER, true).apply()
    }

    private fun getCardValue(key: String): String? = prefs.getSensitiveString(key, null, encryption)

    private fun setCardValue(key: String, value: String?) {
        prefs.edit().putSensitiveString(key, value, encryption).apply()
    }

    override var cardHolderName: String?
        get() = getCardValue(KEY_CARD_HOLDER_NAME)
        set(value) = setCardValue(KEY_CARD_HOLDER_NAME, value)

    override var cardNumber: String?
        get() = getCardValue(KEY_CARD_NUMBER)
        set(value) = setCardValue(KEY_CARD_NUMBER, value)

    override var cardExpiryMonth: String?
        get() = getCardValue(KEY_CARD_EXPIRY_MONTH)
        set(value) = setCardValue(KEY_CARD_EXPIRY_MONTH, value)

    override var cardExpiryYear: String?
        get() = getCardValue(KEY_CARD_EXPIRY_YEAR)
        set(value) = setCardValue(KEY_CARD_EXPIRY_YEAR, value)

    /**
     * Decrypts the stored number to test it; the other card fields are not checked.
     */
    override fun haveSavedCard(): Boolean = !cardNumber.isNullOrEmpty()

    override fun clear() {
        // Removes only the four card keys; favourites, run count and the other values stay.
        prefs.edit()
                .remove(KEY_CARD_HOLDER_NAME)
                .remove(KEY_CARD_NUMBER)
                .remove(KEY_CARD_EXPIRY_MONTH)
                .remove(KEY_CARD_EXPIRY_YEAR)
                .apply()
    }
}
