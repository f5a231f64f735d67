package nz.co.garlerex.android.movie.abc.service.restloyalty

import com.android.volley.RequestQueue
import com.google.gson.JsonParser
import com.google.inject.Inject
import io.reactivex.Single
import nz.co.garlerex.android.framework.service.requests.RefreshLoyaltyTokenRequest
import nz.co.garlerex.android.framework.service.responses.loyalty.toDomain
import nz.co.garlerex.android.movie.abc.dataprovider.settings.ConnectivitySettings
import nz.co.garlerex.android.movie.abc.service.UnrecoverableLoginErrorException
import nz.co.garlerex.android.movie.abc.service.V2ApiBase
import nz.co.garlerex.android.movie.abc.service.restdata.headers.DateAndIdProvider
import nz.co.garlerex.android.movie.abc.service.restdata.headers.HmacProvider
import nz.co.garlerex.android.movie.mobileApi.models.ResponseError
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.AuthenticateLoyaltyResponse
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.AuthenticationResponse
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.LoyaltyToken
import unnamed.ExternalIssuersResponse
import unnamed.JsonUtils
import unnamed.LoyaltyMember
import org.joda.time.DateTime
import java.net.HttpURLConnection

class LoyaltyV2ApiImpl @Inject constructor(
        private val connectivitySettings: ConnectivitySettings,
        hmacProvider: HmacProvider,
        dateAndIdProvider: DateAndIdProvider,
        requestQueue: RequestQueue)
    : V2ApiBase(requestQueue, hmacProvider, dateAndIdProvider), LoyaltyV2Api {

    /**
     * Computed on every access, so a change to hostUrl applies to the next call; a hostUrl of X
     * gives X/WSVistaWebClient/loyalty.
     */
    private val baseUrl: String
        get() {
            return connectivitySettings.hostUrl + "/WSVistaWebClient/loyalty"
        }

    override fun getExternalIssuers(): Single<ExternalIssuersResponse> {
        // Passes null as the third argument, whereas getLoyaltyMember passes its session token
        // there.
        return get("$baseUrl/auth/external-issuers", ExternalIssuersResponse::class.java, null)
    }

    override fun getLoyaltyMember(loyaltyToken: String): Single<LoyaltyMember> {
        return get("$baseUrl/member",
                AuthenticateLoyaltyResponse::class.java,
                hashMapOf(Pair("loyaltySessionToken", loyaltyToken)))
                .map { it.loyaltyMember.toDomain() }
    }

    override fun refreshLoyaltyToken(request: RefreshLoyaltyTokenRequest): Single<LoyaltyToken> {
        val url = "$baseUrl/auth/refresh-authentication"
        // The !! throws NullPointerException before any request is made if toJson returns null.
        val requestJson = JsonUtils.toJson(request)!!
        return post(url, requestJson, AuthenticationResponse::class.java)
                .map {
                    // Expiry is computed from the device clock at the moment the response is
                    // mapped, not when the request was sent.
                    LoyaltyToken(it.accessToken, it.tokenType, it.calculateExpiryDate(DateTime.now()), it.refreshToken)
                }
                .onErrorResumeNext {
                    // Only ResponseErrors with status 400 are inspected; any other error type or
                    // status reaches the final Single.error unchanged.
                    if (it is ResponseError && it.statusCode == HttpURLConnection.HTTP_BAD_REQUEST) {

                        // attempt to extract well defined error
                        val response = it.response
                        val el = JsonParser().parse(response).asJsonObject.get("errorCode")


                        //API considered the user token unrecoverable
                        if (el.asInt == 100) {
                            return@onErrorResumeNext Single.error<LoyaltyToken>(UnrecoverableLoginErrorException())
                        }

                        Single.error<LoyaltyToken>(it)
                    }

                    Single.error<LoyaltyToken>(it)
                }
    }

}
