/*
 * Binds one pay-with-points row through data binding and loads its concession image with a Picasso
 * instance from the injector. create inflates the layout without attaching it to the parent, as
 * RecyclerView requires. bind sets both controllers and flushes pending bindings at once, so a
 * reused row shows current values straight away.
 */
package nz.co.garlerex.android.movie.abc.feature.paywithpoints

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.PayWithPointsConcessionItemBinding
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.ui.views.ViewUtils

class PayWithPointsConcessionViewHolder private constructor(val binding: PayWithPointsConcessionItemBinding) : RecyclerView.ViewHolder(binding.root) {
    private val picasso = Injection.getInjector().getInstance(Picasso::class.java)

    companion object {
        fun create(parent: ViewGroup): PayWithPointsConcessionViewHolder {
            return PayWithPointsConcessionViewHolder(
                PayWithPointsConcessionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    fun bind(itemViewController: PayWithPointsItemViewController, viewController: PayWithPointsViewController) {
        binding.setItemViewController(itemViewController)
        binding.setViewController(viewController)
        binding.executePendingBindings()

        // With no image, any earlier request for this recycled view is cancelled, so a late load
        // cannot replace the default drawable.
        if (itemViewController.imageUrl == null) {
            picasso.cancelRequest(binding.imgConcession)
            binding.imgConcession.setImageDrawable(ViewUtils.getDrawableFromAttribute(R.attr.concessionDefaultImage, itemView.context))
        }

        itemViewController.imageUrl?.let { cdnUrl ->
            val defaultDrawable = ViewUtils.getDrawableFromAttribute(R.attr.concessionDefaultImage, itemView.context)
            // The CDN image is requested at the view's layout-param size, then fitted and
            // centre-cropped; the default drawable covers loading and failure.
            val width = binding.imgConcession.layoutParams.width
            val height = binding.imgConcession.layoutParams.height
            val url = cdnUrl.setSize(width, height).toString()
            picasso
                .load(url)
                .placeholder(defaultDrawable)
                .error(defaultDrawable)
                .priority(Picasso.Priority.HIGH)
                .fit()
                .centerCrop()
                .into(binding.imgConcession)
        }
    }
}
