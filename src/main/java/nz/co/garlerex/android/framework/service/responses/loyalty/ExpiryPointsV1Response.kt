package nz.co.garlerex.android.framework.service.responses.loyalty

import org.joda.time.DateTime
import unnamed.ExpiryPoints

data class ExpiryPointsV1Response(
    var PointsExpiring: Double = 0.0,
    var ExpireOn: DateTime?,
    var BalanceTypeId: Int = 0,
) {
    /**
     * Arguments are passed by position, so their order must match the ExpiryPoints parameter
     * order.
     */
    fun toDomain() = ExpiryPoints(PointsExpiring, ExpireOn, BalanceTypeId)
}
