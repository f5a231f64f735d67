/*
 * Gson model for one member balance; the names, message, translations and redemption rate may each
 * be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * When built in Kotlin without them, pointsRemaining, lifetimePointsBalanceDisplay and isDefault
 * default to 0.0, 0.0 and false. The balance property returns pointsRemaining typed as a nullable
 * Double.
 */
class MemberBalance(
    @SerializedName(value = "BalanceTypeID")
    val balanceTypeId: String?,

    @SerializedName(value = "Name")
    val name: String?,

    @SerializedName(value = "Message")
    val message: String?,

    @SerializedName(value = "PointsRemaining")
    val pointsRemaining: Double=0.0,

    @SerializedName(value = "LifetimePointsBalanceDisplay")
    val lifetimePointsBalanceDisplay: Double=0.0,

    @SerializedName(value = "IsDefault")
    val isDefault: Boolean=false,

    @SerializedName(value = "NameAlt")
    val nameAlt: String?,
    @SerializedName(value = "NameTranslations")
    val nameTranslations: List<NameTranslation>?,
    @SerializedName(value = "RedemptionRate")
    val redemptionRate: Double?,
) {
    /** The points left on this balance, as the payment screens read it. */
    val balance: Double? get() = pointsRemaining
}
