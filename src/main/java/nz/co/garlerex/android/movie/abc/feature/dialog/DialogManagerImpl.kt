/*
 * Shows alert dialogs and date pickers over an activity and turns each user response into a
 * Single. For alerts, createSource generates a random tag on subscription, stores the Single's
 * emitter under it and only then shows an AlertDialogFragment carrying that tag. The
 * onPositiveClicked, onNegativeClicked and onDismiss callbacks find the emitter by tag, complete
 * it and drop the entry. Nothing is shown until the returned Single is subscribed.
 */
package nz.co.garlerex.android.movie.abc.feature.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.inject.Inject
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.util.UUID
import nz.co.garlerex.android.movie.abc.appservice.IContextProvider
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.loyalty.login.LoyaltyLoginActivity
import org.joda.time.DateTimeZone
import org.joda.time.DateTime
import timber.log.Timber

class DialogManagerImpl @Inject constructor(

    private val contextProvider: IContextProvider,
    private val stringResources: StringResources

) : DialogManager {

    /**
     * Only the most recently shown alert fragment is kept, so forceDismiss can close just that
     * one.
     */
    private var currentDialog: DialogFragment? = null

    /**
     * Pending emitters keyed by generated tag; an entry is removed on the first callback for its
     * tag, and a null or unknown tag finds nothing, so nothing happens.
     */
    private val map = HashMap<String, SingleEmitter<Long>>()

    override fun showAlertDialog(
        titleRes: Int,
        messageRes: Int,
        positiveRes: Int,
        negativeRes: Int,
        cancelable: Boolean
    ): Single<Long> {
        // A resource id of 0 means no title, so null is forwarded instead of a looked-up string.
        val title = when (titleRes != 0) {
            true -> stringResources.getString(titleRes)
            else -> null
        }
        return showAlertDialog(
            title = title,
            message = stringResources.getString(messageRes),
            positiveButtonLabel = stringResources.getString(positiveRes),
            negativeButtonLabel = when (negativeRes != 0) {
                // A 0 id leaves the label null, so only the positive button is added.
                true -> stringResources.getString(negativeRes)
                else -> null
            },
            cancelable = cancelable
        )
    }

    override fun showDatePickerDialog(defaultDate: DateTime, range: ValidDateRange?): Single<DateTime> {
        // The activity is resolved when this method is called, not on subscription, and an
        // exception is thrown if there is none.
        val currentActivity = contextProvider.getCurrentActivity() ?: throw IllegalStateException("Activity should not be null")
        // Joda months run 1 to 12 while DatePicker months start at 0, so March goes in as 2 and a
        // picked 2 comes back as 3; the result is midnight UTC.
        return Single.create { e ->
            val dialog = DatePickerDialog(
                currentActivity,
                { _, year, month, day ->
                    e.onSuccess(
                        DateTime(
                            year,
                            month + 1,
                            day,
                            0,
                            0,
                            DateTimeZone.UTC
                        )
                    )
                },
                defaultDate.year,
                defaultDate.monthOfYear - 1,
                defaultDate.dayOfMonth
            )

            if (range != null) {
                // DatePicker bounds take epoch milliseconds.
                dialog.datePicker.minDate = range.minDate.millis
                dialog.datePicker.maxDate = range.maxDate.millis

            }

            dialog.setOnCancelListener {
                // tryOnError skips the global error handler if the subscriber has already gone.
                e.tryOnError(RuntimeException("User dismissed dialog"))
            }
            dialog.show()
        }
    }

    @SuppressLint("WrongConstant")
    override fun showAlertDialog(
        title: String?,
        message: String,
        positiveButtonLabel: String,
        negativeButtonLabel: String?,
        cancelable: Boolean,
        activity: Activity?
    ): Single<Long> {
        // An explicit activity wins; otherwise the current one is used, and an exception is thrown
        // if neither exists.
        val theActivity: Activity =
            activity ?: contextProvider.getCurrentActivity()
                    ?: throw IllegalStateException("Activity should not be null")
        val buttons: MutableList<AlertDialogFragment.AlertButton> = ArrayList()

        // The positive button is always present; the negative one is added only when it has a
        // label.
        buttons.add(
            AlertDialogFragment.AlertButton(
                positiveButtonLabel,
                AlertDialogFragment.AlertButton.POSITIVE
            )
        )

        if (negativeButtonLabel != null) {
            buttons.add(
                AlertDialogFragment.AlertButton(
                    negativeButtonLabel,
                    AlertDialogFragment.AlertButton.NEGATIVE
                )
            )
        }

        // No dialog is shown over LoyaltyLoginActivity
        if (theActivity is LoyaltyLoginActivity) return Single.just(0L)

        return createSource { tag ->
            val fragment =
                AlertDialogFragment.newInstance(tag, title, message, *buttons.toTypedArray())
                    .apply {
                        this.isCancelable = cancelable
                    }
            currentDialog = fragment
            // The cast fails unless the activity is a FragmentActivity.
            currentDialog?.show((theActivity as FragmentActivity).supportFragmentManager, tag)
        }
    }

    private fun createSource(dialogStarter: (String) -> Unit): Single<Long> {
        return Single.create { e ->
            val tag = UUID.randomUUID().toString()
            // The emitter is registered before the dialog is shown, so any callback for this tag
            // can find it.
            map[tag] = e
            dialogStarter(tag)
        }
    }

    override fun forceDismiss() {
        // Does nothing if no alert has been shown yet.
        currentDialog?.dismiss()
    }

    override fun onDismiss(tag: String?) {
        if (tag != null) {
            Timber.d(tag)
        }

        // A dismissal without a button click fails the Single rather than emitting a value.
        map[tag]?.tryOnError(RuntimeException("User dismissed dialog"))
        map.remove(tag)
    }

    override fun onNegativeClicked(tag: String?) {
        if (tag != null) {
            Timber.d(tag)
        }

        // Emits the negative position constant, which is DialogInterface.BUTTON_NEGATIVE as a
        // Long.
        map[tag]?.onSuccess(AlertDialogFragment.AlertButton.NEGATIVE)
        map.remove(tag)
    }

    override fun onPositiveClicked(tag: String?) {
        if (tag != null) {
            Timber.d(tag)
        }

        map[tag]?.onSuccess(AlertDialogFragment.AlertButton.POSITIVE)
        map.remove(tag)
    }
}
