package nz.co.garlerex.android.movie.mobileApi.models

import org.joda.time.DateTime

/**
 * A screening of a film at a cinema as the mobile API lists it.
 */
data class SessionEntity(
        val id: String? = null,
        val cinemaId: String? = null,
        val filmId: String? = null,
        val showtime: DateTime? = null,
        val endTime: DateTime? = null,
        val screenName: String? = null,
        val screenNumber: Int? = null,
        val isAllocatedSeating: Boolean = false,
        val isDeliverable: Boolean = false,
        val deliveryEndTime: DateTime? = null,
        val cinemaOperatorCode: String? = null,
        val attributeShortNames: List<String>? = null,
        val soldOutStatus: Int? = null,
        val seatsAvailable: Int? = null
)
