/*
 * Turns loyalty field settings, club and cinema lists and member data into lists of form elements,
 * with one method per form type in MemberFormType.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.memberformfactory

import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.FormElement
import nz.co.garlerex.android.movie.abc.feature.socialsignon.model.DefaultLoyaltyFormFields
import unnamed.LoyaltyCinema
import unnamed.LoyaltyClub
import unnamed.LoyaltyMember
import unnamed.MemberFieldSettings

interface MemberFormFactory {

    /**
     * defaultFields is null when the caller omits it, and requiredPassword has no default.
     */
    fun buildFormElementsForSignUp(
        fieldSettings: MemberFieldSettings,
        clubs: List<LoyaltyClub>,
        cinemas: List<LoyaltyCinema>,
        defaultFields: DefaultLoyaltyFormFields? = null,
        requiredPassword: Boolean
    ): List<FormElement<*>>

    /**
     * Unlike sign-up, this takes the current LoyaltyMember in place of default fields and a
     * password flag.
     */
    fun buildFormElementsForMemberUpdates(
        fieldSettings: MemberFieldSettings,
        clubs: List<LoyaltyClub>,
        cinemas: List<LoyaltyCinema>,
        loyaltyMember: LoyaltyMember
    ): List<FormElement<*>>

    fun buildFormElementsForChangePassword(): List<FormElement<*>>
}
