/*
 * Declares the version-one loyalty operations as an interface and leaves the transport to
 * implementations. Every call returns an RxJava Single, so each yields exactly one response or one
 * error. Each operation has its own typed request, taken from the framework's request and response
 * packages.
 */
package nz.co.garlerex.android.movie.abc.service.restloyalty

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
import unnamed.LoyaltyModelResponse
import io.reactivex.Single

interface LoyaltyV1Api {

    /**
     * Takes a nullable partner transaction key instead of a request object, and returns the same
     * response type as validateLoyaltyMember.
     */
    fun getMember(partnerTransactionKey: String?): Single<LoyaltyModelResponse>

    /**
     * createLoyaltyMember, deleteLoyaltyMember and updateLoyaltyMember are the only methods that
     * take a sessionToken, which is nullable, and all three return the generic Response.
     */
    fun createLoyaltyMember(request: LoyaltyRequest, sessionToken: String?): Single<Response>

    fun deleteLoyaltyMember(request: DeleteMemberRequest, sessionToken: String?): Single<Response>

    fun updateLoyaltyMember(request: UpdateMemberRequest, sessionToken: String?): Single<Response>

    fun validateLoyaltyMember(request: ValidateMemberV1Request): Single<LoyaltyModelResponse>

    fun verifyNewLoyaltyMemberDetails(request: VerifyNewMembershipDetailsRequest): Single<VerifyNewMembershipDetailsResponse>

    /**
     * Items and messages both take GetMemberItemListRequest, so one request type feeds both lists
     * and only the response types differ.
     */
    fun getLoyaltyMemberItems(request: GetMemberItemListRequest): Single<GetMemberItemListResponse>

    fun getLoyaltyMemberMessages(request: GetMemberItemListRequest): Single<GetMemberMessageListResponse>

    /**
     * Message replies and read marks return the generic Response, so callers get no
     * message-specific data back.
     */
    fun replyToLoyaltyMessage(request: RespondMemberMessageRequest): Single<Response>

    fun markMessageAsRead(request: MarkMessageAsReadRequest): Single<Response>

    fun getRatings(request: GetRatingsRequest): Single<GetRatingsResponse>

    /**
     * All three rating submissions return SubmitRatingResponse, so callers can handle film,
     * experience and trailer ratings alike.
     */
    fun submitFilmRating(request: SubmitFilmRatingRequest): Single<SubmitRatingResponse>

    fun submitExperienceRating(request: SubmitExperienceRatingRequest): Single<SubmitRatingResponse>

    fun submitFilmTrailerRating(request: SubmitFilmTrailerRatingRequest): Single<SubmitRatingResponse>

    fun getExperienceRatings(request: GetExperienceRatingsRequest): Single<GetExperienceRatingsResponse>

    /**
     * Activity tracking has its own response type rather than the generic Response.
     */
    fun trackUserActivity(request: AddMemberActivityRequest): Single<AddMemberActivityResponse>

}
