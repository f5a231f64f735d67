/*
 * Holds up to two optional ratings; isValid passes when either or both are set, so only a pair of
 * nulls fails, and both aliases name this class.
 */
package unnamed

import nz.co.garlerex.android.framework.model.ExperienceRating

/**
 * The customer's ratings of a visit: the experience as a whole and the food, each null when not
 * given.
 */
class ExperienceRatingList(
    @JvmField val experience: ExperienceRating?,
    @JvmField val food: ExperienceRating?
) {
    /**
     * True when at least one of the two ratings is there.
     */
    fun isValid(): Boolean = experience != null || food != null
}

/** The visit ratings under the names the rating screens give them. */
typealias ExperienceRatings = ExperienceRatingList
typealias VisitRatings = ExperienceRatingList
