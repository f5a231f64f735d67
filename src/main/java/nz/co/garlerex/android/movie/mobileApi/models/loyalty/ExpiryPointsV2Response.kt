/*
 * Holds points of one balance type due to expire on one date.
 */
package nz.co.garlerex.android.movie.mobileApi.models.loyalty

import org.joda.time.DateTime

data class ExpiryPointsV2Response(
        val pointsExpiring: Double,
        val expireOn: DateTime,
        val balanceTypeId: Int
)
