/*
 * Shows a text title as a section header row in the cinema picker list; create inflates the header
 * layout unattached to its parent, and bind pushes a title into its data binding.
 */
package nz.co.garlerex.android.movie.abc.adapters.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.ListCinemaPickerSectionHeaderBinding

class CinemaPickerSectionHeaderViewHolder private constructor(view: View) :
    RecyclerView.ViewHolder(view) {

    companion object {
        fun create(parent: ViewGroup): CinemaPickerSectionHeaderViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_cinema_picker_section_header, parent, false)
            return CinemaPickerSectionHeaderViewHolder(view)
        }
    }

    /**
     * The binding is nullable, so bind quietly does nothing when none was obtained for the view.
     */
    private var binding = DataBindingUtil.bind<ListCinemaPickerSectionHeaderBinding>(view)

    fun bind(title: String?) {
        binding?.also {
            it.title = title
        }
        // Evaluates the new title now rather than on the next frame, so a recycled header never
        // shows its previous title.
        binding?.executePendingBindings()
    }
}
