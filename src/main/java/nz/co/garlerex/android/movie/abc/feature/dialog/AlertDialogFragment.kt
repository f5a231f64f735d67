package nz.co.garlerex.android.movie.abc.feature.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.LongDef
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import java.io.Serializable
import timber.log.Timber

/**
 * Dialog fragment showing a title, a message and up to one positive and one negative button,
 * reporting clicks and dismissals to a listener by the tag passed to newInstance.
 */
class AlertDialogFragment : AppCompatDialogFragment(), DialogInterface.OnClickListener {

    private var customTag: String? = null

    private var title: String? = null
    private var message: String? = null
    private var alertButtons: Array<AlertButton>? = null

    /**
     * Cleared by a button click so that the dismissal following a click is not also reported
     * through onDismiss.
     */
    private var notifyDismiss = true

    /**
     * Serializable so an array of buttons can travel in the fragment arguments and survive
     * recreation.
     */
    open class AlertButton(val label: String, @Position val position: Long) : Serializable {

        @Retention(AnnotationRetention.RUNTIME)
        @LongDef(AlertButton.POSITIVE, AlertButton.NEGATIVE)
        annotation class Position

        companion object {
            /**
             * Positions reuse the DialogInterface button constants, so onClick's `which` matches
             * them directly.
             */
            const val POSITIVE = DialogInterface.BUTTON_POSITIVE.toLong()
            const val NEGATIVE = DialogInterface.BUTTON_NEGATIVE.toLong()
        }
    }

    interface OnAlertDialogFragmentInteractionListener {
        /**
         * Called when the positive button is clicked, notifying that positive button has been clicked
         * for the dialog with the supplied tag.
         *
         * @param tag  the tag used by the dialog that was clicked
         */
        fun onPositiveClicked(tag: String?)

        /**
         * Called when the negative button is clicked, notifying that negative button has been clicked
         * for the dialog with the supplied tag.
         *
         * @param tag  the tag used by the dialog that was clicked
         */
        fun onNegativeClicked(tag: String?)

        /**
         * Called when the dialog is dismissed without any of its buttons being clicked,
         * notifying that the dialog with the supplied tag was dismissed.
         *
         * @param tag  the tag used by the dialog that was dismissed
         */
        fun onDismiss(tag: String?)
    }

    private var listener: OnAlertDialogFragmentInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes precedence over the host activity; if neither implements the
        // listener, the current value is kept.
        parentFragment.let {
            listener = when (it) {
                is OnAlertDialogFragmentInteractionListener -> it
                else -> when (context) {
                    is OnAlertDialogFragmentInteractionListener -> context
                    else -> listener
                }
            }
        }
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        notifyDismiss = false
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> listener?.onPositiveClicked(customTag)
            DialogInterface.BUTTON_NEGATIVE -> listener?.onNegativeClicked(customTag)
        }
    }

    /**
     * Arguments are required; creating this fragment without them throws IllegalStateException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            customTag = it.getString(EXTRA_TAG)
            title = it.getString(EXTRA_TITLE)
            message = it.getString(EXTRA_MESSAGE)
            @Suppress("UNCHECKED_CAST")
            val buttons = it.getSerializable(EXTRA_BUTTONS) as Array<AlertButton>
            alertButtons = buttons

            // An empty button array is replaced by a single positive button labelled with the
            // platform's "OK" string.
            when (buttons.isEmpty()) {
                true -> {
                    Timber.d("using single dialog with 'ok' button")
                    val okButton = AlertButton(getString(android.R.string.ok), AlertButton.POSITIVE)
                    alertButtons = arrayOf(okButton)
                }
                false -> {}
            }
        } ?: throw IllegalStateException()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(context!!)
            .setTitle(title)
            .setMessage(message)

        // Buttons with any other position are ignored; a later button with the same position
        // replaces the earlier one.
        alertButtons!!.forEach { button ->
            when (button.position) {
                AlertButton.POSITIVE -> builder.setPositiveButton(button.label, this)
                AlertButton.NEGATIVE -> builder.setNegativeButton(button.label, this)
                else -> {
                }
            }
        }

        return builder.create()
    }

    /**
     * Cleared so the fragment holds no reference to the host after detaching.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (notifyDismiss) {
            listener?.onDismiss(customTag)
        }
    }

    companion object {

        private const val EXTRA_TAG = "extra-tag"
        private const val EXTRA_TITLE = "extra-title"
        private const val EXTRA_MESSAGE = "extra-value"
        private const val EXTRA_BUTTONS = "extra-buttons"

        /**
         * Message is required; tag is echoed back in every listener callback and may be null.
         */
        fun newInstance(
            tag: String? = null,
            title: String? = null,
            message: String,
            vararg buttons: AlertButton
        ): DialogFragment {

            val bundle = Bundle().apply {
                putString(EXTRA_TAG, tag)
                putString(EXTRA_TITLE, title)
                putString(EXTRA_MESSAGE, message)
                // Putting a vararg array under one key is what lets onCreate read back an
                // Array<AlertButton>.
                putSerializable(EXTRA_BUTTONS, buttons)
            }

            return AlertDialogFragment().apply {
                arguments = bundle
            }
        }
    }
}
