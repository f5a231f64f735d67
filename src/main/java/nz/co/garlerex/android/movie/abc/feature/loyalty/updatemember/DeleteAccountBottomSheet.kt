/*
 * Shows a full-height bottom sheet about deleting the account, whose message and button text
 * depend on a subscription flag kept in the fragment arguments. With a subscription, the button
 * just closes the sheet. Without one, it opens an alert, and confirming there calls the listener
 * given to setOnDeleteButtonClickListener before both dialogs close.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.updatemember

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.FragmentDialogDeleteAccountBottomSheetBinding

/**
 * The empty constructor lets the system re-create the fragment; callers use the Boolean
 * constructor instead.
 */
class DeleteAccountBottomSheet() : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentDialogDeleteAccountBottomSheetBinding
    /**
     * Held only in memory, so it is null after re-creation until set again, and in the
     * no-subscription case the delete button then does nothing.
     */
    private var listener: OnDeleteButtonClickListener? = null
    // Kept in the arguments, so a sheet that the system re-creates still knows it.
    private val hasSubscription: Boolean get() = requireArguments().getBoolean(HAS_SUBSCRIPTION)

    constructor(hasSubscription: Boolean) : this() {
        arguments = Bundle().apply { putBoolean(HAS_SUBSCRIPTION, hasSubscription) }
    }

    companion object {
        private const val HAS_SUBSCRIPTION = "hasSubscription"
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // The binding is assigned here and must exist before onViewCreated reads it.
        binding = FragmentDialogDeleteAccountBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.deleteButton.text = requireContext().getText(
                if (hasSubscription) R.string.delete_account_page_button_label_with_subscription
                else R.string.delete_account_page_button_label_without_subscription
        )

        binding.dialogMessage.text = requireContext().getText(
                if(hasSubscription) R.string.delete_account_page_message_with_subscription
                else R.string.delete_account_page_message_without_subscription
        )

        binding.deleteButton.setOnClickListener {
            if (hasSubscription) {
                dismiss()
            } else {
                listener?.let { showConfirmationDialog(it) }
            }
        }

        // Posted so it runs after layout, when the view's parent is the sheet container; that
        // container is stretched to match its parent and the sheet opens fully expanded rather
        // than peeking.
        view.post {
            val parent = view.parent as View
            val bottomSheetBehavior = BottomSheetBehavior.from(parent)
            val params = parent.layoutParams
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            parent.layoutParams = params
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun setOnDeleteButtonClickListener(listener: OnDeleteButtonClickListener) {
        this.listener = listener
    }

    /**
     * Confirming dismisses the alert, notifies the listener, then closes the sheet; cancelling
     * closes the sheet as well.
     */
    private fun showConfirmationDialog(listener: OnDeleteButtonClickListener) {
        val builder = AlertDialog.Builder(requireContext())
        builder.apply {
            setTitle(R.string.delete_account_page_alert_title)
            setMessage(R.string.delete_account_page_alert_message)
            setPositiveButton(R.string.delete_account_page_alert_delete_button_label) { dialog, _ ->
                dialog.dismiss()
                listener.onDeleteAccountSelected()
                dismiss()
            }
            setNegativeButton(R.string.delete_account_page_alert_cancel_button_label) { _, _ ->
                dismiss()
            }
        }

        val alert = builder.create()
        alert.show()
    }
}
