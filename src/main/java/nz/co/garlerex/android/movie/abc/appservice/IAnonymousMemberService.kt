/*
 * Exposes an anonymous loyalty member and its messages; both may be null.
 */
package nz.co.garlerex.android.movie.abc.appservice

import unnamed.LoyaltyMember
import unnamed.LoyaltyMessage

interface IAnonymousMemberService {
    val anonymousMember: LoyaltyMember?
    val anonymousMemberMessages: Array<LoyaltyMessage>?
}
