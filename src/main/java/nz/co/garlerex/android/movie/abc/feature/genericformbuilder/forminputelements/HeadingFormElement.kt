/*
 * A display-only heading element with a title and description. It reports Valid on every
 * validation path, ignores losing focus, and reports the HEADER element type.
 */
package nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import io.reactivex.Single
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation.ValidationState
import nz.co.garlerex.android.movie.abc.feature.loyalty.memberformfactory.FormField
import io.reactivex.Observable

class HeadingFormElement(val title: String = "", val description: String = "") : FormElement<Any> {
    /**
     * The force flag is ignored, and Valid is emitted at once.
     */
    override fun forceValidation(force: Boolean): Single<ValidationState> = Single.just(ValidationState.Valid)
    override fun onElementUnfocus() {}

    /**
     * formField, hint, input and errorMessage are lateinit and are never assigned here, so reading
     * any of them before another class sets it throws.
     */
    override lateinit var formField: FormField
    override lateinit var hint: String
    override lateinit var input: ObservableField<Any>
    /**
     * Observable is used as given; it starts holding Valid.
     */
    override val validationState: Observable<ValidationState> = Observable.just(ValidationState.Valid)
    override val elementType: Int
        get() = FormElementImpl.TYPE.HEADER
    override lateinit var errorMessage: ObservableField<String>

    /**
     * A heading can never be edited.
     */
    override val isEditable = ObservableBoolean(false)

    private lateinit var enabled: ObservableBoolean
    override val isEnabled: ObservableBoolean get() = enabled

    /**
     * Must be called before isEnabled is read, otherwise the lateinit access throws.
     */
    fun setEnabled(isEnabled: ObservableBoolean) {
        this.enabled = isEnabled
    }
}
