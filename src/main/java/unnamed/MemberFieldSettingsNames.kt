/*
 * Both aliases name the same type and can be used interchangeably.
 */
package unnamed

/** The member form settings, under the names the loyalty and sign-on services give them. */
typealias LoyaltyMemberFieldSettings = MemberFieldSettings
typealias FormSettings = MemberFieldSettings
