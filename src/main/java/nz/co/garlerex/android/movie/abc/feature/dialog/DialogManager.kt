/*
 * Contract for showing alert and date-picker dialogs as Rx Singles, plus per-tag callbacks through
 * which button clicks and dismissals are reported back to whoever issued the dialog.
 */
package nz.co.garlerex.android.movie.abc.feature.dialog

import android.app.Activity
import androidx.annotation.StringRes
import io.reactivex.Single
import org.joda.time.DateTime

interface DialogManager {
    fun showAlertDialog(
        title: String? = null,
        message: String,
        positiveButtonLabel: String,
        negativeButtonLabel: String? = null,
        cancelable: Boolean = false,
        activity: Activity? = null
    ): Single<Long>

    fun showAlertDialog(
        @StringRes titleRes: Int = 0,
        @StringRes messageRes: Int,
        @StringRes positiveRes: Int,
        @StringRes negativeRes: Int = 0,
        cancelable: Boolean = false
    ): Single<Long>

    /**
     * The range, when supplied, limits which dates the picker offers.
     */
    fun showDatePickerDialog(defaultDate: DateTime, range: ValidDateRange? = null): Single<DateTime>

    fun forceDismiss()

    /**
     * These three callbacks match the listener methods of AlertDialogFragment and identify the
     * dialog only by its tag.
     */
    fun onDismiss(tag: String?)

    fun onNegativeClicked(tag: String?)

    fun onPositiveClicked(tag: String?)
}
