package nz.co.garlerex.android.movie.abc.feature.loyalty.services

import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.FormElement
import unnamed.LoyaltyMember
import io.reactivex.Single

/**
 * Builds and reads the loyalty sign-up, update and change-password forms, and creates or deletes
 * members.
 */
interface LoyaltyMemberDetailsService {
    /**
     * Get a list of the form elements for the user to sign up as a new member
     */
    fun getSignupFormFields(): Single<List<FormElement<*>>>

    fun getChangePasswordFields(): List<FormElement<*>>

    fun getMemberUpdateFields(): Single<List<FormElement<*>>>

    fun deleteLoyaltyMember(loyaltyMember: LoyaltyMember): Single<Boolean>

    /**
     * Returns null when the form elements cannot produce a member.
     */
    fun generateLoyaltyMemberObject(formElements: List<FormElement<*>>): LoyaltyMember

    fun updateLoyaltyMemberObject(formElements: List<FormElement<*>>, memberData: LoyaltyMember): LoyaltyMember
}
