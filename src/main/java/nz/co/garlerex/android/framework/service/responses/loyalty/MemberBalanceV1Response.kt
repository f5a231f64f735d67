/*
 * Holds one V1 member balance and converts it into the same MemberBalance domain model that the V2
 * mapper builds.
 */
package nz.co.garlerex.android.framework.service.responses.loyalty

import unnamed.MemberBalance

/**
 * When this is built from Kotlin code without them, both point values default to 0.0 and IsDefault
 * defaults to false.
 */
data class MemberBalanceV1Response(val BalanceTypeID: String?,
                                   val Name: String?,
                                   val Message: String?,
                                   val PointsRemaining: Double = 0.0,
                                   val LifetimePointsBalanceDisplay: Double = 0.0,
                                   val IsDefault: Boolean = false,
                                   val NameAlt: String?,
                                   val NameTranslations: List<NameTranslationV1Response>?,
                                   val RedemptionRate: Double?) {

    /**
     * Arguments are positional and follow the same order as the named ones in the V2 balance
     * mapper, so both must stay in line with MemberBalance's constructor.
     */
    fun toDomain(): MemberBalance = MemberBalance(BalanceTypeID,
            Name,
            Message,
            PointsRemaining,
            LifetimePointsBalanceDisplay,
            IsDefault,
            NameAlt,
            NameTranslations?.map { it.toDomain() },
            RedemptionRate)
}
