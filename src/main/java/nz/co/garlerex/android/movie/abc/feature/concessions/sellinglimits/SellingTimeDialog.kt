/*
 * Shows a dialog with a title and each day's selling availability for a concession. show() packs
 * the title and day list into the fragment arguments, and onCreateDialog reads them back, so the
 * dialog can be rebuilt from its arguments after recreation. When every day carries the same
 * availability text, one summary line is bound; otherwise a RecyclerView adapter lists each day.
 * The binding is only assigned inside onCreateDialog.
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

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.ConcessionSellingTimeDialogBinding
import nz.co.garlerex.android.movie.abc.databinding.ConcessionSellingTimeItemBinding

class SellingTimeDialog : AppCompatDialogFragment() {

    private lateinit var binding: ConcessionSellingTimeDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val title: String? = arguments?.getString(ARG_KEY_TITLE)
        // Missing arguments fall back to an empty list, which makes the set size 0, so the list
        // branch runs with no rows.
        val availabilityByDays: List<SellingTimeViewData> =
            arguments?.getParcelableArrayList<SellingTimeViewData>(ARG_KEY_AVAILABILITY_BY_DAYS) ?: emptyList()
        val allAvailabilityTheSame =
            availabilityByDays.map { it.availability }.toSet().size == 1

        binding = ConcessionSellingTimeDialogBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        binding.title = title
        binding.areAvailabilitiesTheSame = allAvailabilityTheSame
        if (allAvailabilityTheSame) {
            // Index 0 is reachable because a set of size 1 means the list is non-empty; for
            // example, three days with identical hours produce this single line.
            binding.availability = getString(R.string.concession_available) + " " + availabilityByDays[0].availability
        } else {
            binding.availabilityList.adapter = AvailabilityAdapter(availabilityByDays)
        }
        binding.cancelButton.setOnClickListener { dismiss() }
        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create()
    }

    class AvailabilityAdapter(
        private val availabilityByDays: List<SellingTimeViewData>
    ) : RecyclerView.Adapter<AvailabilityViewHolder>() {

        override fun getItemCount(): Int = availabilityByDays.size

        override fun onBindViewHolder(holder: AvailabilityViewHolder, position: Int) {
            holder.bind(availabilityByDays[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvailabilityViewHolder =
            AvailabilityViewHolder(
                ConcessionSellingTimeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
    }

    class AvailabilityViewHolder(private val binding: ConcessionSellingTimeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SellingTimeViewData) {
            binding.viewData = item
        }
    }

    companion object {

        private const val ARG_KEY_TITLE = "title"
        private const val ARG_KEY_AVAILABILITY_BY_DAYS = "availabilityByDays"
        private const val TAG = "SellingTimeDialog"

        fun show(fragmentManager: FragmentManager, title: String, availabilityByDays: List<SellingTimeViewData>) {
            val dialog = SellingTimeDialog()
            val args = Bundle()
            args.putString(ARG_KEY_TITLE, title)
            // The list is copied into an ArrayList because putParcelableArrayList takes that type.
            args.putParcelableArrayList(ARG_KEY_AVAILABILITY_BY_DAYS, ArrayList(availabilityByDays))
            dialog.arguments = args
            dialog.show(fragmentManager, TAG)
        }
    }
}
