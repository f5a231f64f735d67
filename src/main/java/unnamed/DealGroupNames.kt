/*
 * Adds three aliases for deal group entity classes and declares two empty classes; having no
 * fields, those two keep nothing from any reply mapped onto them.
 */
package unnamed

/** Parts of a deal group, under the names the deal group classes give them. */
typealias DealGroupMovieInfo = DealGroupDealMovieInfoEntity
typealias DealGroupQuantityRange = DealGroupQuantityRangeEntity
typealias DealGroupMinimumSpend = DealGroupMinimumSpendEntity

/**
 * The "for each value spent" criterion of a deal group. The app reads none of its values, so
 * none are kept.
 */
class DealGroupForEachValueSpent

/**
 * A session of a film that a deal group matches. The app reads none of its values, so none are
 * kept.
 */
class DealGroupDealSessionEntity
