/*
 * Gson-mapped booking identifiers parsed from a push's action argument; any field is null when its
 * key is absent.
 */
package nz.co.garlerex.android.movie.abc.feature.pushnotification

import com.google.gson.annotations.SerializedName

data class BookingPushNotificationPayload(
        @SerializedName("BookingId") val bookingId: String?,
        @SerializedName("CinemaId") val cinemaId: String?,
        @SerializedName("ParentBookingId") val parentBookingId: String?)
