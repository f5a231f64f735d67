/*
 * Binds one session tile and fills its flex container with one icon per attribute URL. setModel
 * fetches the existing data binding from the item view, sets the model and listener, and rebuilds
 * the attribute icons through the shared companion helper.
 */
package nz.co.garlerex.android.movie.abc.feature.sessions

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import nz.co.garlerex.android.movie.abc.databinding.AttributeItemBinding
import nz.co.garlerex.android.movie.abc.databinding.SessionTileBinding
import nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.SessionModel
import nz.co.garlerex.android.movie.abc.feature.sessions.models.SessionAttributeModel
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrl

class SessionTileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun setModel(model: SessionModel,
                 listener: SessionAdapterListener) {
        val binding: SessionTileBinding?

        binding = DataBindingUtil.getBinding(itemView)

        // Without a binding the view is left as it is.
        if (binding == null) {
            return
        }

        binding.model = model
        binding.sessionListener = listener
        addAllAttributes(binding.attributesContainer, model.uniqueAttributeUrls)
    }

    companion object {

        fun addAllAttributes(container: FlexboxLayout, attributeUrls: List<CdnUrl>) {
            val context = container.context

            // A recycled holder still holds the previous session's icons; without clearing, icons
            // would pile up.
            container.removeAllViews()

            if (attributeUrls.isNotEmpty()) {
                val layoutInflater = LayoutInflater.from(context)

                attributeUrls.forEach {
                    // attachToRoot is false, so the addView below attaches each icon only once.
                    val binding: AttributeItemBinding = AttributeItemBinding.inflate(layoutInflater, container, false)
                    // Only the URL varies; the other arguments are the same for every icon.
                    binding.attributeItem = SessionAttributeModel(it, "", "", -1)
                    container.addView(binding.root)
                }
            }
        }
    }
}
