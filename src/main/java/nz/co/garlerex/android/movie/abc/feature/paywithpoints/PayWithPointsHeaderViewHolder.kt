/*
 * Inflates the list header row and fills it with a plural string built from a quantity. The create
 * factory is the only way to build it, because the constructor is private.
 */
package nz.co.garlerex.android.movie.abc.feature.paywithpoints

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.ListPayWithPointsHeaderBinding
import nz.co.garlerex.android.movie.abc.feature.application.StringResources

class PayWithPointsHeaderViewHolder
private constructor(
    val binding: ListPayWithPointsHeaderBinding
): RecyclerView.ViewHolder(binding.root){

    companion object {
        /**
         * attachToParent is false because RecyclerView adds item views to the parent itself.
         */
        fun create(parent: ViewGroup): PayWithPointsHeaderViewHolder {
            return PayWithPointsHeaderViewHolder(
                ListPayWithPointsHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false)
            )
        }
    }

    // qty both picks the plural form and fills the format argument; for example, 1 selects the
    // singular form and shows 1.
    fun bind(qty:Int, stringResources: StringResources){
        binding.tvHeader.text = stringResources.getPluralString(R.plurals.pay_with_points_list_header, qty, qty)
    }
}
