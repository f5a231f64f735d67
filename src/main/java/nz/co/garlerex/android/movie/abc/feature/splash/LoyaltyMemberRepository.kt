/*
 * Streams the current loyalty member, wrapping absence in Optional instead of null.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import nz.co.garlerex.android.movie.abc.utils.Optional
import unnamed.LoyaltyMember
import io.reactivex.Observable

interface LoyaltyMemberRepository {
    val loyaltyMember: Observable<Optional<LoyaltyMember>>
}
