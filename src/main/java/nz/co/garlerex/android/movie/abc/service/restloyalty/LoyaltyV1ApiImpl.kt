/*
 * Sends loyalty-member calls to a REST service as Volley POST requests and returns each result as
 * an RxJava Single. Every public method follows one path: it builds the URL from baseUrl plus an
 * endpoint path, turns the request into a string body through JsonUtils, and passes both to post.
 * post queues the request on the shared RequestQueue and completes the Single from Volley's
 * listeners. Member lookup and validation decode into LoyaltyModelV1Response and are mapped to
 * LoyaltyModelResponse. Create, update and delete can also attach a session-token header.
 */
package nz.co.garlerex.android.movie.abc.service.restloyalty

import com.android.volley.RequestQueue
import com.android.volley.Response.ErrorListener
import com.android.volley.Response.Listener
import com.google.inject.Inject
import io.reactivex.Single
import nz.co.garlerex.android.framework.service.requests.AddMemberActivityRequest
import nz.co.garlerex.android.framework.service.requests.DeleteMemberRequest
import nz.co.garlerex.android.framework.service.requests.GetExperienceRatingsRequest
import nz.co.garlerex.android.framework.service.requests.GetMemberItemListRequest
import nz.co.garlerex.android.framework.service.requests.GetRatingsRequest
import nz.co.garlerex.android.framework.service.requests.LoyaltyRequest
import nz.co.garlerex.android.framework.service.requests.MarkMessageAsReadRequest
import nz.co.garlerex.android.framework.service.requests.RespondMemberMessageRequest
import nz.co.garlerex.android.framework.service.requests.SubmitExperienceRatingRequest
import nz.co.garlerex.android.framework.service.requests.SubmitFilmRatingRequest
import nz.co.garlerex.android.framework.service.requests.SubmitFilmTrailerRatingRequest
import nz.co.garlerex.android.framework.service.requests.UpdateMemberRequest
import nz.co.garlerex.android.framework.service.requests.ValidateMemberV1Request
import nz.co.garlerex.android.framework.service.requests.VerifyNewMembershipDetailsRequest
import nz.co.garlerex.android.framework.service.responses.AddMemberActivityResponse
import nz.co.garlerex.android.framework.service.responses.GetExperienceRatingsResponse
import nz.co.garlerex.android.framework.service.responses.GetMemberItemListResponse
import nz.co.garlerex.android.framework.service.responses.GetMemberMessageListResponse
import nz.co.garlerex.android.framework.service.responses.GetRatingsResponse
import nz.co.garlerex.android.framework.service.responses.Response
import nz.co.garlerex.android.framework.service.responses.SubmitRatingResponse
import nz.co.garlerex.android.framework.service.responses.VerifyNewMembershipDetailsResponse
import nz.co.garlerex.android.framework.service.responses.loyalty.LoyaltyModelV1Response
import nz.co.garlerex.android.movie.abc.dataprovider.settings.ConnectivitySettings
import nz.co.garlerex.android.movie.abc.service.volley.requests.VistaVolleyGetRequest
import nz.co.garlerex.android.movie.abc.service.volley.requests.VistaVolleyPostRequest
import nz.co.garlerex.android.movie.mobileApi.models.mapToDomainError
import unnamed.JsonUtils
import unnamed.LoyaltyModelResponse

/**
 * Depends only on the injected ConnectivitySettings, which is read for the host on every call, and
 * the shared Volley RequestQueue; it holds no other fields.
 */
