package unnamed

/** A card of the external card wallet, under the name the card wallet response gives it. */
typealias CardWalletItem = MasterPassCard
