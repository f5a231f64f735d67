/*
 * Fetches loyalty clubs, cinemas and member field settings from ODataApi, and keeps default
 * sign-up fields in memory. Each remote call replaces any failure with a Throwable carrying the
 * generic network error string, so subscribers see one user-facing message in place of the
 * underlying cause. The default fields live only in this instance until they are cleared.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import com.google.inject.Inject
import io.reactivex.Single
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.socialsignon.model.DefaultLoyaltyFormFields
import nz.co.garlerex.android.movie.abc.service.odata.ODataApi
import unnamed.LoyaltyCinema
import unnamed.LoyaltyClub
import unnamed.MemberFieldSettings

class LoyaltyMemberDetailsRepositoryImpl @Inject constructor(private val oDataApi: ODataApi, private val stringResources: StringResources) : LoyaltyMemberDetailsRepository {

    /**
     * Null until setDefaultLoyaltySignUpFields is called, and null again after
     * clearDefaultLoyaltySignUpFields; the getter returns it as is.
     */
    private var defaultLoyaltyFormFields: DefaultLoyaltyFormFields? = null

    override fun getLoyaltyClubs(): Single<List<LoyaltyClub>> {
        // The original error t is discarded and only the localized message reaches the subscriber.
        // Cinemas and field settings use the same mapping.
        return oDataApi.getLoyaltyClubs().onErrorResumeNext { t: Throwable ->
            val networkError = Throwable(stringResources.getString(R.string.message_generic_network_error))
            Single.error(networkError)
        }
    }

    override fun getLoyaltyCinemas(): Single<List<LoyaltyCinema>> {
        return oDataApi.getLoyaltyCinemas().onErrorResumeNext { t: Throwable ->
            val networkError = Throwable(stringResources.getString(R.string.message_generic_network_error))
            Single.error(networkError)
        }
    }

    override fun getLoyaltyMemberFieldSettings(): Single<MemberFieldSettings> {
        return oDataApi.getLoyaltyMemberFieldSettings().onErrorResumeNext { t: Throwable ->
            val networkError = Throwable(stringResources.getString(R.string.message_generic_network_error))
            Single.error(networkError)
        }
    }

    override fun getDefaultLoyaltySignUpFields(): DefaultLoyaltyFormFields? {
        return defaultLoyaltyFormFields
    }

    override fun setDefaultLoyaltySignUpFields(formFields: DefaultLoyaltyFormFields) {
        defaultLoyaltyFormFields = formFields
    }

    override fun clearDefaultLoyaltySignUpFields() {
        defaultLoyaltyFormFields = null
    }
}
