/*
 * Checks whether an email address is already taken by a loyalty member, giving the verdict as a
 * Single. Empty input and an address equal to existingEmail pass at once. Any other value goes to
 * the loyalty API, whose EmailAlreadyInUse flag decides validity.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.signup.validators

import io.reactivex.Single
import nz.co.garlerex.android.framework.service.requests.VerifyNewMembershipDetailsRequest
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation.AsynchronousValidationRule
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation.ValidationRuleImportance
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation.ValidationRuleResult
import nz.co.garlerex.android.movie.abc.service.restloyalty.LoyaltyV1Api

class EmailInUseValidationRule(private val existingEmail: String? = null) : AsynchronousValidationRule<String?>(ValidationRuleImportance.ALWAYS) {
    val stringResources : StringResources = Injection.getInjector().getInstance(StringResources::class.java)
    private val loyaltyV1Api: LoyaltyV1Api = Injection.getInjector().getInstance(LoyaltyV1Api::class.java)

    init {
        errorMessage = stringResources.getString(R.string.loyalty_signup_validation_error_email_exists)
    }

    override fun validate(payload: String?): Single<ValidationRuleResult> {
        // Empty or null input counts as valid for this rule.
        if (payload.isNullOrEmpty()) {
            return Single.just(ValidationRuleResult(true, errorMessage))
        }

        // Lets a member keep their current address without a request; with existingEmail left null
        // this never matches, since null input has already returned above.
        if (payload == existingEmail) {
            return Single.just(ValidationRuleResult(true, errorMessage))
        }

        val request = VerifyNewMembershipDetailsRequest()
        request.Email = payload

        return loyaltyV1Api
            .verifyNewLoyaltyMemberDetails(request)
            .map { ValidationRuleResult(!it.EmailAlreadyInUse, errorMessage) }
            .onErrorReturn { networkErrorResult(it) }
    }

    private fun networkErrorResult(e: Throwable): ValidationRuleResult {
        return ValidationRuleResult(false, stringResources.getString(R.string.message_network_input_validation_error))
    }
}
