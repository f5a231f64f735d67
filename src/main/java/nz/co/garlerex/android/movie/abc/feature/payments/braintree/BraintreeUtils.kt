/*
 * Builds a Braintree 3-D Secure request from an optional customer, turning missing customer data
 * into empty strings, and checks whether a version string calls for 3-D Secure.
 */
package nz.co.garlerex.android.movie.abc.feature.payments.braintree

import com.braintreepayments.api.ThreeDSecureAdditionalInformation
import com.braintreepayments.api.ThreeDSecurePostalAddress
import com.braintreepayments.api.ThreeDSecureRequest
import nz.co.garlerex.android.movie.abc.models.Customer

object BraintreeUtils{
    fun createThreeDSecureRequest(customer: Customer?): ThreeDSecureRequest{
        // Keeps only digits, so "(09) 123-4567" becomes "091234567"; a null customer or phone
        // gives "".
        val phoneNo = (customer?.phone ?:"").filter(Char::isDigit)
        val billingAddress = ThreeDSecurePostalAddress()
        billingAddress.givenName = customer?.firstName ?: ""
        billingAddress.surname = customer?.lastName?: ""
        billingAddress.phoneNumber = phoneNo

        val additionalInformation = ThreeDSecureAdditionalInformation()
        // One address object serves as both billing and shipping address.
        additionalInformation.shippingAddress = billingAddress

        val threeDSecureRequest = ThreeDSecureRequest()
        threeDSecureRequest.email = customer?.email ?: ""
        threeDSecureRequest.billingAddress = billingAddress
        threeDSecureRequest.versionRequested = "2"
        threeDSecureRequest.additionalInformation = additionalInformation

        return threeDSecureRequest
    }

    /**
     * Only the exact string "2" gives true, so "2.0" or "1" give false.
     */
    fun isThreeDSecureRequired(threeDSecureVersion: String): Boolean {
        if (threeDSecureVersion == "2")
            return true

        return false
    }
}
