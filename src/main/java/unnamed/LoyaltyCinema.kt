/*
 * Holds two nullable public fields, ID and Name, and the two aliases at the end name this same
 * class.
 */
package unnamed

/**
 * A cinema of the loyalty scheme, which a member can pick as a favourite; its ID is the cinema's
 * loyalty code.
 */
class LoyaltyCinema {
    @JvmField
    var ID: String? = null

    @JvmField
    var Name: String? = null
}

/** A loyalty cinema, under the names the member form and cinema filter give it. */
typealias LoyaltyCinemaModel = LoyaltyCinema
typealias Site = LoyaltyCinema
