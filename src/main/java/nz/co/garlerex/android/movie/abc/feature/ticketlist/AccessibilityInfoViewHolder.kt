/*
 * Row holder in the ticket list that shows an accessibility instruction with an icon and, on tap,
 * opens the wheelchair access info page in a web view. Holders are built only through create,
 * because the constructor is private. The info row view model is filled from injected resources,
 * and its tap events call didTapInfo.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.SelectionInfoRowBinding
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.application.DrawableResources
import nz.co.garlerex.android.movie.abc.feature.application.NavigationControllerImpl
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.selection.InfoRowViewModel

class AccessibilityInfoViewHolder private constructor(val binding: SelectionInfoRowBinding)
    : RecyclerView.ViewHolder(binding.root) {

    @Inject lateinit var uiFlowSettings: UiFlowSettings
    @Inject lateinit var drawableResources: DrawableResources
    @Inject lateinit var stringResources: StringResources
    @Inject lateinit var navigationController: NavigationControllerImpl

    private val viewModel: InfoRowViewModel

    init {
        viewModel = InfoRowViewModel()
        // Injection has to run before the next lines, which read the lateinit resource fields and
        // would throw otherwise.
        Injection.getInjector().injectMembers(this)
        viewModel.title.set(stringResources.getString(R.string.ticket_selection_accessibility_instruction))
        viewModel.icon.set(drawableResources.getDrawable(R.drawable.ic_accessible_black))
        viewModel.tapEvent.subscribe { didTapInfo() }
        binding.viewModel = viewModel
        // Applies the pending bindings now instead of waiting for the next frame.
        binding.executePendingBindings()
    }

    fun didTapInfo() {
        val url = uiFlowSettings.wheelchairAccessibleInfoUrl

        // Nothing happens when the url is null or empty.
        url?.let {
            if (it.isNotEmpty()) {
                navigationController.showWebView(it, true)
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): AccessibilityInfoViewHolder {
            // attachToParent is false because RecyclerView attaches the row view itself.
            val binding = SelectionInfoRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AccessibilityInfoViewHolder(binding)
        }
    }
}
