/*
 * Throws away the Response it receives and always yields the member passed to its constructor.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import nz.co.garlerex.android.framework.service.responses.Response
import unnamed.LoyaltyMember

internal class LoyaltyRepositoryImplLoginV1Result
(
  private val member: LoyaltyMember
) : Function1<Response, LoyaltyMember> {
  override fun invoke(it: Response): LoyaltyMember = member
}
