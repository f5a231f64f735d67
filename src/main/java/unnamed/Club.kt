/*
 * Holds a club's ID and Name as plain public fields, null until set.
 */
package unnamed

/**
 * A loyalty club a member can belong to.
 */
class Club {
    @JvmField
    var ID: String? = null

    @JvmField
    var Name: String? = null
}

/** A loyalty club, under the name the member details repository gives it. */
typealias LoyaltyClub = Club
