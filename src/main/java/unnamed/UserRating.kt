/*
 * Pairs optional experience and food ratings; valid when at least one is set.
 */
package unnamed

import nz.co.garlerex.android.framework.model.ExperienceRating

data class UserRating internal constructor(
    val experience: ExperienceRating? = null,
    val food: ExperienceRating? = null
) {

    val isValid get() = experience != null || food != null
}
