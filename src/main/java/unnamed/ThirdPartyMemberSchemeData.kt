package unnamed

/** The third party membership of a ticket request, under the name the ticket validation gives it. */
typealias ThirdPartyMemberSchemeData = ThirdPartyMemberScheme
