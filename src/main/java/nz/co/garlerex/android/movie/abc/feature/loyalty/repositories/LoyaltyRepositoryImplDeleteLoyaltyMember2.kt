/*
 * Takes a delete-member Response and returns Unit. It branches on the response's result code, and
 * no value from either branch reaches the caller.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import io.reactivex.Single
import nz.co.garlerex.android.framework.service.responses.Response
import nz.co.garlerex.android.movie.mobileApi.models.ResultCode

internal object LoyaltyRepositoryImplDeleteLoyaltyMember2 : Function1<Response, Unit> {
  override fun invoke(response: Response) {
    when (response.result) {
      ResultCode.OK -> {
        Single.just(response)
      }
      else -> {
      }
    }
  }
}