class LoyaltyV1ApiImpl @Inject constructor(
        private val connectivitySettings: ConnectivitySettings,
        private val requestQueue: RequestQueue): LoyaltyV1Api {
    /**
     * Takes the same GetMemberItemListRequest type as getLoyaltyMemberItems; only the path
     * (/member/messages versus /member/items) and the decoded response class differ.
     */
    override fun getLoyaltyMemberMessages(getMemberMessageListRequest: GetMemberItemListRequest): Single<GetMemberMessageListResponse> {
        val url = baseUrl + "/member/messages"
        val body = JsonUtils.objectToJson(getMemberMessageListRequest)
        return post(url, body, GetMemberMessageListResponse::class.java)
    }

    /**
     * Decodes the reply into the plain Response class, as markMessageAsRead and the create, update
     * and delete calls do.
     */
    override fun replyToLoyaltyMessage(respondMemberMessageRequest: RespondMemberMessageRequest): Single<Response> {
        val url = baseUrl + "/member/messages/respond"
        val body = JsonUtils.objectToJson(respondMemberMessageRequest)
        return post(url, body, Response::class.java)
    }

    override fun markMessageAsRead(markMessageAsReadRequest: MarkMessageAsReadRequest): Single<Response> {
        val url = baseUrl + "/member/messages/markasread"
        val body = JsonUtils.objectToJson(markMessageAsReadRequest)
        return post(url, body, Response::class.java)
    }

    override fun getMember(sessionId: String?): Single<LoyaltyModelResponse> {
        val url = baseUrl + "/member"
        val body = getMemberRequest(sessionId)
        return post(url, body, LoyaltyModelV1Response::class.java).map { response -> response.toDomain() }
    }

    override fun trackUserActivity(request: AddMemberActivityRequest): Single<AddMemberActivityResponse> {
        val url = baseUrl + "/member/activity/add"
        val body = JsonUtils.objectToJson(request)
        return post(url, body, AddMemberActivityResponse::class.java)
    }

    override fun getRatings(request: GetRatingsRequest): Single<GetRatingsResponse> {
        val url = baseUrl + "/member/customerratings"
        val body = JsonUtils.objectToJson(request)
        return post(url, body, GetRatingsResponse::class.java)
    }

    /**
     * Decodes and converts exactly as getMember does, so both calls give callers the same
     * LoyaltyModelResponse shape.
     */
    override fun validateLoyaltyMember(validateMemberRequest: ValidateMemberV1Request): Single<LoyaltyModelResponse> {
        val url = baseUrl + "/member/validate"
        val body = JsonUtils.objectToJson(validateMemberRequest)
        return post(url, body, LoyaltyModelV1Response::class.java).map { response -> response.toDomain() }
    }

    override fun createLoyaltyMember(createMemberRequest: LoyaltyRequest, sessionToken: String?): Single<Response> {
        val url = baseUrl + "/member/create"
        val body = JsonUtils.objectToJson(createMemberRequest)
        // The header map is built only for a non-null token. Token "t1" sends loyaltySessionToken:
        // t1, while a null token leaves headers null and post sends an empty map.
        return post(url, body, Response::class.java, sessionToken?.let { mapOf("loyaltySessionToken" to it) })
    }

    override fun updateLoyaltyMember(updateMemberRequest: UpdateMemberRequest, sessionToken: String?): Single<Response> {
        val url = baseUrl + "/member/update"
        val body = JsonUtils.objectToJson(updateMemberRequest)
        return post(url, body, Response::class.java, sessionToken?.let { mapOf("loyaltySessionToken" to it) })
    }

    override fun deleteLoyaltyMember(deleteMemberRequest: DeleteMemberRequest, sessionToken: String?): Single<Response> {
        val url = baseUrl + "/member/delete"
        val body = JsonUtils.objectToJson(deleteMemberRequest)
        return post(url, body, Response::class.java, sessionToken?.let { mapOf("loyaltySessionToken" to it) })
    }

    override fun getExperienceRatings(request: GetExperienceRatingsRequest): Single<GetExperienceRatingsResponse> {
        val url = baseUrl + "/member/customerratings/experience"
        val body = JsonUtils.objectToJson(request)
        return post(url, body, GetExperienceRatingsResponse::class.java)
    }

    override fun getLoyaltyMemberItems(getMemberItemListRequest: GetMemberItemListRequest): Single<GetMemberItemListResponse> {
        val url = baseUrl + "/member/items"
        val body = JsonUtils.objectToJson(getMemberItemListRequest)
        return post(url, body, GetMemberItemListResponse::class.java)
    }

    /**
     * The three submit calls share SubmitRatingResponse and differ only in the path segment:
     * experience, filmtrailer or film.
     */
    override fun submitExperienceRating(request: SubmitExperienceRatingRequest): Single<SubmitRatingResponse> {
        val url = baseUrl + "/member/customerratings/experience/submit"
        val body = JsonUtils.objectToJson(request)
        return post(url, body, SubmitRatingResponse::class.java)
    }

    override fun submitFilmTrailerRating(request: SubmitFilmTrailerRatingRequest): Single<SubmitRatingResponse> {
        val url = baseUrl + "/member/customerratings/filmtrailer/submit"
        val body = JsonUtils.objectToJson(request)
        return post(url, body, SubmitRatingResponse::class.java)
    }

    override fun submitFilmRating(request: SubmitFilmRatingRequest): Single<SubmitRatingResponse> {
        val url = baseUrl + "/member/customerratings/film/submit"
        val body = JsonUtils.objectToJson(request)
        return post(url, body, SubmitRatingResponse::class.java)
    }

    override fun verifyNewLoyaltyMemberDetails(verifyNewMembershipDetailsRequest: VerifyNewMembershipDetailsRequest): Single<VerifyNewMembershipDetailsResponse> {
        val url = baseUrl + "/member/verifynewmembershipdetails"
        val body = JsonUtils.objectToJson(verifyNewMembershipDetailsRequest)
        return post(url, body, VerifyNewMembershipDetailsResponse::class.java)
    }

    // Wraps a Volley GET request in a Single; errors are mapped to domain errors.
    private fun <T> get(url: String, responseClass: Class<T>, headers: Map<String, String>? = null) : Single<T> =
            Single.create { emitter ->
                val successListener: Listener<T> = Listener { res -> emitter.onSuccess(res) }
                // Unlike onError, tryOnError drops the error quietly when the subscriber has
                // already disposed, instead of passing it to RxJavaPlugins as an undeliverable
                // error.
                val failureListener: ErrorListener = ErrorListener { err -> emitter.tryOnError(mapToDomainError(err))}

                val rq = VistaVolleyGetRequest(url, responseClass, successListener, failureListener, headers)
                // Queuing happens inside the Single.create lambda, so each subscription sends its
                // own request and a Single that is never subscribed sends nothing.
                requestQueue.add(rq)
            }

    // Wraps a Volley POST request in a Single; errors are mapped to domain errors.
    private fun <T> post(url: String, data: String, responseType: Class<T>, headers: Map<String, String>? = null) : Single<T> =
            Single.create { emitter ->
                val successListener: Listener<T> = Listener { res -> emitter.onSuccess(res) }
                val failureListener: ErrorListener = ErrorListener { err -> emitter.tryOnError(mapToDomainError(err)) }

                // The request always gets a mutable map. A given map is copied with toMutableMap,
                // so changes made through it do not reach the caller's map, and null becomes a new
                // empty LinkedHashMap.
                val rq = VistaVolleyPostRequest(url, data, responseType, successListener, failureListener, headers?.toMutableMap()
                        ?: LinkedHashMap())
                requestQueue.add(rq)
            }

    /**
     * Builds the /member body from a LoyaltyRequest with both constructor arguments null and only
     * UserSessionId set; a null sessionId leaves that field null too.
     */
    private fun getMemberRequest(sessionId: String?): String  {
        val request = LoyaltyRequest(null, null)
        request.UserSessionId = sessionId
        return JsonUtils.objectToJson(request)
    }

    /**
     * This is a getter, not a stored value, so hostUrl is read again for each request and a
     * changed host applies to the next call. With hostUrl H, getMember posts to
     * H/WSVistaWebClient/RESTLoyalty.svc/member.
     */
    private val baseUrl: String get() = connectivitySettings.hostUrl + "/WSVistaWebClient/RESTLoyalty.svc"
}
