/*
 * Shows a list of concession item view models in a RecyclerView, with one inflated row binding per
 * item. setItems replaces the whole list and redraws every row. Each bound row sends its minus,
 * both plus and image clicks to its own view model.
 */
package nz.co.garlerex.android.movie.abc.feature.foryouconcessions

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import nz.co.garlerex.android.movie.abc.databinding.ConcessionForyouListitemBinding
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection

class ForYouConcessionsAdapter(
    private var itemList: List<ForYouConcessionItemViewModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        Injection.getInjector().injectMembers(this)
    }

    override fun getItemCount(): Int = itemList.size

    /**
     * The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder as ViewHolder).bind(itemList[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with no parent, so the row root's XML layout params are not applied.
        val binding = ConcessionForyouListitemBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    fun setItems(items: List<ForYouConcessionItemViewModel>) {
        itemList = items
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ConcessionForyouListitemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(viewModel: ForYouConcessionItemViewModel) {
            binding.viewModel = viewModel
            binding.ForYouMinus.setOnClickListener {
                viewModel.onMinusButtonClick()
            }
            binding.ForYouPlus.setOnClickListener {
                viewModel.onPlusButtonClick()
            }
            // Both plus buttons trigger the same view model action.
            binding.ForYouRoundPlus.setOnClickListener {
                viewModel.onPlusButtonClick()
            }
            binding.ForYouItem.setOnClickListener {
                viewModel.onImageClick()
            }
            // Applies the new viewModel at once, so a recycled row never briefly shows the
            // previous item's data.
            binding.executePendingBindings()
        }
    }
}
