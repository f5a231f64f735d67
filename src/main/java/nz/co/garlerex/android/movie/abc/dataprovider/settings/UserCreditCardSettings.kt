/*
 * Holds the remembered card's fields, each nullable; clear forgets them all together.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.settings

/**
 * The credit card the user chose to remember on this device.
 */
interface UserCreditCardSettings {
    var cardHolderName: String?
    var cardNumber: String?
    var cardExpiryMonth: String?
    var cardExpiryYear: String?

    fun haveSavedCard(): Boolean

    fun clear()
}
