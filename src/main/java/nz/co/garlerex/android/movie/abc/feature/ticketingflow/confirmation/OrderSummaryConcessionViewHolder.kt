/*
 * Binds a concession row: the model and controller go to the data binding, the deal marker is
 * shown or hidden, and the concession image is loaded with Picasso. Picasso arrives through member
 * injection in init, so every holder asks the injector once at creation, before any bind can run.
 * The themed default drawable serves as both the loading placeholder and the error fallback.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.inject.Inject
import com.squareup.picasso.Picasso

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.OrdersummaryRowConcessionBinding
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.ui.views.ViewUtils

internal class OrderSummaryConcessionViewHolder(val binder: OrdersummaryRowConcessionBinding) : RecyclerView.ViewHolder(binder.root)
{
    @Inject private lateinit var picasso: Picasso

    init
    {
        Injection.getInjector().injectMembers(this)
    }

    fun bind(model: OrderSummaryRowModelConcession, controller: OrderSummaryViewController)
    {
        binder.model = model
        val placeholder = ViewUtils.getDrawableFromAttribute(R.attr.concessionDefaultImage, itemView.context)

        // Deal concessions show the deal marker; other concessions hide it and make the regular
        // icon visible.
        if (model.concession.isDeal)
        {
            binder.ordersummaryConcessionIconDeal.visibility = View.VISIBLE
        }
        else
        {
            binder.ordersummaryConcessionIconDeal.visibility = View.GONE
            binder.ordersummaryConcessionIcon.visibility = View.VISIBLE
        }

        // Loading into the same ImageView replaces any earlier request from a previous bind of
        // this recycled holder.
        picasso
                .load(model.concession.iconUrl)
                .placeholder(placeholder)
                .error(placeholder)
                .into(binder.ordersummaryConcessionIcon)

        binder.controller = controller
    }
}
