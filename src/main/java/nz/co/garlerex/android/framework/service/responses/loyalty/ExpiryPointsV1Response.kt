package nz.co.garlerex.android.framework.service.responses.loyalty

import org.joda.time.DateTime as CurrentDate
import unnamed.ExpiryPoints

data class ExpiryPointsV1Response(
    var PointsExpiring: Double = 0.0,
    var ExpireOn: CurrentDate?,
    var BalanceTypeId: Int = 0,
) {
    /**
     * ExpireOn passes through as is, so ExpiryPoints must accept a null date.
     */
    fun toDomain() = ExpiryPoints(PointsExpiring, ExpireOn, BalanceTypeId)
}
