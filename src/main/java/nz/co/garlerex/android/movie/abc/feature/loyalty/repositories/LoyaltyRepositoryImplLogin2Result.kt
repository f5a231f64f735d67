/*
 * Ignores the Response it is given and always returns the member captured when it was built.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import nz.co.garlerex.android.framework.service.responses.Response
import unnamed.LoyaltyMember

internal class LoyaltyRepositoryImplLogin2Result
(
  private val newMember: LoyaltyMember
) : Function1<Response, LoyaltyMember> {
  override fun invoke(it: Response): LoyaltyMember = newMember
}
