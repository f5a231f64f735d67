/*
 * Turns a parsed BraintreeTokenEntity, whose fields may all be null, into a non-null domain token,
 * filling in missing flags and version with defaults.
 */
package nz.co.garlerex.android.movie.abc.feature.payments.braintree

/**
 * Internal domain model
 */
data class BraintreeToken(val isThreeDSecureEnabled: Boolean,
                          val isCardEnabled: Boolean,
                          val clientToken: String,
                          val customerFields: List<BrainTreeCustomerField>,
                          val threeDSecureVersion: String) {
    companion object {
        fun fromTokenEntity(tokenEntity: BraintreeTokenEntity): BraintreeToken? {
            // With no client token the whole conversion yields null, and no defaults apply.
            val clientToken = tokenEntity.clientToken ?: return null

            // An entity with only CLIENT_TOKEN set gives 3DS off, card on, mapped custom fields
            // and version "2".
            return BraintreeToken(
                    tokenEntity.isThreeDSecureEnabled ?: false,
                    tokenEntity.isCardEnabled ?: true,
                    clientToken,
                    BrainTreeCustomerField.mapTodDomainList(tokenEntity.customFieldsMap),
                    tokenEntity.threeDSecureVersion ?: "2")
        }
    }
}
