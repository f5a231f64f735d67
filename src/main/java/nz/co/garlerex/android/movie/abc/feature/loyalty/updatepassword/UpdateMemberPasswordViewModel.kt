/*
 * Contract the password-change screen binds to. It offers form elements and observable flags for
 * data binding, submitForm to send, and two Rx streams for error text or completion. The fragment
 * calls configure before reading formElements.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.updatepassword

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import io.reactivex.Observable
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.FormElement

interface UpdateMemberPasswordViewModel {

    fun configure()
    val formElements: List<FormElement<*>>
    val formIsValid: ObservableBoolean
    val buttonText: ObservableField<String?>
    val formActivityInProgress: ObservableBoolean
    fun submitForm();
    val updatePasswordError: Observable<String>
    val updatePasswordSuccess: Observable<Unit>
}
