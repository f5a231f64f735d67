/*
 * Declares the gift card operations as RxJava Singles: applying a card to a user session for an
 * amount in cents, removing an applied card by id, and checking a card's balance.
 */
package nz.co.garlerex.android.movie.abc.feature.giftcard

import io.reactivex.Single
import nz.co.garlerex.android.framework.service.responses.ApplyGiftCardResponse
import nz.co.garlerex.android.framework.service.responses.GiftCard

interface GiftCardService {

    fun applyGiftCard(userSessionId: String,
                      cardNumber: String,
                      pin: String,
                      cents: Long
                      ): Single<ApplyGiftCardResponse>

    fun removeGiftCard(userSessionId: String,
                       id: Int
                       ): Single<ApplyGiftCardResponse>

    fun getBalance(cardNumber: String, pin: String?): Single<GiftCard>

}
