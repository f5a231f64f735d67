/*
 * Keeps a list of saved card numbers per membership name in ThirdPartyTicketStorage. Reads copy
 * the stored array into a mutable list, and adding a card writes the whole array back.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty

import com.google.inject.Inject

class ThirdPartyLoyaltyCardRepositoryImpl @Inject constructor(private val thirdPartyTicketStorage: ThirdPartyTicketStorage) : ThirdPartyLoyaltyCardRepository {

    override fun getSavedCardNumbers(thirdPartyMembershipName: String): ArrayList<String> {
        return ArrayList(thirdPartyTicketStorage.retrieve(thirdPartyMembershipName).asList())
    }

    override fun storeThirdPartyTicketCard(cardNumber: String, thirdPartyMembershipName: String): Boolean {
        val existingCardNumbers = getSavedCardNumbers(thirdPartyMembershipName)

        // A number already saved is not written again; the false return tells the caller that
        // nothing was added.
        if(!existingCardNumbers.contains(cardNumber)) {
            existingCardNumbers.add(cardNumber)
            thirdPartyTicketStorage.store(thirdPartyMembershipName, existingCardNumbers.toTypedArray())

            return true
        }

        return false
    }

    override fun removeAllSavedCardNumbers() {
        thirdPartyTicketStorage.clear()
    }
}
