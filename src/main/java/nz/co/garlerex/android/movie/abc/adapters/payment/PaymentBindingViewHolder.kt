/*
 * Base for payment rows built on a generic ViewDataBinding: subclasses narrow binding to their
 * generated type and call inflateBinding from their own create() factories.
 */
package nz.co.garlerex.android.movie.abc.adapters.payment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class PaymentBindingViewHolder(open val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        /**
         * Returns the binding unattached, leaving the RecyclerView to add its root view.
         */
        fun <T: ViewDataBinding> inflateBinding(parent: ViewGroup, @LayoutRes layoutId: Int): T {
            val inflater = LayoutInflater.from(parent.context)

            return DataBindingUtil.inflate(inflater, layoutId, parent, false)
        }
    }

}
