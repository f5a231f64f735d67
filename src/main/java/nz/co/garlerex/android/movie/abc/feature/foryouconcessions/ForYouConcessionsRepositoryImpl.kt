/*
 * Requests concession recommendations from the mobile API through the user session manager's
 * sendWithRetry helper, then maps the response to domain models. getForYouConcessions passes the
 * session's loyalty token into the request. The pickup and delivery flags become the request's
 * exclude-unavailable flags. Mapping drops any concession without an id and any smart modifier
 * missing a field it needs, so an incomplete response gives a shorter list rather than an error.
 */
package nz.co.garlerex.android.movie.abc.feature.foryouconcessions

import com.google.inject.Inject

import nz.co.garlerex.android.movie.abc.feature.concessions.smartmodifiers.SelectedSmartModifier
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionManager
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.sendWithRetry
import nz.co.garlerex.android.movie.mobileApi.models.ConcessionRecommendationApiResponse
import nz.co.garlerex.android.movie.mobileApi.models.ConcessionRecommendationEntity
import nz.co.garlerex.android.movie.mobileApi.models.ConcessionRecommendationModifierEntity
import nz.co.garlerex.android.movie.mobileApi.models.ConcessionRecommendationRequest
import nz.co.garlerex.android.movie.mobileApi.models.ModificationType
import nz.co.garlerex.android.movie.mobileApi.service.MobileApi

import io.reactivex.Single

class ForYouConcessionsRepositoryImpl @Inject constructor(
    private val userSessionManager: UserSessionManager,
    val mobileApi: MobileApi
) : ForYouConcessionsRepository {

    override fun getForYouConcessions(
        cinemaId: String,
        pickUpOnly: Boolean,
        deliveryOnly: Boolean,
        cinemaOperatorCode: String?
    ): Single<List<ForYouConcessionModel>> {

        // The lambda builds a new request from the value that sendWithRetry passes in, reading its
        // loyaltySessionToken.
        return userSessionManager.sendWithRetry {
            getRecommendationConcessions(pickUpOnly, deliveryOnly, cinemaId, it.loyaltySessionToken, cinemaOperatorCode)
        }
    }

    private fun getRecommendationConcessions(
        pickUpOnly: Boolean,
        deliveryOnly: Boolean,
        cinemaId: String,
        loyaltySessionToken: String?,
        cinemaOperatorCode: String?
    ): Single<List<ForYouConcessionModel>> {
        return mobileApi.getRecommendationConcessions(
            ConcessionRecommendationRequest(
                excludeUnavailablePickup = pickUpOnly,
                excludeUnavailableDelivery = deliveryOnly,
                cinemaId = cinemaId,
                loyaltySessionToken = loyaltySessionToken.orEmpty(),
                cinemaOperatorCode = cinemaOperatorCode
            )
        ).map(::mapToDomainModel)
    }


    private fun mapToDomainModel(response: ConcessionRecommendationApiResponse): List<ForYouConcessionModel> {
        // A null concessions list gives an empty result instead of failing the Single.
        return response.concessions?.mapNotNull { entity ->
            ForYouConcessionModel(
                itemId = entity.id ?: return@mapNotNull null,
                selectedSmartModifiers = mapToDomainModel(entity),
                modifierIds = entity.modifiers?.mapNotNull(ConcessionRecommendationModifierEntity::id) ?: listOf()
            )
        } ?: emptyList()
    }

    private fun mapToDomainModel(concessionEntity: ConcessionRecommendationEntity): List<SelectedSmartModifier> {
        // Each REMOVE or SIDE modification becomes a non-extra selection. Entries missing an id or
        // a modification are dropped.
        val smUrcModifiers = concessionEntity.smartModifiers?.mapNotNull { entity ->
            val modifierId = entity.id ?: return@mapNotNull null
            val modification = entity.modification ?: return@mapNotNull null
            when (modification) {
                ModificationType.REMOVE -> SelectedSmartModifier(
                    itemId = modifierId,
                    extra = false,
                    onSide = false,
                    remove = true
                )
                ModificationType.SIDE -> SelectedSmartModifier(
                    itemId = modifierId,
                    extra = false,
                    onSide = true,
                    remove = false
                )
            }
        } ?: listOf()

        // Extras need both an id and isSide. For example, an entry with an id but a null isSide is
        // dropped, while isSide true gives extra=true and onSide=true.
        val smartModifierExtras = concessionEntity.smartModifierExtras?.mapNotNull { entity ->
            SelectedSmartModifier(
                itemId = entity.id ?: return@mapNotNull null,
                extra = true,
                onSide = entity.isSide ?: return@mapNotNull null,
                remove = false
            )
        } ?: listOf()

        // Extras come first in the returned list, followed by the removed or on-side modifiers.
        return smartModifierExtras + smUrcModifiers
    }
}
