package nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import nz.co.garlerex.android.movie.abc.databinding.AttributeItemBinding
import nz.co.garlerex.android.movie.abc.databinding.SessionHeaderRowViewBinding
import nz.co.garlerex.android.movie.abc.feature.sessions.models.SessionAttributeModel
import nz.co.garlerex.android.movie.abc.feature.sessions.models.SessionHeaderRowViewModel

/**
 * A view for a header row in a session list. This view will display the list of common attributes,
 * if there are any.
 *
 * @param context the Android context this view exists in
 * @param attrs the set of attributes that this view is defined with
 * @param defStyleAttr defines which style resource this view has. If none are given, the default context defined style will be used
 */
class SessionHeaderRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = SessionHeaderRowViewBinding.inflate(LayoutInflater.from(context), this, true)

    private fun repopulateSessionAttributes(attributes: List<SessionAttributeModel>) {
        // Child 0 of the container is kept, and only the attribute items after it are removed.
        // With an empty container this count is -1, so the check below skips the removal.
        val currentAttributes = (binding.attributesContainer.childCount - 1)
        if (currentAttributes > 0) {
            binding.attributesContainer.removeViews(1, currentAttributes)
        }

        // Hide the whole container when there are no common attributes, so an empty row takes no
        // space.
        binding.attributesContainer.visibility = if (attributes.isEmpty()) View.GONE else View.VISIBLE

        val inflater = LayoutInflater.from(context)
        for (attributeModel in attributes) {
            // Inflate without attaching so the container's layout params apply, then add the view
            // explicitly below.
            val itemBinding = AttributeItemBinding.inflate(inflater, binding.attributesContainer, false)
            itemBinding.attributeItem = attributeModel
            binding.attributesContainer.addView(itemBinding.root)
        }
    }

    /**
     * Bind the header model first, then rebuild the attribute items. Earlier items are cleared
     * first, so reusing the view never duplicates them.
     */
    fun populateModel(sessionHeaderRowViewModel: SessionHeaderRowViewModel) {
        binding.viewModel = sessionHeaderRowViewModel
        repopulateSessionAttributes(sessionHeaderRowViewModel.sessionGroup.commonAttributes)
    }
}
