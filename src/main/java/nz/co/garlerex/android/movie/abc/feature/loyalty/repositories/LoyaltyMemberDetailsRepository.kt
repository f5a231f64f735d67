/*
 * Supplies the data that member forms need: clubs, cinemas and field settings as RxJava Singles,
 * plus a held set of default sign-up fields that can be read, set and cleared.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import io.reactivex.Single
import nz.co.garlerex.android.movie.abc.feature.socialsignon.model.DefaultLoyaltyFormFields
import unnamed.LoyaltyCinema
import unnamed.LoyaltyClub
import unnamed.MemberFieldSettings

interface LoyaltyMemberDetailsRepository {
    fun getLoyaltyClubs(): Single<List<LoyaltyClub>>

    fun getLoyaltyCinemas(): Single<List<LoyaltyCinema>>

    fun getLoyaltyMemberFieldSettings(): Single<MemberFieldSettings>

    fun getDefaultLoyaltySignUpFields(): DefaultLoyaltyFormFields?

    fun setDefaultLoyaltySignUpFields(formFields: DefaultLoyaltyFormFields)

    fun clearDefaultLoyaltySignUpFields()
}
