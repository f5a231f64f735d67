/*
 * Exposes points, date and balance type as read-only fields copied from the constructor; JvmField
 * makes them plain Java fields, and SerializedName gives their JSON keys for Gson.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Loyalty points of one balance type that expire on a date; the date may be missing.
 */
class ExpiryPoints(pointsExpiring: Double, expireOn: DateTime?, balanceTypeId: Int) {

    @JvmField
    @SerializedName("PointsExpiring")
    val points: Double = pointsExpiring

    @JvmField
    @SerializedName("ExpireOn")
    val expiryDate: DateTime? = expireOn

    @JvmField
    @SerializedName("BalanceTypeId")
    val balanceTypeId: Int = balanceTypeId
}
