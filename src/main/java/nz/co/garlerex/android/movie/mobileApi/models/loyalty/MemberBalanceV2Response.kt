package nz.co.garlerex.android.movie.mobileApi.models.loyalty

/**
 * @property name The Default name of the balance.
 * @property message Defines the balance name/view specific note.
 */
data class MemberBalanceV2Response(
    val balanceTypeID: String?,
    val name: String?,
    val message: String?,
    val pointsRemaining: Double = 0.0,
    val lifetimePointsBalanceDisplay: Double = 0.0,
    val isDefault: Boolean = false,
    val nameAlt: String?,
    val nameTranslations: List<NameTranslationV2Response>?,
    val redemptionRate: Double? = null
)
