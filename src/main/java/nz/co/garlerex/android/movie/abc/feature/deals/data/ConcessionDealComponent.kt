/*
 * Carries one concession's share of a deal: the discount kind, its numeric value and the
 * concession code it applies to; it is Serializable so it can be written with Java serialization.
 */
package nz.co.garlerex.android.movie.abc.feature.deals.data

import java.io.Serializable

class ConcessionDealComponent(
    val discountType: DealGroupTicketComponentDiscountType,
    val discountValue: Double,
    val concessionCode: String
) : Serializable
