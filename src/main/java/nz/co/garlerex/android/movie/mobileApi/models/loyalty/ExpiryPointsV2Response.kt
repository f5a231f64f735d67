package nz.co.garlerex.android.movie.mobileApi.models.loyalty

import org.joda.time.DateTime as CurrentDate

/**
 * Every field is non-null, unlike the other response models here.
 */
data class ExpiryPointsV2Response(
        val pointsExpiring: Double,
        val expireOn: CurrentDate,
        val balanceTypeId: Int
)
