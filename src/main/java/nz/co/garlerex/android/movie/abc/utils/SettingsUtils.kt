/*
 * Works out settings-based facts: an app store id read from a store URL, and whether web payment
 * is the only payment option.
 */
package nz.co.garlerex.android.movie.abc.utils

import nz.co.garlerex.android.movie.abc.dataprovider.settings.AppSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.PaymentMethod

object SettingsUtils {
    /**
     * Only URLs containing itunes.apple.com are searched. The result is the first "id" with its
     * trailing digits, prefix included, so ".../id123?x" gives "id123".
     */
    fun appStoreId(storeUrl: String): String? =
        if (storeUrl.contains("itunes.apple.com", ignoreCase = true)) {
            """id([\d]*)""".toRegex().find(storeUrl)?.value
        } else {
            null
        }

    fun isWebPaymentOnly(appSettings: AppSettings): Boolean = appSettings.run {
        paymentMethod == PaymentMethod.WEB
                && !isGiftCardPaymentEnabled
                && !isLoyaltyPointPaymentEnabled
    }
}
