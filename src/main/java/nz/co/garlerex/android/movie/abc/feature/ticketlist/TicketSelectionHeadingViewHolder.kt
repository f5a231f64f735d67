/*
 * Renders the film-title heading row of the ticket selection list in a RecyclerView. create
 * inflates the title header layout and gives it horizontal margins, and bind adapts a
 * TicketListItemTicketHeader into a TitleHeaderModel that data binding shows.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.TitleHeaderBinding
import nz.co.garlerex.android.movie.abc.feature.header.TitleHeaderModel
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrl

class TicketSelectionHeadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The non-null assertion throws if the item view has no data binding, so the view must be
     * inflated from a data-binding layout such as title_header.
     */
    private val binding = DataBindingUtil.bind<TitleHeaderBinding>(itemView)!!

    fun bind(header: TicketListItemTicketHeader) {
        val model = object : TitleHeaderModel {
            override val title: String = header.filmTitle
            override val subtitle: String = header.sessionDetails
            // The censor rating is left empty with no image URL, so only the title and subtitle
            // come from the header.
            override val censorRating: String = ""
            override val censorRatingCdnUrl: CdnUrl? = null
        }
        binding.also {
            it.model = model
            // Runs the binding now rather than on a later frame, so a recycled row does not
            // briefly show the previous header's text.
            it.executePendingBindings()
        }
    }

    companion object {
        fun create(parent: ViewGroup): TicketSelectionHeadingViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.title_header, parent, false)
            val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
            // Converts 20 dp to pixels for the screen density and truncates the result to Int. For
            // example, a density of 2.5 gives 50 px.
            val marginsInPixel = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                TICKET_SELECTION_HEADER_MARGIN_IN_DP.toFloat(),
                itemView.context.resources.displayMetrics
            ).toInt()
            layoutParams.setMargins(marginsInPixel, 0, marginsInPixel, 0)
            return TicketSelectionHeadingViewHolder(itemView)
        }

        private const val TICKET_SELECTION_HEADER_MARGIN_IN_DP = 20
    }
}
