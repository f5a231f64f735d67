/*
 * Shows a non-cancelable dialog that lists ConcessionFailedViewData entries, one row each. Callers
 * go through show, which packs the list into the fragment arguments as a parcelable ArrayList.
 * onCreateDialog reads the list back, inflates the dialog layout, hands the list to
 * FailedItemsAdapter and wires the OK button to dismiss. Each row gets its entry through
 * FailedItemViewHolder.bind into the row's data binding.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.databinding.ConcessionFailedDialogBinding
import nz.co.garlerex.android.movie.abc.databinding.ConcessionFailedItemBinding
import java.util.ArrayList

class ConcessionFailedDialog : AppCompatDialogFragment() {

    /**
     * Read-only adapter over the list given at construction; it keeps no selection or click state.
     */
    class FailedItemsAdapter(private val availabilityByDays: List<ConcessionFailedViewData>)
        : RecyclerView.Adapter<FailedItemViewHolder>() {

        override fun getItemCount(): Int = availabilityByDays.size

        override fun onBindViewHolder(holder: FailedItemViewHolder, position: Int) =
            holder.bind(availabilityByDays[position])

        /**
         * Inflated with attachToRoot false because RecyclerView attaches the row view itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FailedItemViewHolder =
            ConcessionFailedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let {
                    FailedItemViewHolder(it)
                }
    }

    class FailedItemViewHolder(private val binding: ConcessionFailedItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets the layout's data binding variable; the row layout decides which fields are shown.
         */
        fun bind(item: ConcessionFailedViewData) {
            binding.viewData = item
        }
    }

    private lateinit var binding: ConcessionFailedDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Missing arguments or a missing list give an empty list, so the dialog still opens, just
        // with no rows.
        val concessionFailedItems = arguments?.getParcelableArrayList<ConcessionFailedViewData>(
            ARG_KEY_FAILED_ITEMS
        ).orEmpty()

        // No parent is passed because the view is placed in the AlertDialog through setView rather
        // than into a container.
        binding = ConcessionFailedDialogBinding.inflate(LayoutInflater.from(requireContext()), null, false)

        binding.failedItemList.adapter = FailedItemsAdapter(concessionFailedItems)
        binding.okButton.setOnClickListener { dismiss() }
        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create()
    }

    companion object {
        private const val TAG = "ConcessionFailedDialog"
        private const val ARG_KEY_FAILED_ITEMS = "failedItems"

        fun show(
            fragmentManager: FragmentManager,
            failedItems: List<ConcessionFailedViewData>
        ) {
            ConcessionFailedDialog().apply {
                // Passing the list in arguments rather than a field lets onCreateDialog rebuild it
                // after the fragment is recreated.
                arguments = Bundle().apply {
                    // Copied into an ArrayList because the Bundle stores parcelable lists in that
                    // type.
                    putParcelableArrayList(ARG_KEY_FAILED_ITEMS, ArrayList(failedItems))
                }
                // Back presses and outside taps do not close the dialog, so the user closes it
                // with the OK button.
                isCancelable = false
                show(fragmentManager, "ConcessionFailedDialog")
            }
        }
    }
}
