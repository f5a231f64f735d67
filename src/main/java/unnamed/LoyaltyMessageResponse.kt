package unnamed

/** A reply to a loyalty message, under the name the message screens give it. */
typealias LoyaltyMessageResponse = LoyaltyMessageReply
