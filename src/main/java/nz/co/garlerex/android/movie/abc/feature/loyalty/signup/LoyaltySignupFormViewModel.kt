package nz.co.garlerex.android.movie.abc.feature.loyalty.signup

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.FormElement
import nz.co.garlerex.android.movie.abc.feature.loyalty.login.LoyaltyLoginNavigation
import io.reactivex.Observable

interface LoyaltySignupFormViewModel {

    val formState: ObservableField<SignupFormLoadingState>

    val formIsValid: ObservableBoolean

    /**
     * The fragment subscribes to these streams only between onResume and onPause.
     */
    val formElements: Observable<List<FormElement<*>>>

    /**
     * Index of the first invalid field; the fragment adds one to it before scrolling.
     */
    val firstErrorElement: Observable<Int>

    val navigation: Observable<LoyaltyLoginNavigation>

    val buttonText: ObservableField<String>

    /**
     * While true, back presses are consumed by the fragment.
     */
    val formActivityInProgress: ObservableBoolean

    val showTermsAndConditionError: ObservableBoolean

    val termsAndConditionsChecked: ObservableBoolean

    /**
     * Configure the data source to the view model,
     * but does not actually loading data;
     * Subscribe to the data source at the desired time
     * */
    fun configure()

    fun loadForm()

    fun onButtonClick()

    fun showTermsAndConditions()

    fun onBack()

    val header: FormHeader
}
