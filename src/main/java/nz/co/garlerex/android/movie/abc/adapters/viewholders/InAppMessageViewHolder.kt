/*
 * Displays one in-app message in a list and reports dismissals to its owner through Listener. The
 * holder takes its view model from the injector once, hands it to the layout binding and forwards
 * every dismiss event the view model emits; bind then only points that same view model at a new
 * message and applies the bindings at once.
 */
package nz.co.garlerex.android.movie.abc.adapters.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.LayoutInAppMessageBinding
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.messages.IInAppMessageViewModel
import nz.co.garlerex.android.movie.abc.models.InAppMessage

class InAppMessageViewHolder private constructor (view: View, private val listener: Listener): RecyclerView.ViewHolder(view) {
    private val binding = LayoutInAppMessageBinding.bind(view)
    private val viewModel =
        Injection.getInjector().getInstance(IInAppMessageViewModel::class.java)

    interface Listener {
        fun onMessageDismissed(message: InAppMessage)
    }

    init {
        binding.viewModel = viewModel
        // Subscribed once in init rather than in bind, so dismissals of any message later bound to
        // this holder reach the same listener.
        viewModel.dismissEvent.subscribe { message ->
            listener.onMessageDismissed(message)
        }
    }

    companion object {
        fun create(parent: ViewGroup, listener: Listener): InAppMessageViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_in_app_message, parent, false)
            return InAppMessageViewHolder(view, listener)
        }
    }

    fun bind(message: InAppMessage) {
        viewModel.bind(message)
        binding.executePendingBindings()
    }
}
