/*
 * Discards the Response from push-token registration and returns the authentication model captured
 * at construction, so the chain keeps emitting that model.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import nz.co.garlerex.android.framework.service.responses.Response
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.AuthenticateLoyaltyModel

internal class LoginV2ConstantResponse(
    private val response: AuthenticateLoyaltyModel
) : Function1<Response, AuthenticateLoyaltyModel> {

    override fun invoke(it: Response): AuthenticateLoyaltyModel = response
}
