/*
 * Declares four remote calls: a cinema lookup, loyalty authentication, a feature list and app
 * launch data. Each takes a request model, except the feature call, and yields one response model
 * or list.
 */
package nz.co.garlerex.android.movie.mobileApi.service

import nz.co.garlerex.android.movie.mobileApi.models.AppLaunchDataRequest
import nz.co.garlerex.android.movie.mobileApi.models.AppLaunchDataResponse
import nz.co.garlerex.android.movie.mobileApi.models.GetCinemasRequest
import nz.co.garlerex.android.movie.mobileApi.models.MobileCinema
import nz.co.garlerex.android.movie.mobileApi.models.featuremanager.FeatureResponseEntity
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.AuthenticateLoyaltyModel
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.AuthenticateLoyaltyRequest
import io.reactivex.Single

/**
 * Each call returns a Single rather than a result, so requests are built here and run by the
 * caller.
 */
interface NewMobileApi {

    fun getCinemas(getCinemasRequest: GetCinemasRequest): Single<List<MobileCinema>>

    /**
     * authToken is nullable, so authentication can be requested without a token already held.
     */
    fun authenticate(
      authenticateLoyaltyRequest: AuthenticateLoyaltyRequest,
      authToken: String?
    ): Single<AuthenticateLoyaltyModel>

    /**
     * Takes no arguments, unlike the other three calls.
     */
    fun getFeatures(): Single<FeatureResponseEntity>

    fun getAppLaunchData(appLaunchDataRequest: AppLaunchDataRequest): Single<AppLaunchDataResponse>

}
