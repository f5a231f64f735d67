package nz.co.garlerex.android.movie.abc.adapters.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

// 72 is the default data binding variable id the view model is bound to
class ItemViewHolder<T: ViewDataBinding> private constructor(val binding: T, val viewType: Int, val property: Int = 72) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Assigns the view model to the binding variable and runs pending bindings at once, so the row
     * is correct before it is drawn.
     */
    fun bind(viewModel: Any) {
        binding.setVariable(property, viewModel)
        binding.executePendingBindings()

        // bound holders are kept out of the recycling pool
        setIsRecyclable(false)
    }

    companion object {
        /**
         * The view is inflated with attachToRoot false; RecyclerView attaches it itself.
         */
        fun create(parent: ViewGroup, layoutRes: Int, viewType: Int, property: Int = 72): RecyclerView.ViewHolder {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layoutRes, parent, false)
            return ItemViewHolder(binding, viewType, property)
        }
    }
}
