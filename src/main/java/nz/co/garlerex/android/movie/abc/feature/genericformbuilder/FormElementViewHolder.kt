package nz.co.garlerex.android.movie.abc.feature.genericformbuilder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * View holder that exists to simply hold the binding which is all it needs to invoke
 * changes on the view that are represented by the form element.
 *
 *  @param binding to expose to attach form element used for user interaction.
 */

class FormElementViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
