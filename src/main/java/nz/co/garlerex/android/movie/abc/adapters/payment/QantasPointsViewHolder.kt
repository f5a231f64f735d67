/*
 * Wraps the Qantas points payment row in its generated binding; the caller supplies the layout,
 * which create() inflates through PaymentBindingViewHolder.inflateBinding.
 */
package nz.co.garlerex.android.movie.abc.adapters.payment

import android.view.ViewGroup

import androidx.annotation.LayoutRes

import nz.co.garlerex.android.movie.abc.databinding.ListItemPaymentQantasPointsBinding

class QantasPointsViewHolder private constructor(
        override val binding: ListItemPaymentQantasPointsBinding
) : PaymentBindingViewHolder(binding) {

    companion object {
        /**
         * layoutId must inflate to ListItemPaymentQantasPointsBinding, as with the
         * list_item_payment_qantas_points layout the adapter passes.
         */
        fun create(parent: ViewGroup, @LayoutRes layoutId: Int): QantasPointsViewHolder {
            val binding = inflateBinding<ListItemPaymentQantasPointsBinding>(parent, layoutId)
            return QantasPointsViewHolder(binding)
        }
    }

}
