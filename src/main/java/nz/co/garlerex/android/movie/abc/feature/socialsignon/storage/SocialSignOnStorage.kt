/*
 * Reads and writes one boolean preference under a fixed key.
 */
package nz.co.garlerex.android.movie.abc.feature.socialsignon.storage

import android.content.SharedPreferences
import com.google.inject.Inject

/**
 * Keeps, across restarts, whether the member signed in through an external issuer.
 */
class SocialSignOnStorage @Inject constructor(private val sharedPreferences: SharedPreferences) {

    companion object {
        /**
         * Changing this key loses the flag stored under the old one.
         */
        const val LOGGED_IN_THROUGH_SOCIAL_SIGN_ON_KEY = "logged_in_through_social_sign_on_key"
    }

    /**
     * False until something has been stored.
     */
    fun isLoggedInThroughSocialSignOn(): Boolean =
        sharedPreferences.getBoolean(LOGGED_IN_THROUGH_SOCIAL_SIGN_ON_KEY, false)

    fun setLoggedInThroughSocialSignOn(isLoggedIn: Boolean) {
        // apply updates the in-memory value at once and writes it to disk in the background.
        sharedPreferences.edit().putBoolean(LOGGED_IN_THROUGH_SOCIAL_SIGN_ON_KEY, isLoggedIn).apply()
    }
}
