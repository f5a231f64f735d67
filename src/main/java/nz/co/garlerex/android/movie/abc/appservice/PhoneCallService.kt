/*
 * A single method that opens calling for a possibly null number.
 */
package nz.co.garlerex.android.movie.abc.appservice

interface PhoneCallService {
    /**
     * Opens the dialler with the number filled in.
     */
    fun call(phoneNumber: String?)
}
