package nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements

import androidx.databinding.ObservableField
import nz.co.garlerex.android.movie.abc.appservice.IDateFormatProvider
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.dialog.DialogManager
import nz.co.garlerex.android.movie.abc.feature.dialog.ValidDateRange
import nz.co.garlerex.android.movie.abc.feature.loyalty.memberformfactory.FormField
import org.joda.time.DateTime

/**
 * Creates a date type [FormElementImpl] which requires additional functionality right after the
 * base requirements, see [FormField] and [FormElementImpl].
 *
 * @param hint see [FormElement.hint]
 * @param formField defines the data to be collected by the corresponding [FormElement]
 * @param defaultDate set the initial date for the date picker.
 * @param validDateRange range of dates that may be chosen in the date picker.
 */
class DateFormElement(
        hint: String, formField: FormField,
        private val defaultDate: DateTime = DateTime(),
        private val validDateRange: ValidDateRange? = null,
        private val preFillData: Boolean = false
) : FormElementImpl<DateTime>(TYPE.DATE, hint, formField) {

    /**
     * Both services are fetched from the injector when the element is built, so the injector must
     * be ready by then.
     */
    private val dialogManager = Injection.getInjector().getInstance(DialogManager::class.java)

    private val dateFormatProvider = Injection.getInjector().getInstance(IDateFormatProvider::class.java)

    val selectedDateText = ObservableField<String>()

    init {
        // Setting input here feeds the same validation pipeline as a user pick, and the text is
        // formatted right away so the field shows the date.
        if (preFillData) {
            input.set(defaultDate)
            selectedDateText.set(dateFormatProvider.longDate(defaultDate))
        }
    }

    /**
     * Shows a date picker starting at the current input, or at [defaultDate] when there is none,
     * limited by [validDateRange].
     */
    fun showDatePicker() {
        // Reopens at the date already chosen, so editing keeps the previous pick as the starting
        // point.
        dialogManager.showDatePickerDialog(input.get() ?: defaultDate, validDateRange)
                .subscribe({
                    input.set(it)
                    selectedDateText.set(dateFormatProvider.longDate(it))
                    // Validation runs on both a pick and a picker error, so a field the user
                    // opened is checked even when no date is set.
                    onElementUnfocus()
                }, {
                    onElementUnfocus()
                })
    }
}
