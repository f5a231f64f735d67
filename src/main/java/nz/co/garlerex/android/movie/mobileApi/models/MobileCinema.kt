package nz.co.garlerex.android.movie.mobileApi.models

/**
 * A cinema as the mobile API lists it. The property names match the app's Cinema, which is filled
 * from this one by name; the operators are converted on their own.
 */
data class MobileCinema(
        val id: String? = null,
        val name: String? = null,
        val loyaltyCode: String? = null,
        val currencyCode: String? = null,
        val regionCode: String? = null,
        val phoneNumber: String? = null,
        val address1: String? = null,
        val address2: String? = null,
        val city: String? = null,
        val latitude: Double? = null,
        val longitude: Double? = null,
        val hasConcessions: Boolean? = null,
        val cinemaOperators: List<CinemaOperatorEntity> = emptyList()
)
