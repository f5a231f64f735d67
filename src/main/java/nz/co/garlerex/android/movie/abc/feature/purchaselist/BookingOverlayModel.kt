/*
 * Read-only holder of booking display values as ready-made strings. Three Boolean flags pair with
 * the cinema name, loyalty points and quantity values.
 */
package nz.co.garlerex.android.movie.abc.feature.purchaselist

import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrl

/**
 * A plain class rather than a data class, so instances compare by identity and get no copy
 * function.
 */
class BookingOverlayModel (
        val bookingTitle: String,
        val censorRatingCdnUrl: CdnUrl?,
        val censorRating: String?,
        val isDisplayCinemaName: Boolean,
        val cinemaName: String,
        val dateAndTime: String,
        val price: String,
        val isDisplayLoyaltyPoints: Boolean,
        val loyaltyPoints: String,
        val isDisplayQuantity: Boolean,
        val quantity: String)
